/*
 * Represents the updateUserDetails GraphQL mutation for the Apollo runtime. Two optional JSON
 * arguments, selector and upsertObj, are sent to userUpsertOne, and the reply is read as a list of
 * user objects with name, email and phone parts. Inputs go from the constructor or Builder into
 * Variables, which writes them with marshaller(). On the way back, Data.Mapper reads the list and
 * calls UserUpsertOne.Mapper for each element, which in turn calls the Profile, AuthEmail and
 * AuthPhoneNumber mappers for the nested objects. Every class writes itself back out through
 * marshaller() using the same $responseFields it was read with, and caches toString() and
 * hashCode() on first use.
 */
package co.allevan;

import co.allevan.type.CustomType;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("all")
public final class UpdateUserDetailsMutation implements Mutation<UpdateUserDetailsMutation.Data, UpdateUserDetailsMutation.Data, UpdateUserDetailsMutation.Variables> {
  /**
   * The selection lists the fields of each nested object. They must match the $responseFields of
   * UserUpsertOne, Profile, AuthEmail and AuthPhoneNumber one for one, so changing one side means
   * changing the other.
   */
  public static final String OPERATION_DEFINITION = "mutation updateUserDetails($selector: JSON, $upsertObj: JSON) {\n"
      + "  userUpsertOne(selector: $selector, upsertObj: $upsertObj) {\n"
      + "    __typename\n"
      + "    profile {\n"
      + "      __typename\n"
      + "      firstName\n"
      + "      lastName\n"
      + "    }\n"
      + "    authEmail {\n"
      + "      __typename\n"
      + "      address\n"
      + "    }\n"
      + "    authPhoneNumber {\n"
      + "      __typename\n"
      + "      number\n"
      + "      countryCode\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance is returned by every call to name().
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateUserDetails";
    }
  };

  private final UpdateUserDetailsMutation.Variables variables;

  /**
   * Both arguments may be null because the operation declares them as optional JSON.
   */
  public UpdateUserDetailsMutation(@Nullable Object selector, @Nullable Object upsertObj) {
    // No checks are made here: either argument may be any object or null, and it is stored as
    // given.
    variables = new UpdateUserDetailsMutation.Variables(selector, upsertObj);
  }

  @Override
  public UpdateUserDetailsMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateUserDetailsMutation.Data> responseFieldMapper() {
    return new UpdateUserDetailsMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Returns a fixed string. It is not computed from QUERY_DOCUMENT, so editing the operation
    // text leaves it unchanged.
    return "2285cc80fdedf0229619be00d97fc7f70d01f9543785f4ff20fa5bd9921055cf";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateUserDetailsMutation.Data wrapData(UpdateUserDetailsMutation.Data data) {
    // Data is both the parsed and the returned type, so the runtime receives it unchanged.
    return data;
  }

  /**
   * One element of the userUpsertOne list: a non-null __typename plus three optional nested
   * objects, each read and written by its own class.
   */
  public static class UserUpsertOne {
    /**
     * The order is fixed: the Mapper reads, and the marshaller writes, index 0 through 3 in this
     * order. Only __typename has the nullable flag set to false.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("authEmail", "authEmail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("authPhoneNumber", "authPhoneNumber", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * hashCode() stores its result here and sets the flag afterwards, so another thread that sees
     * the flag also sees the value. toString() caches its string the same way.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    @Nonnull
    public final String __typename;

    @Nullable
    public final Profile profile;

    @Nullable
    public final AuthEmail authEmail;

    @Nullable
    public final AuthPhoneNumber authPhoneNumber;

    public UserUpsertOne(@Nonnull String __typename, @Nullable Profile profile,
        @Nullable AuthEmail authEmail, @Nullable AuthPhoneNumber authPhoneNumber) {
      // Only __typename is checked. The three nested objects may be null, matching their nullable
      // descriptors.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.profile = profile;
      this.authEmail = authEmail;
      this.authPhoneNumber = authPhoneNumber;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null nested object is written as null. Otherwise its own marshaller writes its
          // fields under this entry.
          writer.writeObject($responseFields[1], profile != null ? profile.marshaller() : null);
          writer.writeObject($responseFields[2], authEmail != null ? authEmail.marshaller() : null);
          writer.writeObject($responseFields[3], authPhoneNumber != null ? authPhoneNumber.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserUpsertOne{"
          + "__typename=" + __typename + ", "
          + "profile=" + profile + ", "
          + "authEmail=" + authEmail + ", "
          + "authPhoneNumber=" + authPhoneNumber
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserUpsertOne) {
        UserUpsertOne that = (UserUpsertOne) o;
        // __typename is never null after construction and is compared directly. Each nullable
        // field counts as equal when both sides are null.
        return this.__typename.equals(that.__typename)
         && ((this.profile == null) ? (that.profile == null) : this.profile.equals(that.profile))
         && ((this.authEmail == null) ? (that.authEmail == null) : this.authEmail.equals(that.authEmail))
         && ((this.authPhoneNumber == null) ? (that.authPhoneNumber == null) : this.authPhoneNumber.equals(that.authPhoneNumber));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, with null counting as 0 and
        // int overflow wrapping. For example, with all three nested objects null the result is ((t
        // * 1000003) * 1000003) * 1000003, where t = 1000003 ^ __typename.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (profile == null) ? 0 : profile.hashCode();
        h *= 1000003;
        h ^= (authEmail == null) ? 0 : authEmail.hashCode();
        h *= 1000003;
        h ^= (authPhoneNumber == null) ? 0 : authPhoneNumber.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserUpsertOne> {
      /**
       * Nested mappers are created once with this mapper and reused for every element it maps.
       */
      final Profile.Mapper profileFieldMapper = new Profile.Mapper();

      final AuthEmail.Mapper authEmailFieldMapper = new AuthEmail.Mapper();

      final AuthPhoneNumber.Mapper authPhoneNumberFieldMapper = new AuthPhoneNumber.Mapper();

      @Override
      public UserUpsertOne map(ResponseReader reader) {
        // Fields are read in $responseFields order, and each nested object is handed to its own
        // mapper through readObject.
        final String __typename = reader.readString($responseFields[0]);
        final Profile profile = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Profile>() {
          @Override
          public Profile read(ResponseReader reader) {
            return profileFieldMapper.map(reader);
          }
        });
        final AuthEmail authEmail = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<AuthEmail>() {
          @Override
          public AuthEmail read(ResponseReader reader) {
            return authEmailFieldMapper.map(reader);
          }
        });
        final AuthPhoneNumber authPhoneNumber = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<AuthPhoneNumber>() {
          @Override
          public AuthPhoneNumber read(ResponseReader reader) {
            return authPhoneNumberFieldMapper.map(reader);
          }
        });
        return new UserUpsertOne(__typename, profile, authEmail, authPhoneNumber);
      }
    }
  }

  /**
   * Name part of a user: a required __typename and optional first and last names, read and written
   * in $responseFields order.
   */
  public static class Profile {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    @Nonnull
    public final String __typename;

    @Nullable
    public final String firstName;

    @Nullable
    public final String lastName;

    public Profile(@Nonnull String __typename, @Nullable String firstName, @Nullable String lastName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.firstName = firstName;
      this.lastName = lastName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], firstName);
          writer.writeString($responseFields[2], lastName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Profile{"
          + "__typename=" + __typename + ", "
          + "firstName=" + firstName + ", "
          + "lastName=" + lastName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Profile) {
        Profile that = (Profile) o;
        // A null name is equal only to another null. The required __typename is compared directly.
        return this.__typename.equals(that.__typename)
         && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
         && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Profile> {
      @Override
      public Profile map(ResponseReader reader) {
        // Reads in the same order the marshaller writes: __typename, firstName, lastName. Null
        // names pass through unchecked.
        final String __typename = reader.readString($responseFields[0]);
        final String firstName = reader.readString($responseFields[1]);
        final String lastName = reader.readString($responseFields[2]);
        return new Profile(__typename, firstName, lastName);
      }
    }
  }

  /**
   * Email part of a user: a required __typename and an optional address.
   */
  public static class AuthEmail {
    /**
     * Two String descriptors. Only __typename has the nullable flag set to false, so only it is
     * checked in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    @Nonnull
    public final String __typename;

    @Nullable
    public final String address;

    public AuthEmail(@Nonnull String __typename, @Nullable String address) {
      // A null __typename fails here; a null address is kept as it is.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.address = address;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], address);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AuthEmail{"
          + "__typename=" + __typename + ", "
          + "address=" + address
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AuthEmail) {
        AuthEmail that = (AuthEmail) o;
        // Equal when __typename matches and address is equal or both are null.
        return this.__typename.equals(that.__typename)
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Same scheme as above: h = ((1000003 ^ typeHash) * 1000003) ^ addressHash, with a null
        // address adding 0.
        h ^= (address == null) ? 0 : address.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AuthEmail> {
      @Override
      public AuthEmail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // address comes back from the reader as it is and may be null.
        final String address = reader.readString($responseFields[1]);
        return new AuthEmail(__typename, address);
      }
    }
  }

  /**
   * Phone part of a user: a required __typename and an optional number and countryCode, both kept
   * as strings.
   */
  public static class AuthPhoneNumber {
    /**
     * Three String descriptors in the order the Mapper reads and the marshaller writes them. Only
     * __typename is non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("number", "number", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("countryCode", "countryCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    @Nonnull
    public final String __typename;

    @Nullable
    public final String number;

    @Nullable
    public final String countryCode;

    public AuthPhoneNumber(@Nonnull String __typename, @Nullable String number,
        @Nullable String countryCode) {
      // Only __typename is checked; number and countryCode may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.number = number;
      this.countryCode = countryCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the three descriptors in index order, the same order the Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], number);
          writer.writeString($responseFields[2], countryCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AuthPhoneNumber{"
          + "__typename=" + __typename + ", "
          + "number=" + number + ", "
          + "countryCode=" + countryCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AuthPhoneNumber) {
        AuthPhoneNumber that = (AuthPhoneNumber) o;
        // Equal when __typename matches and number and countryCode are each equal or both null.
        return this.__typename.equals(that.__typename)
         && ((this.number == null) ? (that.number == null) : this.number.equals(that.number))
         && ((this.countryCode == null) ? (that.countryCode == null) : this.countryCode.equals(that.countryCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (number == null) ? 0 : number.hashCode();
        h *= 1000003;
        h ^= (countryCode == null) ? 0 : countryCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AuthPhoneNumber> {
      @Override
      public AuthPhoneNumber map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads number and then countryCode after __typename, passing either on unchanged when
        // null.
        final String number = reader.readString($responseFields[1]);
        final String countryCode = reader.readString($responseFields[2]);
        return new AuthPhoneNumber(__typename, number, countryCode);
      }
    }
  }

  /**
   * Top-level reply holding the userUpsertOne list. The list itself may be null, and equals(),
   * hashCode(), toString() and marshaller() each allow for that.
   */
  public static class Data implements Operation.Data {
    /**
     * Declared as a nullable object list. Each of its two arguments refers, by variableName, to
     * the operation variable of the same name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObjectList("userUpsertOne", "userUpsertOne", new UnmodifiableMapBuilder<String, Object>(2)
        .put("upsertObj", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "upsertObj")
          .build())
        .put("selector", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "selector")
          .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    @Nullable
    public final List<UserUpsertOne> userUpsertOne;

    public Data(@Nullable List<UserUpsertOne> userUpsertOne) {
      this.userUpsertOne = userUpsertOne;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null list is written as null. Otherwise a ListWriter writes one object per element,
          // in list order.
          writer.writeList($responseFields[0], userUpsertOne != null ? new ResponseWriter.ListWriter() {
            @Override
            public void write(ResponseWriter.ListItemWriter listItemWriter) {
              for (UserUpsertOne $item : userUpsertOne) {
                // Each element is dereferenced for its marshaller, so the list must hold no null
                // entries when it is written.
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "userUpsertOne=" + userUpsertOne
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateUserDetailsMutation.Data) {
        UpdateUserDetailsMutation.Data that = (UpdateUserDetailsMutation.Data) o;
        // List.equals compares element by element in order, so the same users in a different order
        // are not equal.
        return ((this.userUpsertOne == null) ? (that.userUpsertOne == null) : this.userUpsertOne.equals(that.userUpsertOne));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // List.hashCode depends on element order and on each UserUpsertOne's memoized hash. A null
        // list contributes 0, giving 1000003.
        h ^= (userUpsertOne == null) ? 0 : userUpsertOne.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateUserDetailsMutation.Data> {
      final UserUpsertOne.Mapper userUpsertOneFieldMapper = new UserUpsertOne.Mapper();

      @Override
      public UpdateUserDetailsMutation.Data map(ResponseReader reader) {
        // readList calls this reader once per list element. Each call reads the element as an
        // object and maps it with the shared UserUpsertOne.Mapper.
        final List<UserUpsertOne> userUpsertOne = reader.readList($responseFields[0], new ResponseReader.ListReader<UserUpsertOne>() {
          @Override
          public UserUpsertOne read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<UserUpsertOne>() {
              @Override
              public UserUpsertOne read(ResponseReader reader) {
                return userUpsertOneFieldMapper.map(reader);
              }
            });
          }
        });
        return new UpdateUserDetailsMutation.Data(userUpsertOne);
      }
    }
  }

  /**
   * Holds the two JSON inputs, both optional. They are kept as plain Objects and handed to
   * marshaller() unchanged.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final Object selector;

    @Nullable
    private final Object upsertObj;

    /**
     * Both keys are always present, with null for an argument that was not given. LinkedHashMap
     * keeps selector ahead of upsertObj.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable Object selector, @Nullable Object upsertObj) {
      this.selector = selector;
      this.upsertObj = upsertObj;
      this.valueMap.put("selector", selector);
      this.valueMap.put("upsertObj", upsertObj);
    }

    @Nullable
    public Object selector() {
      return selector;
    }

    @Nullable
    public Object upsertObj() {
      return upsertObj;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the map filled in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written with the JSON custom type, which sends the value's toString().
          writer.writeCustom("selector", CustomType.JSON, selector);
          writer.writeCustom("upsertObj", CustomType.JSON, upsertObj);
        }
      };
    }
  }

  /**
   * Neither field is required, so build() never rejects the inputs. An unset field stays null and
   * is passed on as null.
   */
  public static final class Builder {
    @Nullable
    private Object selector;

    @Nullable
    private Object upsertObj;

    Builder() {
    }

    public Builder selector(@Nullable Object selector) {
      this.selector = selector;
      return this;
    }

    public Builder upsertObj(@Nullable Object upsertObj) {
      this.upsertObj = upsertObj;
      return this;
    }

    public UpdateUserDetailsMutation build() {
      return new UpdateUserDetailsMutation(selector, upsertObj);
    }
  }
}
