/*
 * Declares a GraphQL query for Apollo that fetches the available vehicles of one fleet, given that
 * fleet's id as a string. The query object wraps a Variables instance, which carries the fleet id
 * to the server. When the response comes back, Data.Mapper reads the list field and hands each
 * element to VehiclesFindAllAvailableByFleetId.Mapper. That mapper reads __typename and then,
 * through readConditional, calls Fragments.Mapper, which parses the GraphQLFragment_VehicleStatus
 * fields. The marshallers walk the same tree the other way to write objects back out, and each
 * response class caches its toString and hashCode on first use.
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
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class VehiclesFindAllAvailableByFleetIdQuery implements Query<VehiclesFindAllAvailableByFleetIdQuery.Data, VehiclesFindAllAvailableByFleetIdQuery.Data, VehiclesFindAllAvailableByFleetIdQuery.Variables> {
  /**
   * Holds only the operation text, with the fragment spread but none of the fragment definitions.
   * queryDocument sends QUERY_DOCUMENT instead, because a GraphQL document must define every
   * fragment it spreads, including those spread inside other fragments.
   */
  public static final String OPERATION_DEFINITION = "query vehiclesFindAllAvailableByFleetId($fleetId: String!) {\n  vehiclesFindAllAvailableByFleetId(fleetId: $fleetId) {\n    __typename\n    ...GraphQLFragment_VehicleStatus\n  }\n}";

  /**
   * The operation is followed by the VehiclesStatus fragment and the three fragments it spreads
   * for capacity, providers and location. If a field is added or removed here, the fragment
   * classes that read the response need the same change, or the mapped objects will not match what
   * the server returns.
   */
  public static final String QUERY_DOCUMENT = "query vehiclesFindAllAvailableByFleetId($fleetId: String!) {\n"
      + "  vehiclesFindAllAvailableByFleetId(fleetId: $fleetId) {\n"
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
   * The name never varies, so one shared anonymous instance serves every query object through
   * name().
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "vehiclesFindAllAvailableByFleetId";
    }
  };

  /**
   * Set once in the constructor and returned unchanged by variables(), so a query object always
   * sends the fleet id it was built with.
   */
  private final VehiclesFindAllAvailableByFleetIdQuery.Variables variables;

  /**
   * Null is rejected before Variables is built, but an empty string passes and is sent as is.
   */
  public VehiclesFindAllAvailableByFleetIdQuery(@Nonnull String fleetId) {
    Utils.checkNotNull(fleetId, "fleetId == null");
    variables = new VehiclesFindAllAvailableByFleetIdQuery.Variables(fleetId);
  }

  @Override
  public String operationId() {
    // Returns the same constant for every instance, whatever the fleet id; only the variables
    // differ between two queries.
    return "a2bf0a157b4ce1d06de7f5bc0bdd0927feb61cbe6ad3826ba11cd0972d45cd79";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data serves as both the raw and the wrapped result type, so no conversion is needed and the
   * object passes through unchanged.
   */
  @Override
  public VehiclesFindAllAvailableByFleetIdQuery.Data wrapData(
      VehiclesFindAllAvailableByFleetIdQuery.Data data) {
    return data;
  }

  @Override
  public VehiclesFindAllAvailableByFleetIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<VehiclesFindAllAvailableByFleetIdQuery.Data> responseFieldMapper() {
    return new VehiclesFindAllAvailableByFleetIdQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @Nonnull
    String fleetId;

    Builder() {
    }

    /**
     * Performs no null check, so a null only surfaces when build is called.
     */
    public Builder fleetId(@Nonnull String fleetId) {
      this.fleetId = fleetId;
      return this;
    }

    /**
     * Checks before calling the constructor, which checks again; either check rejects a missing
     * fleetId, for example when build is called without ever setting it.
     */
    public VehiclesFindAllAvailableByFleetIdQuery build() {
      Utils.checkNotNull(fleetId, "fleetId == null");
      return new VehiclesFindAllAvailableByFleetIdQuery(fleetId);
    }
  }

  /**
   * Keeps the fleet id twice: in a field for the typed accessor, and in an insertion-ordered map
   * for valueMap. Both are filled once in the constructor and never changed afterwards.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Marked transient, so Java serialization leaves the map out; the fleetId field still carries
     * the value.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final String fleetId;

    Variables(@Nonnull String fleetId) {
      this.fleetId = fleetId;
      this.valueMap.put("fleetId", fleetId);
    }

    @Nonnull
    public String fleetId() {
      return fleetId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or change variables. The view still
      // reflects the backing map, which nothing alters after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key must equal the $fleetId variable name in the query text and the variableName
          // in Data.$responseFields, or the server cannot bind the argument.
          writer.writeString("fleetId", fleetId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObjectList("vehiclesFindAllAvailableByFleetId", "vehiclesFindAllAvailableByFleetId", new UnmodifiableMapBuilder<String, Object>(1)
        .put("fleetId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fleetId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    public final List<VehiclesFindAllAvailableByFleetId> vehiclesFindAllAvailableByFleetId;

    /**
     * These caches are volatile so that other threads see them. Two threads may both compute a
     * value at the same moment, but they store equal results.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<VehiclesFindAllAvailableByFleetId> vehiclesFindAllAvailableByFleetId) {
      this.vehiclesFindAllAvailableByFleetId = vehiclesFindAllAvailableByFleetId;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null list makes the writer receive a null ListWriter, so the field is written as
          // null rather than as an empty list.
          writer.writeList($responseFields[0], vehiclesFindAllAvailableByFleetId != null ? new ResponseWriter.ListWriter() {
            @Override
            public void write(ResponseWriter.ListItemWriter listItemWriter) {
              for (VehiclesFindAllAvailableByFleetId $item : vehiclesFindAllAvailableByFleetId) {
                // Each item writes its own __typename and fragment fields through its marshaller.
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
      };
    }

    @Override
    public String toString() {
      // The constructor stores the caller's list reference directly. If that list is changed after
      // the first call, the cached string and hash keep the old contents.
      if ($toString == null) {
        $toString = "Data{"
          + "vehiclesFindAllAvailableByFleetId=" + vehiclesFindAllAvailableByFleetId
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
        VehiclesFindAllAvailableByFleetIdQuery.Data that = (VehiclesFindAllAvailableByFleetIdQuery.Data) o;
        // Null lists count as equal to each other. Otherwise the lists are compared element by
        // element, which relies on the item equals below.
        return (this.vehiclesFindAllAvailableByFleetId == null) ? (that.vehiclesFindAllAvailableByFleetId == null) : this.vehiclesFindAllAvailableByFleetId.equals(that.vehiclesFindAllAvailableByFleetId);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked trace: h starts at 1 and becomes 1000003. It is then XORed with the list's hash,
        // so a null list gives exactly 1000003.
        h *= 1000003;
        h ^= (vehiclesFindAllAvailableByFleetId == null) ? 0 : vehiclesFindAllAvailableByFleetId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<VehiclesFindAllAvailableByFleetIdQuery.Data> {
      /**
       * A single item mapper is created per Data.Mapper and reused for every list element.
       */
      final VehiclesFindAllAvailableByFleetId.Mapper vehiclesFindAllAvailableByFleetIdFieldMapper = new VehiclesFindAllAvailableByFleetId.Mapper();

      @Override
      public VehiclesFindAllAvailableByFleetIdQuery.Data map(ResponseReader reader) {
        // For each element, readList calls read, which opens the element as an object and
        // delegates to the item mapper. The resulting list keeps the server's order.
        final List<VehiclesFindAllAvailableByFleetId> vehiclesFindAllAvailableByFleetId = reader.readList($responseFields[0], new ResponseReader.ListReader<VehiclesFindAllAvailableByFleetId>() {
          @Override
          public VehiclesFindAllAvailableByFleetId read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<VehiclesFindAllAvailableByFleetId>() {
              @Override
              public VehiclesFindAllAvailableByFleetId read(ResponseReader reader) {
                return vehiclesFindAllAvailableByFleetIdFieldMapper.map(reader);
              }
            });
          }
        });
        return new VehiclesFindAllAvailableByFleetIdQuery.Data(vehiclesFindAllAvailableByFleetId);
      }
    }
  }

  public static class VehiclesFindAllAvailableByFleetId {
    /**
     * Holds two entries. Index 0 is a required string (false means not optional). Index 1 is a
     * fragment pseudo-field that names VehiclesStatus as a type for readConditional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("VehiclesStatus"))
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final VehiclesFindAllAvailableByFleetId.Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public VehiclesFindAllAvailableByFleetId(@Nonnull String __typename,
        @Nonnull VehiclesFindAllAvailableByFleetId.Fragments fragments) {
      // Both values are required, so an item missing its __typename or its fragment data fails
      // here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment fields go into the same writer as __typename, so they appear flat beside
          // it rather than nested under a fragments key, mirroring how the fields arrive in the
          // response.
          VehiclesFindAllAvailableByFleetIdQuery.VehiclesFindAllAvailableByFleetId.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VehiclesFindAllAvailableByFleetId{"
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
      if (o instanceof VehiclesFindAllAvailableByFleetId) {
        VehiclesFindAllAvailableByFleetIdQuery.VehiclesFindAllAvailableByFleetId that = (VehiclesFindAllAvailableByFleetIdQuery.VehiclesFindAllAvailableByFleetId) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is mixed in with multiply-then-XOR, and int overflow simply wraps. For example,
      // the result is ((1*1000003) ^ typenameHash) * 1000003 ^ fragmentsHash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<VehiclesFindAllAvailableByFleetIdQuery.VehiclesFindAllAvailableByFleetId> {
      final VehiclesFindAllAvailableByFleetId.Fragments.Mapper fragmentsFieldMapper = new VehiclesFindAllAvailableByFleetId.Fragments.Mapper();

      @Override
      public VehiclesFindAllAvailableByFleetIdQuery.VehiclesFindAllAvailableByFleetId map(
          ResponseReader reader) {
        // __typename is read first because the conditional read that follows uses it to decide
        // which fragments apply.
        final String __typename = reader.readString($responseFields[0]);
        // readConditional passes the item's type string to the callback, and Fragments.Mapper uses
        // it to choose which fragments to parse.
        VehiclesFindAllAvailableByFleetId.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<VehiclesFindAllAvailableByFleetId.Fragments>() {
          @Override
          public VehiclesFindAllAvailableByFleetId.Fragments read(String conditionalType,
              ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new VehiclesFindAllAvailableByFleetIdQuery.VehiclesFindAllAvailableByFleetId(__typename,
            fragments);
      }
    }

    /**
     * Holds the parsed VehicleStatus fragment for one list item. The constructor enforces that it
     * is non-null.
     */
    public static class Fragments {
      @Nonnull
      public final GraphQLFragment_VehicleStatus graphQLFragment_VehicleStatus;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull GraphQLFragment_VehicleStatus graphQLFragment_VehicleStatus) {
        this.graphQLFragment_VehicleStatus = Utils.checkNotNull(graphQLFragment_VehicleStatus, "graphQLFragment_VehicleStatus == null");
      }
      
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The field is copied to a local before the check, so both the check and the call see
            // the same value.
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
          VehiclesFindAllAvailableByFleetIdQuery.VehiclesFindAllAvailableByFleetId.Fragments that = (VehiclesFindAllAvailableByFleetIdQuery.VehiclesFindAllAvailableByFleetId.Fragments) o;
          // Fragment equality decides item equality, together with __typename.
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

      public static final class Mapper implements FragmentResponseFieldMapper<VehiclesFindAllAvailableByFleetIdQuery.VehiclesFindAllAvailableByFleetId.Fragments> {
        /**
         * A single fragment mapper is reused for every item that this mapper parses.
         */
        final GraphQLFragment_VehicleStatus.Mapper graphQLFragment_VehicleStatusFieldMapper = new GraphQLFragment_VehicleStatus.Mapper();

        @Override
        @Nonnull
        public VehiclesFindAllAvailableByFleetIdQuery.VehiclesFindAllAvailableByFleetId.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          GraphQLFragment_VehicleStatus graphQLFragment_VehicleStatus = null;
          // The fragment is parsed only when the item's type is in the fragment's POSSIBLE_TYPES.
          // For a type outside that set, the value stays null and the check below rejects it, so
          // mapping that item fails instead of yielding an empty Fragments.
          if (GraphQLFragment_VehicleStatus.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_VehicleStatus = graphQLFragment_VehicleStatusFieldMapper.map(reader);        
          }
          return new VehiclesFindAllAvailableByFleetIdQuery.VehiclesFindAllAvailableByFleetId.Fragments(Utils.checkNotNull(graphQLFragment_VehicleStatus, "graphQLFragment_VehicleStatus == null"));
        }
      }
    }

  }
}
