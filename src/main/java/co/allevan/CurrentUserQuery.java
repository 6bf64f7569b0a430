/*
 * Fetches the current user without any variables. The selection is one nullable object holding an
 * id, a profile, an email and a phone number, each nested object also asking for __typename.
 * Data.Mapper starts the read and hands the nested object to UserFindCurrent.Mapper. That mapper
 * calls the Profile, AuthEmail and AuthPhoneNumber mappers through readObject callbacks, so the
 * class tree mirrors the selection tree. Each marshaller walks the same tree to write it back,
 * emitting null for an absent child instead of calling into it. Every field is final, which lets
 * toString and hashCode be cached per instance.
 */
package co.allevan;

import co.allevan.type.CustomType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Query with no variables: the server answers for the user the request's token belongs to.
 */
public final class CurrentUserQuery implements Query<CurrentUserQuery.Data, CurrentUserQuery.Data, Operation.Variables> {
  /**
   * Every nested selection lists __typename, and every nested class rejects a null __typename in
   * its constructor. The field therefore has to stay selected wherever a class expects it.
   */
  public static final String OPERATION_DEFINITION = "query currentUser {\n"
      + "  userFindCurrent {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    profile {\n"
      + "      __typename\n"
      + "      firstName\n"
      + "      lastName\n"
      + "      middleName\n"
      + "    }\n"
      + "    authEmail {\n"
      + "      __typename\n"
      + "      address\n"
      + "    }\n"
      + "    authPhoneNumber {\n"
      + "      __typename\n"
      + "      countryCode\n"
      + "      number\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * No fragments are spread, so the document is just the operation text.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "currentUser";
    }
  };

  /**
   * The query declares no variables, so the shared empty set is used and nothing is marshalled as
   * input.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override public String operationId() {
    // Fixed literal identifier for this operation; it does not follow edits to
    // OPERATION_DEFINITION.
    return "80dc4d8606bbf0d5da83eb50f1032394cf41666b359f3c8c80f4c98a3661f625";
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override public Data wrapData(Data data) {
    return data;
  }

  @Override public Operation.Variables variables() {
    return variables;
  }

  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing to configure; build() is equivalent to calling the no-argument constructor.
   */
  public static final class Builder {
    Builder() {
    }

    public CurrentUserQuery build() {
      return new CurrentUserQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The field takes no arguments (null map) and is optional, so userFindCurrent can be null;
     * marshaller, equals and hashCode all check for that.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("userFindCurrent", "userFindCurrent", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable public final UserFindCurrent userFindCurrent;

    public Data(@Nullable UserFindCurrent userFindCurrent) {
      this.userFindCurrent = userFindCurrent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          // An absent user is written as null instead of calling marshaller() on a null reference.
          writer.writeObject($responseFields[0], userFindCurrent != null ? userFindCurrent.marshaller() : null);
        }
      };
    }

    private volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "userFindCurrent=" + userFindCurrent + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.userFindCurrent == null) ? (that.userFindCurrent == null) : this.userFindCurrent.equals(that.userFindCurrent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With userFindCurrent null the result is 1 * 1000003 ^ 0 = 1000003; otherwise it folds in
      // the nested object's hash, which that object caches itself.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (userFindCurrent == null) ? 0 : userFindCurrent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on every map call; the child mapper keeps no state
       * between reads.
       */
      final UserFindCurrent.Mapper userFindCurrentFieldMapper = new UserFindCurrent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested object's reader to this callback, which only forwards to the
        // shared child mapper.
        final UserFindCurrent userFindCurrent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UserFindCurrent>() {
          @Override
          public UserFindCurrent read(ResponseReader reader) {
            return userFindCurrentFieldMapper.map(reader);
          }
        });
        return new Data(userFindCurrent);
      }
    }
  }

  /**
   * Holds the user selection; its five fields line up, index by index, with $responseFields below.
   */
  public static class UserFindCurrent {
    /**
     * Entry 1 is built with forCustomType, which makes the CustomTypeField casts on it valid.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.MONGOID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("authEmail", "authEmail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("authPhoneNumber", "authPhoneNumber", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * __typename and _id are the only required fields. The constructor refuses null for both, so a
     * response lacking either fails while mapping rather than later.
     */
    @Nonnull public final String __typename;

    /**
     * Typed Object because readCustomType returns whatever the MONGOID handling produces; equals
     * and hashCode rely on that object's own implementations.
     */
    @Nonnull public final Object _id;

    @Nullable public final Profile profile;

    @Nullable public final AuthEmail authEmail;

    @Nullable public final AuthPhoneNumber authPhoneNumber;

    public UserFindCurrent(@Nonnull String __typename, @Nonnull Object _id, @Nullable Profile profile,
        @Nullable AuthEmail authEmail, @Nullable AuthPhoneNumber authPhoneNumber) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.profile = profile;
      this.authEmail = authEmail;
      this.authPhoneNumber = authPhoneNumber;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          // Fields go out in $responseFields order, the same order Mapper reads them, so index
          // changes must be made in all three places.
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeObject($responseFields[2], profile != null ? profile.marshaller() : null);
          writer.writeObject($responseFields[3], authEmail != null ? authEmail.marshaller() : null);
          writer.writeObject($responseFields[4], authPhoneNumber != null ? authPhoneNumber.marshaller() : null);
        }
      };
    }

    private volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserFindCurrent{"
          + "__typename=" + __typename + ", "
          + "_id=" + _id + ", "
          + "profile=" + profile + ", "
          + "authEmail=" + authEmail + ", "
          + "authPhoneNumber=" + authPhoneNumber + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserFindCurrent) {
        UserFindCurrent that = (UserFindCurrent) o;
        // __typename and _id are compared directly since the constructor guarantees them non-null.
        // The three children are compared null-safely through their own equals, so equality is
        // deep across the whole tree.
        return this.__typename.equals(that.__typename)
         && this._id.equals(that._id)
         && ((this.profile == null) ? (that.profile == null) : this.profile.equals(that.profile))
         && ((this.authEmail == null) ? (that.authEmail == null) : this.authEmail.equals(that.authEmail))
         && ((this.authPhoneNumber == null) ? (that.authPhoneNumber == null) : this.authPhoneNumber.equals(that.authPhoneNumber));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003, wrapping on int overflow, then XORs in the next field.
        // Field order therefore changes the result, and a null child still shifts the hash by
        // contributing 0 at its position.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= _id.hashCode();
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

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<UserFindCurrent> {
      /**
       * Three child mappers built once with this Mapper. Because Data.Mapper holds one
       * UserFindCurrent.Mapper, the whole mapper tree is built once for each responseFieldMapper()
       * call.
       */
      final Profile.Mapper profileFieldMapper = new Profile.Mapper();

      final AuthEmail.Mapper authEmailFieldMapper = new AuthEmail.Mapper();

      final AuthPhoneNumber.Mapper authPhoneNumberFieldMapper = new AuthPhoneNumber.Mapper();

      @Override
      public UserFindCurrent map(ResponseReader reader) {
        // Reads indices 0 to 4 in order; the nested objects are read only through their own
        // mappers.
        final String __typename = reader.readString($responseFields[0]);
        // With no CustomTypeAdapter registered for MongoID the raw value comes back as read.
        final Object _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Profile profile = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Profile>() {
          @Override
          public Profile read(ResponseReader reader) {
            return profileFieldMapper.map(reader);
          }
        });
        final AuthEmail authEmail = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<AuthEmail>() {
          @Override
          public AuthEmail read(ResponseReader reader) {
            return authEmailFieldMapper.map(reader);
          }
        });
        final AuthPhoneNumber authPhoneNumber = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<AuthPhoneNumber>() {
          @Override
          public AuthPhoneNumber read(ResponseReader reader) {
            return authPhoneNumberFieldMapper.map(reader);
          }
        });
        // The constructor check turns a null __typename or _id from the response into a failure
        // right here.
        return new UserFindCurrent(__typename, _id, profile, authEmail, authPhoneNumber);
      }
    }
  }

  /**
   * Name selection: only __typename is required, and firstName, lastName and middleName may each
   * be null independently.
   */
  public static class Profile {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("middleName", "middleName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull public final String __typename;

    @Nullable public final String firstName;

    @Nullable public final String lastName;

    @Nullable public final String middleName;

    public Profile(@Nonnull String __typename, @Nullable String firstName, @Nullable String lastName,
        @Nullable String middleName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.firstName = firstName;
      this.lastName = lastName;
      this.middleName = middleName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          // Writes the four strings in array order; null name parts are passed through to the
          // writer unchanged.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], firstName);
          writer.writeString($responseFields[2], lastName);
          writer.writeString($responseFields[3], middleName);
        }
      };
    }

    private volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Profile{"
          + "__typename=" + __typename + ", "
          + "firstName=" + firstName + ", "
          + "lastName=" + lastName + ", "
          + "middleName=" + middleName + "}";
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
        // __typename is compared plainly; each optional name part matches when both sides are null
        // or both are equal.
        return this.__typename.equals(that.__typename)
         && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
         && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
         && ((this.middleName == null) ? (that.middleName == null) : this.middleName.equals(that.middleName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same fold as UserFindCurrent: h starts at 1 and each field multiplies then XORs, so a
        // Profile with only lastName set hashes differently from one with only firstName set to
        // the same text.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        h *= 1000003;
        h ^= (middleName == null) ? 0 : middleName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Profile> {
      @Override
      public Profile map(ResponseReader reader) {
        // Reads in array order; the constructor then rejects only a missing __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String firstName = reader.readString($responseFields[1]);
        final String lastName = reader.readString($responseFields[2]);
        final String middleName = reader.readString($responseFields[3]);
        return new Profile(__typename, firstName, lastName, middleName);
      }
    }
  }

  /**
   * Email selection with a required __typename and an optional address string kept exactly as
   * received.
   */
  public static class AuthEmail {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull public final String __typename;

    @Nullable public final String address;

    public AuthEmail(@Nonnull String __typename, @Nullable String address) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.address = address;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          // Writes __typename then address, the order of $responseFields; a null address is
          // written as null.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], address);
        }
      };
    }

    private volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AuthEmail{"
          + "__typename=" + __typename + ", "
          + "address=" + address + "}";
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
        // Equal when both __typename match and the addresses are equal or both absent.
        return this.__typename.equals(that.__typename)
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with address null, h = (1000003 ^ the __typename hash) * 1000003 ^ 0, so a
        // missing address still changes the value through the final multiply.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<AuthEmail> {
      @Override
      public AuthEmail map(ResponseReader reader) {
        // A null __typename read here makes the constructor fail; a null address is kept.
        final String __typename = reader.readString($responseFields[0]);
        final String address = reader.readString($responseFields[1]);
        return new AuthEmail(__typename, address);
      }
    }
  }

  /**
   * Phone selection; countryCode and number are separate optional strings, stored as text with no
   * parsing or joining.
   */
  public static class AuthPhoneNumber {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("countryCode", "countryCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("number", "number", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull public final String __typename;

    @Nullable public final String countryCode;

    @Nullable public final String number;

    public AuthPhoneNumber(@Nonnull String __typename, @Nullable String countryCode,
        @Nullable String number) {
      // Only __typename is checked; either phone part may be absent without the other.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.countryCode = countryCode;
      this.number = number;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], countryCode);
          writer.writeString($responseFields[2], number);
        }
      };
    }

    private volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AuthPhoneNumber{"
          + "__typename=" + __typename + ", "
          + "countryCode=" + countryCode + ", "
          + "number=" + number + "}";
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
        // Both phone parts are compared null-safely, so two numbers that differ only in
        // countryCode are unequal.
        return this.__typename.equals(that.__typename)
         && ((this.countryCode == null) ? (that.countryCode == null) : this.countryCode.equals(that.countryCode))
         && ((this.number == null) ? (that.number == null) : this.number.equals(that.number));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // countryCode is folded in before number; swapping their values yields a different hash
        // because of the multiply between steps.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (countryCode == null) ? 0 : countryCode.hashCode();
        h *= 1000003;
        h ^= (number == null) ? 0 : number.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<AuthPhoneNumber> {
      @Override
      public AuthPhoneNumber map(ResponseReader reader) {
        // Reads the three strings at indices 0 to 2, matching marshaller's write order.
        final String __typename = reader.readString($responseFields[0]);
        final String countryCode = reader.readString($responseFields[1]);
        final String number = reader.readString($responseFields[2]);
        // The constructor fails here if __typename is null; a null countryCode or number passes
        // through.
        return new AuthPhoneNumber(__typename, countryCode, number);
      }
    }
  }
}
