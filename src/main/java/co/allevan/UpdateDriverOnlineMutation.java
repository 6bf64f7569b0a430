/*
 * Represents the updateDriverOnline operation, which sends a user id and an online flag and reads
 * back one nullable Boolean. A caller passes both values to the constructor or sets them on
 * Builder; only userId can be missing, so only userId is checked. Variables stores the values
 * once, in the order userId then isOnline, and uses that order in valueMap and in the marshalled
 * request. The GraphQL text, the argument map in $responseFields and the variable keys share the
 * same names so that each argument is bound. Mapper and Data's marshaller both use
 * $responseFields[0], keeping reply reading and writing in step.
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
 * Mutation taking a required String userId and a required Boolean isOnline. The Boolean is
 * non-null, so it is held as a primitive and needs no null check.
 */
public final class UpdateDriverOnlineMutation implements Mutation<UpdateDriverOnlineMutation.Data, UpdateDriverOnlineMutation.Data, UpdateDriverOnlineMutation.Variables> {
  /**
   * $userId and $isOnline must stay equal to the Variables keys and to the variableName entries in
   * $responseFields.
   */
  public static final String OPERATION_DEFINITION = "mutation updateDriverOnline($userId: String!, $isOnline: Boolean!) {\n"
      + "  updateDriverOnline(userId: $userId, isOnline: $isOnline)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "updateDriverOnline";
    }
  };

  private final UpdateDriverOnlineMutation.Variables variables;

  /**
   * The constructor is public, so this check also covers callers that skip Builder; isOnline is a
   * primitive and has nothing to check.
   */
  public UpdateDriverOnlineMutation(@Nonnull String userId, boolean isOnline) {
    Utils.checkNotNull(userId, "userId == null");
    variables = new UpdateDriverOnlineMutation.Variables(userId, isOnline);
  }

  @Override
  public String operationId() {
    // A fixed constant; nothing here derives it from OPERATION_DEFINITION, so editing that text
    // leaves it unchanged.
    return "f57c7960bc49c2d005836c2959181ccf730cf1e18b28777d61110bbc513d7f40";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateDriverOnlineMutation.Data wrapData(UpdateDriverOnlineMutation.Data data) {
    // Data is both the raw and the wrapped type, so no conversion is needed.
    return data;
  }

  @Override
  public UpdateDriverOnlineMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateDriverOnlineMutation.Data> responseFieldMapper() {
    return new UpdateDriverOnlineMutation.Data.Mapper();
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
     * Null until userId(...) is called; build() rejects it while unset.
     */
    private @Nonnull String userId;
    private boolean isOnline;

    Builder() {
    }

    public Builder userId(@Nonnull String userId) {
      this.userId = userId;
      return this;
    }

    /**
     * May be called more than once; the last value set is the one sent.
     */
    public Builder isOnline(boolean isOnline) {
      this.isOnline = isOnline;
      return this;
    }

    /**
     * isOnline left unset goes out as false.
     */
    public UpdateDriverOnlineMutation build() {
      Utils.checkNotNull(userId, "userId == null");
      return new UpdateDriverOnlineMutation(userId, isOnline);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull String userId;
    private final boolean isOnline;

    /**
     * isOnline goes in boxed, for example true becomes Boolean.TRUE under "isOnline". Insertion
     * order is kept, and transient leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String userId, boolean isOnline) {
      this.userId = userId;
      this.isOnline = isOnline;
      this.valueMap.put("userId", userId);
      this.valueMap.put("isOnline", isOnline);
    }

    public @Nonnull String userId() {
      return userId;
    }

    public boolean isOnline() {
      return isOnline;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so the variables cannot change after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("userId", userId);
          // Writes the fields in the order the map was filled; both were set from the same
          // constructor arguments, so they always agree.
          writer.writeBoolean("isOnline", isOnline);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Both arguments point to variables by name rather than holding literals, so this static entry
     * is the same for every request.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("updateDriverOnline", "updateDriverOnline", new UnmodifiableMapBuilder<String, Object>(2)
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
          .build())
        .put("isOnline", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isOnline")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Nullable because the field is flagged optional (true) in $responseFields.
     */
    @Nullable public final Boolean updateDriverOnline;

    public Data(@Nullable Boolean updateDriverOnline) {
      this.updateDriverOnline = updateDriverOnline;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          // Index 0 is the only entry, and Mapper reads the same index, so a new field needs an
          // array entry and handling in both places.
          writer.writeBoolean($responseFields[0], updateDriverOnline);
        }
      };
    }

    private volatile String $toString;

    @Override
    public String toString() {
      // Null means not built yet; the field is final, so the cached string stays correct, and
      // concurrent callers at worst build it twice.
      if ($toString == null) {
        $toString = "Data{"
          + "updateDriverOnline=" + updateDriverOnline + "}";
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
        // Null equals only null. Example: Boolean.TRUE and Boolean.TRUE are equal, while null and
        // Boolean.FALSE are not.
        return ((this.updateDriverOnline == null) ? (that.updateDriverOnline == null) : this.updateDriverOnline.equals(that.updateDriverOnline));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag lets a hash of 0 be cached. Example: Boolean.FALSE hashes to 1237, giving 1000003
      // ^ 1237; a null value gives 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateDriverOnline == null) ? 0 : updateDriverOnline.hashCode();
        // Written before the flag; both are volatile, so a reader that sees the flag set also sees
        // this hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<UpdateDriverOnlineMutation.Data> {
      @Override
      public UpdateDriverOnlineMutation.Data map(ResponseReader reader) {
        // Reads the same entry the marshaller writes, so the reply field name is defined once.
        final Boolean updateDriverOnline = reader.readBoolean($responseFields[0]);
        return new UpdateDriverOnlineMutation.Data(updateDriverOnline);
      }
    }
  }
}
