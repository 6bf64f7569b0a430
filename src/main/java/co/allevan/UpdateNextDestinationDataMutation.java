/*
 * Represents one GraphQL mutation for the Apollo runtime. It carries the operation text and name,
 * packs a ride id, a polyline and a duration into Variables, and turns the single Boolean reply
 * into Data. Callers create it through the constructor or Builder. The runtime then reads
 * queryDocument() and variables(), writes the inputs with Variables.marshaller(), and parses the
 * reply with the Mapper from responseFieldMapper(). Data.$responseFields is the one description of
 * the reply field, used by Mapper to read it and by Data.marshaller() to write it, so the two stay
 * in step.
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
 * Mutation taking a required String rideId, an optional String polyline and an optional Int
 * duration. The result is a Boolean scalar.
 */
public final class UpdateNextDestinationDataMutation implements Mutation<UpdateNextDestinationDataMutation.Data, UpdateNextDestinationDataMutation.Data, UpdateNextDestinationDataMutation.Variables> {
  /**
   * The $-names declared here are the keys that Variables puts in valueMap and writes in
   * marshaller(). The selected field name is the one Data.$responseFields reads. Renaming any of
   * them means renaming it in all three places.
   */
  public static final String OPERATION_DEFINITION = "mutation updateNextDestinationData($rideId: String!, $polyline: String, $duration: Int) {\n"
      + "  updateNextDestinationData(rideId: $rideId, polyline: $polyline, duration: $duration)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance serves every call to name(), since the name is fixed.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "updateNextDestinationData";
    }
  };

  private final UpdateNextDestinationDataMutation.Variables variables;

  /**
   * Only rideId is checked; polyline and duration may be null, as the operation declares them
   * optional.
   */
  public UpdateNextDestinationDataMutation(@Nonnull String rideId, @Nullable String polyline,
      @Nullable Integer duration) {
    Utils.checkNotNull(rideId, "rideId == null");
    variables = new UpdateNextDestinationDataMutation.Variables(rideId, polyline, duration);
  }

  @Override
  public String operationId() {
    // Returns a fixed string. Nothing here computes it from QUERY_DOCUMENT, so editing the
    // operation text leaves this value unchanged.
    return "4101436017931f69e1a4e79f68d3ebecac7e293bd636638b1ac52faaa39b01a0";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateNextDestinationDataMutation.Data wrapData(UpdateNextDestinationDataMutation.Data data) {
    return data;
  }

  @Override
  public UpdateNextDestinationDataMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateNextDestinationDataMutation.Data> responseFieldMapper() {
    return new UpdateNextDestinationDataMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs field by field. Each setter returns the Builder for chaining, and setting
   * a field again replaces the earlier value. A polyline or duration left unset stays null and is
   * passed on as null.
   */
  public static final class Builder {
    private @Nonnull String rideId;
    private @Nullable String polyline;
    private @Nullable Integer duration;

    Builder() {
    }

    public Builder rideId(@Nonnull String rideId) {
      this.rideId = rideId;
      return this;
    }

    public Builder polyline(@Nullable String polyline) {
      this.polyline = polyline;
      return this;
    }

    public Builder duration(@Nullable Integer duration) {
      this.duration = duration;
      return this;
    }

    public UpdateNextDestinationDataMutation build() {
      // rideId starts null, so build() fails here unless rideId(...) was called with a non-null
      // value. The constructor then checks it once more.
      Utils.checkNotNull(rideId, "rideId == null");
      return new UpdateNextDestinationDataMutation(rideId, polyline, duration);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull String rideId;
    private final @Nullable String polyline;
    private final @Nullable Integer duration;

    /**
     * Keys are stored even when the value is null, so all three variables are always present.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Each input is kept twice: in a field for the typed getters, and in valueMap under the
     * variable name used in OPERATION_DEFINITION.
     */
    Variables(@Nonnull String rideId, @Nullable String polyline, @Nullable Integer duration) {
      this.rideId = rideId;
      this.polyline = polyline;
      this.duration = duration;
      this.valueMap.put("rideId", rideId);
      this.valueMap.put("polyline", polyline);
      this.valueMap.put("duration", duration);
    }

    public @Nonnull String rideId() {
      return rideId;
    }

    public @Nullable String polyline() {
      return polyline;
    }

    public @Nullable Integer duration() {
      return duration;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          // Writes in the order rideId, polyline, duration. A null polyline or duration is handed
          // to the writer unchanged rather than skipped here.
          writer.writeString("rideId", rideId);
          writer.writeString("polyline", polyline);
          writer.writeInt("duration", duration);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry describing the reply: a Boolean field updateNextDestinationData with the
     * nullable flag set and no conditions. Each of its three arguments refers, by variableName, to
     * the operation variable of the same name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("updateNextDestinationData", "updateNextDestinationData", new UnmodifiableMapBuilder<String, Object>(3)
        .put("rideId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "rideId")
          .build())
        .put("polyline", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "polyline")
          .build())
        .put("duration", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "duration")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Declared nullable in $responseFields, so null is a valid value, and equals(), hashCode() and
     * toString() all handle it.
     */
    @Nullable public final Boolean updateNextDestinationData;

    public Data(@Nullable Boolean updateNextDestinationData) {
      this.updateNextDestinationData = updateNextDestinationData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], updateNextDestinationData);
        }
      };
    }

    /**
     * Filled on the first toString() call and reused after that. This works because
     * updateNextDestinationData is final and cannot change.
     */
    private volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateNextDestinationData=" + updateNextDestinationData + "}";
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
        return ((this.updateNextDestinationData == null) ? (that.updateNextDestinationData == null) : this.updateNextDestinationData.equals(that.updateNextDestinationData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then cached. Example: for TRUE, whose Boolean hash is 1231, h becomes 1 *
      // 1000003 = 1000003, then 1000003 ^ 1231 = 1001100. For null the XOR adds 0 and the result
      // stays 1000003. $hashCode is written before the flag, so a thread that sees the flag set
      // also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateNextDestinationData == null) ? 0 : updateNextDestinationData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<UpdateNextDestinationDataMutation.Data> {
      @Override
      public UpdateNextDestinationDataMutation.Data map(ResponseReader reader) {
        // Reads the one field through the same descriptor the marshaller writes with. The value
        // goes to Data without a null check, since the field is nullable.
        final Boolean updateNextDestinationData = reader.readBoolean($responseFields[0]);
        return new UpdateNextDestinationDataMutation.Data(updateNextDestinationData);
      }
    }
  }
}
