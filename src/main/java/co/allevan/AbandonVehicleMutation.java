/*
 * Builds one GraphQL mutation for the Apollo runtime from two ids, given directly or through
 * Builder, and keeps them in a single Variables object. That object's marshaller writes the ids as
 * input, and its valueMap exposes them by name. The runtime sends queryDocument with operationId,
 * then passes the response to responseFieldMapper, whose Data.Mapper reads the one Boolean field
 * into an immutable Data. Data.marshaller writes that field back in the same shape. Data caches
 * toString and hashCode after first use because its only field is final.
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
 * Mutation taking two required String variables, vehicleId and driverId, matching the $vehicleId
 * and $driverId declarations in OPERATION_DEFINITION. The result is a Boolean scalar.
 */
public final class AbandonVehicleMutation implements Mutation<AbandonVehicleMutation.Data, AbandonVehicleMutation.Data, AbandonVehicleMutation.Variables> {
  /**
   * The variable names declared here must match both the keys Variables writes and the
   * variableName entries in Data.$responseFields. Renaming one alone leaves the field argument
   * bound to a variable that Variables never supplies.
   */
  public static final String OPERATION_DEFINITION = "mutation abandonVehicle($vehicleId: String!, $driverId: String!) {\n"
      + "  abandonVehicle(vehicleId: $vehicleId, driverId: $driverId)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "abandonVehicle";
    }
  };

  private final AbandonVehicleMutation.Variables variables;

  /**
   * Both ids are checked before Variables is created, so the Variables built here never holds a
   * null id.
   */
  public AbandonVehicleMutation(@Nonnull String vehicleId, @Nonnull String driverId) {
    Utils.checkNotNull(vehicleId, "vehicleId == null");
    Utils.checkNotNull(driverId, "driverId == null");
    variables = new AbandonVehicleMutation.Variables(vehicleId, driverId);
  }

  @Override
  public String operationId() {
    // Fixed identifier reported with this operation; as a literal it does not change when
    // OPERATION_DEFINITION is edited.
    return "f8d815a983aaaa2f51be29465b53844e7779a1643b2f95352d110fcf128f61a2";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AbandonVehicleMutation.Data wrapData(AbandonVehicleMutation.Data data) {
    // Data is both the raw and the wrapped result type, so nothing is converted.
    return data;
  }

  @Override
  public AbandonVehicleMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AbandonVehicleMutation.Data> responseFieldMapper() {
    return new AbandonVehicleMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters can be called in any order and more than once, and the last value wins. A missing id
   * is caught only by build(), which checks before the constructor checks again.
   */
  public static final class Builder {
    private @Nonnull String vehicleId;
    private @Nonnull String driverId;

    Builder() {
    }

    public Builder vehicleId(@Nonnull String vehicleId) {
      this.vehicleId = vehicleId;
      return this;
    }

    public Builder driverId(@Nonnull String driverId) {
      this.driverId = driverId;
      return this;
    }

    public AbandonVehicleMutation build() {
      Utils.checkNotNull(vehicleId, "vehicleId == null");
      Utils.checkNotNull(driverId, "driverId == null");
      return new AbandonVehicleMutation(vehicleId, driverId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull String vehicleId;
    private final @Nonnull String driverId;

    /**
     * Insertion order makes valueMap list vehicleId before driverId, the same order marshaller
     * writes them; transient leaves the map out of Java serialization of Variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String vehicleId, @Nonnull String driverId) {
      this.vehicleId = vehicleId;
      this.driverId = driverId;
      this.valueMap.put("vehicleId", vehicleId);
      this.valueMap.put("driverId", driverId);
    }

    public @Nonnull String vehicleId() {
      return vehicleId;
    }

    public @Nonnull String driverId() {
      return driverId;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("vehicleId", vehicleId);
          writer.writeString("driverId", driverId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One optional Boolean field, so a null result is allowed. Each argument is bound to the
     * variable of the same name rather than to a literal, and Mapper and marshaller both address
     * the field as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("abandonVehicle", "abandonVehicle", new UnmodifiableMapBuilder<String, Object>(2)
        .put("vehicleId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "vehicleId")
          .build())
        .put("driverId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "driverId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable public final Boolean abandonVehicle;

    public Data(@Nullable Boolean abandonVehicle) {
      this.abandonVehicle = abandonVehicle;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], abandonVehicle);
        }
      };
    }

    private volatile String $toString;

    @Override
    public String toString() {
      // Lazily filled; the field it reads is final, so threads racing here build equal strings and
      // either one may stay.
      if ($toString == null) {
        $toString = "Data{"
          + "abandonVehicle=" + abandonVehicle + "}";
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
        return ((this.abandonVehicle == null) ? (that.abandonVehicle == null) : this.abandonVehicle.equals(that.abandonVehicle));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with abandonVehicle null, h = 1 * 1000003 ^ 0 = 1000003; with TRUE, whose hash is
      // 1231, h = 1000003 ^ 1231 = 1001100. Both fields are volatile and $hashCode is written
      // before the flag, so a thread that sees the flag set also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (abandonVehicle == null) ? 0 : abandonVehicle.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile int $hashCode;

    /**
     * A separate flag, so that a computed hash of 0 is not taken for "not yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<AbandonVehicleMutation.Data> {
      @Override
      public AbandonVehicleMutation.Data map(ResponseReader reader) {
        final Boolean abandonVehicle = reader.readBoolean($responseFields[0]);
        return new AbandonVehicleMutation.Data(abandonVehicle);
      }
    }
  }
}
