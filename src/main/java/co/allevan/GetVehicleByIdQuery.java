/*
 * Defines a GraphQL query that fetches one vehicle's status by id and maps the response into
 * immutable objects. The vehicleId given to the constructor or the Builder is kept in Variables,
 * which offers it both through valueMap() and through an InputFieldMarshaller for the request. The
 * response passes first to Data.Mapper, which reads the nullable vehiclesFindOneById object. It
 * then goes to VehiclesFindOneById.Mapper, which reads __typename and uses it to let
 * Fragments.Mapper build a GraphQLFragment_VehicleStatus from the same JSON object. Marshalling
 * retraces that path into one ResponseWriter. Each value class caches toString and hashCode after
 * the first call.
 */
package co.allevan;

import co.allevan.fragment.GraphQLFragment_VehicleStatus;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetVehicleByIdQuery implements Query<GetVehicleByIdQuery.Data, GetVehicleByIdQuery.Data, GetVehicleByIdQuery.Variables> {
  /**
   * Holds only the operation without fragment definitions. It must stay in step with the first
   * lines of QUERY_DOCUMENT.
   */
  public static final String OPERATION_DEFINITION = "query getVehicleById($vehicleId: String!) {\n  vehiclesFindOneById(vehicleId: $vehicleId) {\n    __typename\n    ...GraphQLFragment_VehicleStatus\n  }\n}";

  /**
   * The operation plus every fragment it spreads, nested ones included; the fragment texts are the
   * same as in VehiclesFindAllAvailableByFleetIdQuery.QUERY_DOCUMENT.
   */
  public static final String QUERY_DOCUMENT = "query getVehicleById($vehicleId: String!) {\n"
      + "  vehiclesFindOneById(vehicleId: $vehicleId) {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_VehicleStatus\n"
      + "  }\n"
      + "}\n"
      + "fragment GraphQLFragment_VehicleStatus on VehiclesStatus {\n"
      + "  __typename\n"
      + "  _id\n"
      + "  vehicleType\n"
      + "  fleetId\n"
      + "  active\n"
      + "  orgId\n"
      + "  driverId\n"
      + "  model\n"
      + "  make\n"
      + "  year\n"
      + "  capacity {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_VehicleCapacity\n"
      + "  }\n"
      + "  licensePlate\n"
      + "  type\n"
      + "  organizationProviders {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_VehicleProvidersNames\n"
      + "  }\n"
      + "  note\n"
      + "  img\n"
      + "  currentLocation {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_LocationGeometry\n"
      + "  }\n"
      + "  speed\n"
      + "  bearing\n"
      + "  isOccupied\n"
      + "}\n"
      + "fragment GraphQLFragment_LocationGeometry on LocationGeometry {\n"
      + "  __typename\n"
      + "  coordinates\n"
      + "}\n"
      + "fragment GraphQLFragment_VehicleCapacity on VehicleCapacity {\n"
      + "  __typename\n"
      + "  amble\n"
      + "  cot\n"
      + "  wheelchair\n"
      + "}\n"
      + "fragment GraphQLFragment_VehicleProvidersNames on VehicleProvidersNames {\n"
      + "  __typename\n"
      + "  providerNames\n"
      + "  orgId\n"
      + "}";

  /**
   * One shared instance whose name equals the operation name written in both query strings.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getVehicleById";
    }
  };

  /**
   * Final and set once by the constructor, so the vehicleId a query sends never changes after
   * construction.
   */
  private final GetVehicleByIdQuery.Variables variables;

  public GetVehicleByIdQuery(@Nonnull String vehicleId) {
    // The query declares $vehicleId as String!, so null is rejected before any Variables object
    // exists.
    Utils.checkNotNull(vehicleId, "vehicleId == null");
    variables = new GetVehicleByIdQuery.Variables(vehicleId);
  }

  @Override
  public String operationId() {
    // Fixed for every instance; it does not depend on vehicleId, and editing QUERY_DOCUMENT does
    // not change it.
    return "e6b65ae8812d8c2db00773b8af40f444165b50b06de7c2fad4fa5ae5a15414b5";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetVehicleByIdQuery.Data wrapData(GetVehicleByIdQuery.Data data) {
    // No wrapping is needed, because Data is both the raw and the returned type.
    return data;
  }

  @Override
  public GetVehicleByIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetVehicleByIdQuery.Data> responseFieldMapper() {
    // Each call returns a new mapper with its own child mappers.
    return new GetVehicleByIdQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    // The Builder constructor is package-private, so outside the package this method is the way to
    // get a builder.
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null until vehicleId(...) is called; the annotation does not enforce that.
     */
    private @Nonnull
    String vehicleId;

    Builder() {
    }

    public Builder vehicleId(@Nonnull String vehicleId) {
      // Returns this for chaining; a later call replaces the earlier value.
      this.vehicleId = vehicleId;
      return this;
    }

    public GetVehicleByIdQuery build() {
      // Fails if vehicleId(...) was never called; the constructor then repeats the same check.
      Utils.checkNotNull(vehicleId, "vehicleId == null");
      return new GetVehicleByIdQuery(vehicleId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Field initialisers run before the constructor body, so the map exists when the constructor
     * puts into it. LinkedHashMap keeps insertion order, and transient keeps the map out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final String vehicleId;

    /**
     * Does not check for null itself; the only caller in this file checks vehicleId first.
     */
    Variables(@Nonnull String vehicleId) {
      this.vehicleId = vehicleId;
      // The key matches both $vehicleId in the query text and the variableName in
      // Data.$responseFields.
      this.valueMap.put("vehicleId", vehicleId);
    }

    @Nonnull
    public String vehicleId() {
      return vehicleId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of the map filled in the constructor, so callers cannot change what is
      // sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The field name must equal the declared variable $vehicleId without the dollar sign.
          writer.writeString("vehicleId", vehicleId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single nullable object: an unknown id gives a Data whose vehiclesFindOneById is null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("vehiclesFindOneById", "vehiclesFindOneById", new UnmodifiableMapBuilder<String, Object>(1)
        .put("vehicleId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "vehicleId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Nullable; marshaller(), equals and hashCode each handle the null case.
     */
    @Nullable
    public final VehiclesFindOneById vehiclesFindOneById;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable VehiclesFindOneById vehiclesFindOneById) {
      this.vehiclesFindOneById = vehiclesFindOneById;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null vehicle is written as an explicit null field rather than left out.
          writer.writeObject($responseFields[0], vehiclesFindOneById != null ? vehiclesFindOneById.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "vehiclesFindOneById=" + vehiclesFindOneById
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        GetVehicleByIdQuery.Data that = (GetVehicleByIdQuery.Data) o;
        // Two Data objects with no vehicle are equal; otherwise VehiclesFindOneById.equals
        // decides.
        return (this.vehiclesFindOneById == null) ? (that.vehiclesFindOneById == null) : this.vehiclesFindOneById.equals(that.vehiclesFindOneById);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: for a null vehicle, h = 1 × 1000003 = 1000003, and XOR with 0 leaves 1000003.
        h ^= (vehiclesFindOneById == null) ? 0 : vehiclesFindOneById.hashCode();
        // The hash is stored before the flag is set. Because both are volatile, a thread that
        // reads the flag as true also reads the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetVehicleByIdQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for each response it maps.
       */
      final VehiclesFindOneById.Mapper vehiclesFindOneByIdFieldMapper = new VehiclesFindOneById.Mapper();

      @Override
      public GetVehicleByIdQuery.Data map(ResponseReader reader) {
        // Reads the object through a nested reader positioned on vehiclesFindOneById and hands its
        // fields to VehiclesFindOneById.Mapper.
        final VehiclesFindOneById vehiclesFindOneById = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<VehiclesFindOneById>() {
          @Override
          public VehiclesFindOneById read(ResponseReader reader) {
            return vehiclesFindOneByIdFieldMapper.map(reader);
          }
        });
        return new GetVehicleByIdQuery.Data(vehiclesFindOneById);
      }
    }
  }

  public static class VehiclesFindOneById {
    /**
     * Both entries read the key __typename: the first as a required string, the second to pick the
     * fragment. VehiclesStatus, the only listed type, matches the type the fragment is declared on
     * in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("VehiclesStatus"))
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final VehiclesFindOneById.Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public VehiclesFindOneById(@Nonnull String __typename,
        @Nonnull VehiclesFindOneById.Fragments fragments) {
      // Null checks here let equals, hashCode and toString use both fields without guards.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The qualified this names the enclosing VehiclesFindOneById, the same object a plain
          // fragments would reach. The fragment's fields go into the same writer after __typename,
          // so they share one JSON object.
          GetVehicleByIdQuery.VehiclesFindOneById.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Built once; nested objects contribute their own cached toString text.
      if ($toString == null) {
        $toString = "VehiclesFindOneById{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VehiclesFindOneById) {
        GetVehicleByIdQuery.VehiclesFindOneById that = (GetVehicleByIdQuery.VehiclesFindOneById) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each step multiplies before the XOR, so the two fields contribute in a fixed order; int
        // overflow wraps without error.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetVehicleByIdQuery.VehiclesFindOneById> {
      /**
       * Kept per mapper and reused for each object mapped.
       */
      final VehiclesFindOneById.Fragments.Mapper fragmentsFieldMapper = new VehiclesFindOneById.Fragments.Mapper();

      @Override
      public GetVehicleByIdQuery.VehiclesFindOneById map(ResponseReader reader) {
        // Read before readConditional, which selects the fragment by this same __typename value.
        final String __typename = reader.readString($responseFields[0]);
        VehiclesFindOneById.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<VehiclesFindOneById.Fragments>() {
          @Override
          public VehiclesFindOneById.Fragments read(String conditionalType,
              ResponseReader reader) {
            // conditionalType is the type name the reader took from the response. Fragments.Mapper
            // builds the fragment only if that name is one of the fragment's possible types.
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new GetVehicleByIdQuery.VehiclesFindOneById(__typename, fragments);
      }
    }

    public static class Fragments {
      @Nonnull
      public final GraphQLFragment_VehicleStatus graphQLFragment_VehicleStatus;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull GraphQLFragment_VehicleStatus graphQLFragment_VehicleStatus) {
        // Required, so a VehiclesFindOneById always carries a complete status fragment.
        this.graphQLFragment_VehicleStatus = Utils.checkNotNull(graphQLFragment_VehicleStatus, "graphQLFragment_VehicleStatus == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Copied to a local before the test and the call, so the field is read only once.
            final GraphQLFragment_VehicleStatus $graphQLFragment_VehicleStatus = Fragments.this.graphQLFragment_VehicleStatus;
            if ($graphQLFragment_VehicleStatus != null) {
              $graphQLFragment_VehicleStatus.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "graphQLFragment_VehicleStatus=" + graphQLFragment_VehicleStatus
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          GetVehicleByIdQuery.VehiclesFindOneById.Fragments that = (GetVehicleByIdQuery.VehiclesFindOneById.Fragments) o;
          return this.graphQLFragment_VehicleStatus.equals(that.graphQLFragment_VehicleStatus);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= graphQLFragment_VehicleStatus.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<GetVehicleByIdQuery.VehiclesFindOneById.Fragments> {
        /**
         * Created once with this mapper and reused on each call.
         */
        final GraphQLFragment_VehicleStatus.Mapper graphQLFragment_VehicleStatusFieldMapper = new GraphQLFragment_VehicleStatus.Mapper();

        @Override
        @Nonnull
        public GetVehicleByIdQuery.VehiclesFindOneById.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          GraphQLFragment_VehicleStatus graphQLFragment_VehicleStatus = null;
          // Fields are read only for a conditionalType listed in the fragment's POSSIBLE_TYPES;
          // any other type leaves the value null.
          if (GraphQLFragment_VehicleStatus.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_VehicleStatus = graphQLFragment_VehicleStatusFieldMapper.map(reader);
          }
          // checkNotNull turns a type the fragment does not accept into an immediate failure
          // rather than a Fragments holding null.
          return new GetVehicleByIdQuery.VehiclesFindOneById.Fragments(Utils.checkNotNull(graphQLFragment_VehicleStatus, "graphQLFragment_VehicleStatus == null"));
        }
      }
    }
  }
}
