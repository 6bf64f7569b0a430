/*
 * Sends a two-argument GraphQL mutation through Apollo and turns its single Boolean answer into
 * Data. The ids enter through the constructor or Builder and are held once in Variables. Variables
 * serves them both as an ordered name-to-value map and through a marshaller that writes them as
 * string inputs. On the way back, responseFieldMapper supplies Data.Mapper, which reads index 0 of
 * Data.$responseFields. Data.marshaller writes that same index, so reading and writing stay
 * symmetric.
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
public final class ChooseVehicleMutation implements Mutation<ChooseVehicleMutation.Data, ChooseVehicleMutation.Data, ChooseVehicleMutation.Variables> {
  /**
   * $vehicleId and $driverId here are the names Variables writes and the names the argument map in
   * Data.$responseFields refers to. All three places must change together.
   */
  public static final String OPERATION_DEFINITION = "mutation chooseVehicle($vehicleId: String!, $driverId: String!) {\n"
      + "  chooseVehicle(vehicleId: $vehicleId, driverId: $driverId)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "chooseVehicle";
    }
  };

  private final ChooseVehicleMutation.Variables variables;

  /**
   * Nulls are rejected before Variables exists, so its accessors and marshaller can rely on
   * non-null ids.
   */
  public ChooseVehicleMutation(@Nonnull String vehicleId, @Nonnull String driverId) {
    Utils.checkNotNull(vehicleId, "vehicleId == null");
    Utils.checkNotNull(driverId, "driverId == null");
    variables = new ChooseVehicleMutation.Variables(vehicleId, driverId);
  }

  @Override
  public String operationId() {
    // A literal identifier for this operation, kept beside the document; editing
    // OPERATION_DEFINITION leaves it untouched.
    return "953f6ab2c43c5947ffd62ef21a6047b9ecf1d64e96f68b84e8553a91ec9144e3";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ChooseVehicleMutation.Data wrapData(ChooseVehicleMutation.Data data) {
    // Raw and wrapped data share the type Data, so the value passes through as is.
    return data;
  }

  @Override
  public ChooseVehicleMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ChooseVehicleMutation.Data> responseFieldMapper() {
    return new ChooseVehicleMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder holds the ids until build(); each setter overwrites the previous value. Nulls,
   * including a setter never called, are refused only when build() runs.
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

    public ChooseVehicleMutation build() {
      Utils.checkNotNull(vehicleId, "vehicleId == null");
      Utils.checkNotNull(driverId, "driverId == null");
      return new ChooseVehicleMutation(vehicleId, driverId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull String vehicleId;
    private final @Nonnull String driverId;

    /**
     * LinkedHashMap keeps vehicleId first and driverId second, matching the write order in
     * marshaller. As a transient field it is skipped by Java serialization.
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
      // Read-only view over the internal map, so callers cannot add or remove variables.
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
     * The field is optional, so readBoolean may yield null and Data accepts it. Its argument map
     * sends each argument as a reference to the like-named variable, not a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("chooseVehicle", "chooseVehicle", new UnmodifiableMapBuilder<String, Object>(2)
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

    @Nullable public final Boolean chooseVehicle;

    public Data(@Nullable Boolean chooseVehicle) {
      this.chooseVehicle = chooseVehicle;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], chooseVehicle);
        }
      };
    }

    private volatile String $toString;

    @Override
    public String toString() {
      // Built on first call and reused; because the state is final, a concurrent second build
      // yields the same text.
      if ($toString == null) {
        $toString = "Data{"
          + "chooseVehicle=" + chooseVehicle + "}";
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
        return ((this.chooseVehicle == null) ? (that.chooseVehicle == null) : this.chooseVehicle.equals(that.chooseVehicle));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with chooseVehicle FALSE, whose hash is 1237, h = 1000003 ^ 1237 = 1001110; with
      // it null, h = 1000003. The value is stored before the flag so a reader seeing the flag also
      // sees it.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (chooseVehicle == null) ? 0 : chooseVehicle.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile int $hashCode;

    /**
     * Needed apart from $hashCode because 0 is a valid hash and cannot mark "not computed".
     */
    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<ChooseVehicleMutation.Data> {
      @Override
      public ChooseVehicleMutation.Data map(ResponseReader reader) {
        final Boolean chooseVehicle = reader.readBoolean($responseFields[0]);
        return new ChooseVehicleMutation.Data(chooseVehicle);
      }
    }
  }
}
