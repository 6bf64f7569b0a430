/*
 * Represents the registerPushToken operation, which sends a push token and an id and reads back
 * updateDriverPushToken as a nullable Boolean. Both inputs are required, and each is checked by
 * the constructor and by Builder.build. Variables keeps them in one fixed order, pushToken then
 * id, both in valueMap and in the marshalled request. The GraphQL text, the argument map in
 * $responseFields and the variable keys all use the same two names, which is how GraphQL binds
 * each argument. Data and its Mapper share $responseFields[0], so reading and writing the reply
 * use one description.
 */
package co.allevan;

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
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Mutation taking two required String variables, pushToken and id (the driver's user id). The
 * result is a Boolean scalar.
 */
public final class RegisterPushTokenMutation implements Mutation<RegisterPushTokenMutation.Data, RegisterPushTokenMutation.Data, RegisterPushTokenMutation.Variables> {
  /**
   * $pushToken and $id must stay equal to the Variables keys and the variableName entries in
   * $responseFields.
   */
  public static final String OPERATION_DEFINITION = "mutation registerPushToken($pushToken: String!, $id: String!) {\n"
      + "  updateDriverPushToken(pushToken: $pushToken, id: $id)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "registerPushToken";
    }
  };

  private final RegisterPushTokenMutation.Variables variables;

  /**
   * pushToken is checked first, so if both arguments are null the failure message names pushToken.
   * The constructor is public, so these checks also cover callers that bypass Builder.
   */
  public RegisterPushTokenMutation(@Nonnull String pushToken, @Nonnull String id) {
    Utils.checkNotNull(pushToken, "pushToken == null");
    Utils.checkNotNull(id, "id == null");
    variables = new RegisterPushTokenMutation.Variables(pushToken, id);
  }

  @Override
  public String operationId() {
    // A fixed constant; it is not computed from OPERATION_DEFINITION here, so editing that text
    // leaves it unchanged.
    return "c0115fd9e78f6d322c63223f70d4b93ca30149414879542e16dfd628cd26ff30";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public RegisterPushTokenMutation.Data wrapData(RegisterPushTokenMutation.Data data) {
    // Data is both the raw and the wrapped type, so no conversion happens.
    return data;
  }

  @Override
  public RegisterPushTokenMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RegisterPushTokenMutation.Data> responseFieldMapper() {
    return new RegisterPushTokenMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Both fields start null. build() rejects either one while it is unset, checking pushToken
     * before id.
     */
    private @Nonnull String pushToken;
    private @Nonnull String id;

    Builder() {
    }

    public Builder pushToken(@Nonnull String pushToken) {
      this.pushToken = pushToken;
      return this;
    }

    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    public RegisterPushTokenMutation build() {
      Utils.checkNotNull(pushToken, "pushToken == null");
      Utils.checkNotNull(id, "id == null");
      return new RegisterPushTokenMutation(pushToken, id);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull String pushToken;
    private final @Nonnull String id;

    /**
     * Insertion order is kept, so valueMap lists pushToken before id. transient leaves the map out
     * of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String pushToken, @Nonnull String id) {
      this.pushToken = pushToken;
      this.id = id;
      this.valueMap.put("pushToken", pushToken);
      this.valueMap.put("id", id);
    }

    public @Nonnull String pushToken() {
      return pushToken;
    }

    public @Nonnull String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the variables cannot change after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          // Writes from the fields in the same order the map was filled; both come from the same
          // constructor arguments, so the two always agree.
          writer.writeString("pushToken", pushToken);
          writer.writeString("id", id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Each argument points to a variable by name instead of holding a literal, so this static
     * entry is the same whatever values are sent.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("updateDriverPushToken", "updateDriverPushToken", new UnmodifiableMapBuilder<String, Object>(2)
        .put("pushToken", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "pushToken")
          .build())
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Nullable because the field is flagged optional (true) in $responseFields.
     */
    @Nullable public final Boolean updateDriverPushToken;

    public Data(@Nullable Boolean updateDriverPushToken) {
      this.updateDriverPushToken = updateDriverPushToken;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          // Index 0 is the only entry, and Mapper reads the same index; a new field needs a new
          // array entry and handling in both places.
          writer.writeBoolean($responseFields[0], updateDriverPushToken);
        }
      };
    }

    private volatile String $toString;

    @Override
    public String toString() {
      // Null means not built yet; the field is final, so a string built once stays correct, and
      // racing threads at worst build it twice.
      if ($toString == null) {
        $toString = "Data{"
          + "updateDriverPushToken=" + updateDriverPushToken + "}";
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
        // Null equals only null. Example: two instances holding Boolean.FALSE are equal, but one
        // holding null and one holding FALSE are not.
        return ((this.updateDriverPushToken == null) ? (that.updateDriverPushToken == null) : this.updateDriverPushToken.equals(that.updateDriverPushToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag lets a hash of 0 be cached. Example: Boolean.FALSE hashes to 1237, giving
      // 1000003 ^ 1237; null gives 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateDriverPushToken == null) ? 0 : updateDriverPushToken.hashCode();
        // Written before the flag; both are volatile, so a reader that sees the flag also sees
        // this value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<RegisterPushTokenMutation.Data> {
      @Override
      public RegisterPushTokenMutation.Data map(ResponseReader reader) {
        final Boolean updateDriverPushToken = reader.readBoolean($responseFields[0]);
        return new RegisterPushTokenMutation.Data(updateDriverPushToken);
      }
    }
  }
}
