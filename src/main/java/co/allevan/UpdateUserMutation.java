/*
 * Defines one GraphQL mutation that sends two JSON-typed variables, selector and upsertObj, to the
 * userUpsertOne field and reads back a list of objects, each carrying __typename and
 * assignedVehicleId. Callers create it with the constructor or the Builder. The Apollo runtime
 * then takes the document from queryDocument(), writes the variables through
 * Variables.marshaller() and parses the reply with Data.Mapper, which passes each list element to
 * UserUpsertOne.Mapper. The $responseFields arrays are read by position in both the mappers and
 * the marshallers, so their order must stay in step with those indexes.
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
public final class UpdateUserMutation implements Mutation<UpdateUserMutation.Data, UpdateUserMutation.Data, UpdateUserMutation.Variables> {
  /**
   * The field and variable names in this text must match the ResponseField entries and the
   * Variables keys below; otherwise the mappers look up names the server never returns.
   */
  public static final String OPERATION_DEFINITION = "mutation updateUser($selector: JSON, $upsertObj: JSON) {\n"
      + "  userUpsertOne(selector: $selector, upsertObj: $upsertObj) {\n"
      + "    __typename\n"
      + "    assignedVehicleId\n"
      + "  }\n"
      + "}";

  /**
   * Holds the same text as OPERATION_DEFINITION, and queryDocument() returns it unchanged.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One instance is shared by all mutations; its name matches the operation name written in the
   * definition.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateUser";
    }
  };

  private final UpdateUserMutation.Variables variables;

  /**
   * Either argument may be null; Variables still records both keys, with null as the value.
   */
  public UpdateUserMutation(@Nullable Object selector, @Nullable Object upsertObj) {
    variables = new UpdateUserMutation.Variables(selector, upsertObj);
  }

  @Override
  public UpdateUserMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateUserMutation.Data> responseFieldMapper() {
    return new UpdateUserMutation.Data.Mapper();
  }

  /**
   * A new Builder starts with both values null, so any value left unset is sent as null.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Returns a fixed string on every call; nothing here derives it from the document at runtime.
    return "be0ccef3079b8ea265610b67fea2088a2767781d6c8669a02640654a338e5018";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateUserMutation.Data wrapData(UpdateUserMutation.Data data) {
    // The response type and the wrapped type are the same Data class, so the data is returned as
    // is.
    return data;
  }

  public static class UserUpsertOne {
    /**
     * Index 0 is the required __typename and index 1 the nullable assignedVehicleId; swapping them
     * would make each value be written to and read from the other field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("assignedVehicleId", "assignedVehicleId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * These caches are volatile so another thread sees the stored value; if two threads race, each
     * computes the same result from the final fields.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    @Nonnull
    public final String __typename;

    @Nullable
    public final String assignedVehicleId;

    public UserUpsertOne(@Nonnull String __typename, @Nullable String assignedVehicleId) {
      // A null __typename is rejected here, so equals and hashCode can call methods on it without
      // a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.assignedVehicleId = assignedVehicleId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], assignedVehicleId);
        }
      };
    }

    @Override
    public String toString() {
      // The text is built on the first call and reused afterwards, which holds because both fields
      // are final.
      if ($toString == null) {
        $toString = "UserUpsertOne{"
          + "__typename=" + __typename + ", "
          + "assignedVehicleId=" + assignedVehicleId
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
        // Only assignedVehicleId needs a null-aware comparison, because __typename is guaranteed
        // non-null by the constructor.
        return this.__typename.equals(that.__typename)
         && ((this.assignedVehicleId == null) ? (that.assignedVehicleId == null) : this.assignedVehicleId.equals(that.assignedVehicleId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: h is 1, times 1000003 gives 1000003, XOR the __typename hash, multiply again,
        // then XOR the assignedVehicleId hash, or 0 when it is null, so objects that are equal
        // always get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (assignedVehicleId == null) ? 0 : assignedVehicleId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserUpsertOne> {
      @Override
      public UserUpsertOne map(ResponseReader reader) {
        // If the reader yields null for __typename, the constructor call below fails.
        final String __typename = reader.readString($responseFields[0]);
        final String assignedVehicleId = reader.readString($responseFields[1]);
        return new UserUpsertOne(__typename, assignedVehicleId);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable list-of-objects field whose argument map names selector and upsertObj as
     * variable references; these names must match the keys Variables puts in its value map.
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
          // A null list gets a null ListWriter, so the field is written as null rather than as an
          // empty list.
          writer.writeList($responseFields[0], userUpsertOne != null ? new ResponseWriter.ListWriter() {
            @Override
            public void write(ResponseWriter.ListItemWriter listItemWriter) {
              for (UserUpsertOne $item : userUpsertOne) {
                // Each element writes its own two fields through the marshaller of UserUpsertOne.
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
      if (o instanceof UpdateUserMutation.Data) {
        UpdateUserMutation.Data that = (UpdateUserMutation.Data) o;
        return ((this.userUpsertOne == null) ? (that.userUpsertOne == null) : this.userUpsertOne.equals(that.userUpsertOne));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (userUpsertOne == null) ? 0 : userUpsertOne.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateUserMutation.Data> {
      /**
       * A single mapper is reused for every list element; it keeps no state between calls.
       */
      final UserUpsertOne.Mapper userUpsertOneFieldMapper = new UserUpsertOne.Mapper();

      @Override
      public UpdateUserMutation.Data map(ResponseReader reader) {
        // The reader calls this ListReader once per element, and each element is read as a nested
        // object and handed to the shared mapper.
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
        return new UpdateUserMutation.Data(userUpsertOne);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nullable
    private final Object selector;

    @Nullable
    private final Object upsertObj;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap lists selector before upsertObj.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable Object selector, @Nullable Object upsertObj) {
      this.selector = selector;
      this.upsertObj = upsertObj;
      // Both keys are always stored, even when their values are null.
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
      // Callers get a read-only view; a write attempt through it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both values are written as the JSON custom type whatever their Java type, and a null
          // is passed on as null.
          writer.writeCustom("selector", CustomType.JSON, selector);
          writer.writeCustom("upsertObj", CustomType.JSON, upsertObj);
        }
      };
    }
  }

  public static final class Builder {
    @Nullable
    private Object selector;

    @Nullable
    private Object upsertObj;

    /**
     * The constructor is package-private, so code outside this package gets a Builder through
     * UpdateUserMutation.builder().
     */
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

    /**
     * Each call creates a new mutation from the current values, so the Builder can be changed and
     * reused afterwards.
     */
    public UpdateUserMutation build() {
      return new UpdateUserMutation(selector, upsertObj);
    }
  }
}
