/*
 * Represents the updateDriverLocation operation, which sends a vehicle id with latitude,
 * longitude, bearing and speed and reads back one nullable Boolean. A caller supplies the five
 * values to the constructor or sets them on Builder, and only vehicleId can be missing, so it is
 * the only value checked. Variables stores the values once and keeps one fixed order for them:
 * vehicleId, latitude, longitude, bearing, speed. That order holds in valueMap, in the marshalled
 * request and in the argument map of $responseFields. Mapper and Data's marshaller both use
 * $responseFields[0], so the reply is read and written through the same description.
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
 * Mutation taking a required String vehicleId and four required Floats. GraphQL Float is a Java
 * double; being non-null, each is held as a primitive, so a float argument widens to it.
 */
public final class UpdateDriverLocationMutation implements Mutation<UpdateDriverLocationMutation.Data, UpdateDriverLocationMutation.Data, UpdateDriverLocationMutation.Variables> {
  /**
   * Each $name here must stay equal to the matching Variables key and the variableName in
   * $responseFields, because GraphQL binds arguments by variable name.
   */
  public static final String OPERATION_DEFINITION = "mutation updateDriverLocation($vehicleId: String!, $latitude: Float!, $longitude: Float!, $bearing: Float!, $speed: Float!) {\n"
      + "  updateDriverLocation(vehicleId: $vehicleId, latitude: $latitude, longitude: $longitude, bearing: $bearing, speed: $speed)\n"
      + "}";

  /**
   * The document is only this operation, so both constants are the same text.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "updateDriverLocation";
    }
  };

  private final UpdateDriverLocationMutation.Variables variables;

  /**
   * Only vehicleId can be null; the four doubles are primitives. No range is enforced, so any
   * double, NaN included, is passed on as given.
   */
  public UpdateDriverLocationMutation(@Nonnull String vehicleId, double latitude, double longitude,
      double bearing, double speed) {
    Utils.checkNotNull(vehicleId, "vehicleId == null");
    variables = new UpdateDriverLocationMutation.Variables(vehicleId, latitude, longitude, bearing, speed);
  }

  @Override
  public String operationId() {
    // A fixed constant; it is not derived from OPERATION_DEFINITION in this class, so editing that
    // text leaves it unchanged.
    return "40acfa81e561d529a9aaee2a02f3b71b922cdb6d4b3e2a5479f2835e5b232ac5";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateDriverLocationMutation.Data wrapData(UpdateDriverLocationMutation.Data data) {
    // Data is both the raw and the wrapped type, so it passes through unchanged.
    return data;
  }

  @Override
  public UpdateDriverLocationMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateDriverLocationMutation.Data> responseFieldMapper() {
    return new UpdateDriverLocationMutation.Data.Mapper();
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
     * Null until vehicleId(...) is called; build() rejects it while unset.
     */
    private @Nonnull String vehicleId;
    private double latitude;
    private double longitude;
    private double bearing;
    private double speed;

    Builder() {
    }

    public Builder vehicleId(@Nonnull String vehicleId) {
      this.vehicleId = vehicleId;
      return this;
    }

    /**
     * Setters may be called in any order and more than once; the last value set is the one used.
     */
    public Builder latitude(double latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder longitude(double longitude) {
      this.longitude = longitude;
      return this;
    }

    public Builder bearing(double bearing) {
      this.bearing = bearing;
      return this;
    }

    public Builder speed(double speed) {
      this.speed = speed;
      return this;
    }

    /**
     * Numbers left unset go out as 0.
     */
    public UpdateDriverLocationMutation build() {
      Utils.checkNotNull(vehicleId, "vehicleId == null");
      return new UpdateDriverLocationMutation(vehicleId, latitude, longitude, bearing, speed);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull String vehicleId;
    private final double latitude;
    private final double longitude;
    private final double bearing;
    private final double speed;

    /**
     * Values go in boxed, so a latitude of 51.5 is stored as a Double 51.5 under "latitude".
     * LinkedHashMap keeps the five keys in the order they are added, and transient leaves the map
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String vehicleId, double latitude, double longitude, double bearing,
        double speed) {
      this.vehicleId = vehicleId;
      this.latitude = latitude;
      this.longitude = longitude;
      this.bearing = bearing;
      this.speed = speed;
      this.valueMap.put("vehicleId", vehicleId);
      this.valueMap.put("latitude", latitude);
      this.valueMap.put("longitude", longitude);
      this.valueMap.put("bearing", bearing);
      this.valueMap.put("speed", speed);
    }

    public @Nonnull String vehicleId() {
      return vehicleId;
    }

    public double latitude() {
      return latitude;
    }

    public double longitude() {
      return longitude;
    }

    public double bearing() {
      return bearing;
    }

    public double speed() {
      return speed;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view; the variables cannot be altered after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          // Writes from the fields in the same order the map was filled, and each value is written
          // as a double to match its Float! declaration.
          writer.writeString("vehicleId", vehicleId);
          writer.writeDouble("latitude", latitude);
          writer.writeDouble("longitude", longitude);
          writer.writeDouble("bearing", bearing);
          writer.writeDouble("speed", speed);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Five arguments, each pointing to the variable of the same name rather than holding a
     * literal, so this static entry serves every location sent.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("updateDriverLocation", "updateDriverLocation", new UnmodifiableMapBuilder<String, Object>(5)
        .put("vehicleId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "vehicleId")
          .build())
        .put("latitude", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "latitude")
          .build())
        .put("longitude", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "longitude")
          .build())
        .put("bearing", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "bearing")
          .build())
        .put("speed", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "speed")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Nullable because the field is flagged optional (true) in $responseFields.
     */
    @Nullable public final Boolean updateDriverLocation;

    public Data(@Nullable Boolean updateDriverLocation) {
      this.updateDriverLocation = updateDriverLocation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          // Index 0 is the only entry, and Mapper reads the same index, so a new field needs an
          // array entry and handling in both places.
          writer.writeBoolean($responseFields[0], updateDriverLocation);
        }
      };
    }

    private volatile String $toString;

    @Override
    public String toString() {
      // Null means not built yet; the field is final, so a string built once stays valid, and a
      // race only builds it twice.
      if ($toString == null) {
        $toString = "Data{"
          + "updateDriverLocation=" + updateDriverLocation + "}";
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
        // Equal when both values are null or Boolean.equals holds; a null o fails instanceof and
        // yields false.
        return ((this.updateDriverLocation == null) ? (that.updateDriverLocation == null) : this.updateDriverLocation.equals(that.updateDriverLocation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The separate flag lets a hash of 0 be cached. Example: Boolean.TRUE hashes to 1231, giving
      // 1000003 ^ 1231; a null value gives 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateDriverLocation == null) ? 0 : updateDriverLocation.hashCode();
        // Written before the flag; both are volatile, so a thread that sees the flag true also
        // sees this hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<UpdateDriverLocationMutation.Data> {
      @Override
      public UpdateDriverLocationMutation.Data map(ResponseReader reader) {
        // Reads the same entry the marshaller writes, so the reply field name is defined once.
        final Boolean updateDriverLocation = reader.readBoolean($responseFields[0]);
        return new UpdateDriverLocationMutation.Data(updateDriverLocation);
      }
    }
  }
}
