/*
 * Defines a GraphQL query that fetches one ride by its id, with its status and status details, and
 * maps the response into immutable objects. The rideId given to the constructor or the Builder is
 * stored in Variables. Variables supplies it both through valueMap() and through marshaller() when
 * the request is written. On the response path, Data.Mapper reads the nullable rideFindById
 * object, and RideFindById.Mapper reads __typename. It then lets Fragments.Mapper build the
 * GraphQLFragment_Ride view from the same JSON object. The value classes cache toString and
 * hashCode on first use, which relies on their fields being final.
 */
package co.allevan;

import co.allevan.fragment.GraphQLFragment_Ride;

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

public final class GetRideStatusesQuery implements Query<GetRideStatusesQuery.Data, GetRideStatusesQuery.Data, GetRideStatusesQuery.Variables> {
  /**
   * Declares $rideId as a non-null String, which is why both the constructor and build() reject
   * null before any request exists.
   */
  public static final String OPERATION_DEFINITION = "query getRideStatuses($rideId: String!) {\n"
      + "  rideFindById(rideId: $rideId) {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_Ride\n"
      + "  }\n"
      + "}";

  /**
   * The operation plus GraphQLFragment_Ride and the GraphQLFragment_RideStatusDetails it spreads.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION
      + "\n"
      + "fragment GraphQLFragment_Ride on Ride {\n"
      + "  __typename\n"
      + "  _id\n"
      + "  status\n"
      + "  statusDetails {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_RideStatusDetails\n"
      + "  }\n"
      + "}"
      + "\n"
      + "fragment GraphQLFragment_RideStatusDetails on RideStatusDetails {\n"
      + "  __typename\n"
      + "  comments\n"
      + "  reason\n"
      + "  status\n"
      + "}";

  /**
   * One shared instance; the name it returns matches the operation name in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getRideStatuses";
    }
  };

  /**
   * Final and set once in the constructor, so a given query object always sends the same rideId.
   */
  private final GetRideStatusesQuery.Variables variables;

  /**
   * A null rideId is rejected here, before any request is built.
   */
  public GetRideStatusesQuery(@Nonnull String rideId) {
    Utils.checkNotNull(rideId, "rideId == null");
    variables = new GetRideStatusesQuery.Variables(rideId);
  }

  @Override
  public String operationId() {
    // Fixed for every instance; it is not derived from rideId or from QUERY_DOCUMENT at run time.
    return "cfd5ab589fd7b2e6f2935290099f2c6909f4584bfbd895f82091e0551f0948e4";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetRideStatusesQuery.Data wrapData(GetRideStatusesQuery.Data data) {
    // Passed through unchanged, since the raw and the wrapped data types are the same class.
    return data;
  }

  @Override
  public GetRideStatusesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetRideStatusesQuery.Data> responseFieldMapper() {
    return new GetRideStatusesQuery.Data.Mapper();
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
     * Starts as null despite the annotation; only build() enforces that it has been set.
     */
    private @Nonnull String rideId;

    Builder() {
    }

    public Builder rideId(@Nonnull String rideId) {
      // Returns this so calls can be chained, e.g. builder().rideId(id).build(). Calling the
      // setter twice keeps the last value.
      this.rideId = rideId;
      return this;
    }

    /**
     * rideId stays null until the setter is called, so calling build() without it throws.
     */
    public GetRideStatusesQuery build() {
      Utils.checkNotNull(rideId, "rideId == null");
      // The constructor checks the same value again, so both ways of creating a query reject null.
      return new GetRideStatusesQuery(rideId);
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String rideId;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists variables in the order the
     * constructor adds them. transient leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Has no null check of its own; the only caller in this file passes a value it has already
     * checked.
     */
    Variables(@Nonnull String rideId) {
      this.rideId = rideId;
      // The key must match the variable name in the query text and the variableName in the
      // argument map of Data.$responseFields.
      this.valueMap.put("rideId", rideId);
    }

    @Nonnull
    public String rideId() {
      return rideId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot add or replace variables; it reflects the map the
      // constructor filled.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The name must match $rideId in the query text.
          writer.writeString("rideId", rideId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The field takes the argument rideId from the variable $rideId. A ride that is not found
     * comes back as null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("rideFindById", "rideFindById", new UnmodifiableMapBuilder<String, Object>(1)
        .put("rideId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "rideId")
          .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null; marshaller(), equals and hashCode each handle that case explicitly.
     */
    @Nullable
    public final RideFindById rideFindById;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable RideFindById rideFindById) {
      this.rideFindById = rideFindById;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing ride is written as an explicit null object rather than skipped, so the field
          // is still present when data is written back.
          writer.writeObject($responseFields[0], rideFindById != null ? rideFindById.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "rideFindById=" + rideFindById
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
        Data that = (Data) o;
        // Two Data objects with no ride are equal; otherwise RideFindById.equals decides.
        return ((this.rideFindById == null) ? (that.rideFindById == null) : this.rideFindById.equals(that.rideFindById));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: with no ride, h = 1 × 1000003 = 1000003, and XOR with 0 keeps 1000003, so every
        // empty result has the same hash.
        h ^= (rideFindById == null) ? 0 : rideFindById.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper per Data.Mapper, reused on each map call.
       */
      final RideFindById.Mapper rideFindByIdFieldMapper = new RideFindById.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the object through a nested ResponseReader and hands its fields to
        // RideFindById.Mapper.
        final RideFindById rideFindById = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RideFindById>() {
          @Override
          public RideFindById read(ResponseReader reader) {
            return rideFindByIdFieldMapper.map(reader);
          }
        });
        return new Data(rideFindById);
      }
    }
  }

  public static class RideFindById {
    /**
     * Ride is the only type condition listed; the value read for __typename decides whether the
     * fragment applies.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Ride"))
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RideFindById(@Nonnull String __typename, @Nonnull Fragments fragments) {
      // Rejecting null here makes a response without __typename fail during mapping rather than
      // later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writing __typename first and then the fragment's fields into the same writer puts them
          // all in one JSON object, the way the response holds them.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RideFindById{"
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
      if (o instanceof RideFindById) {
        RideFindById that = (RideFindById) o;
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
        // Multiplying before each XOR makes the result depend on field order; int overflow wraps
        // silently.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RideFindById> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public RideFindById map(ResponseReader reader) {
        // Must run before readConditional, which chooses the fragment from this object's
        // __typename.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            // conditionalType carries the type name read from the response, which Fragments.Mapper
            // tests against the fragment's possible types.
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new RideFindById(__typename, fragments);
      }
    }

    public static class Fragments {
      @Nonnull
      public final GraphQLFragment_Ride graphQLFragment_Ride;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull GraphQLFragment_Ride graphQLFragment_Ride) {
        // Required, so every RideFindById carries the full ride fragment.
        this.graphQLFragment_Ride = Utils.checkNotNull(graphQLFragment_Ride, "graphQLFragment_Ride == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final GraphQLFragment_Ride $graphQLFragment_Ride = graphQLFragment_Ride;
            if ($graphQLFragment_Ride != null) {
              $graphQLFragment_Ride.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "graphQLFragment_Ride=" + graphQLFragment_Ride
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
          Fragments that = (Fragments) o;
          return this.graphQLFragment_Ride.equals(that.graphQLFragment_Ride);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= graphQLFragment_Ride.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        /**
         * Created once per mapper and reused on each call.
         */
        final GraphQLFragment_Ride.Mapper graphQLFragment_RideFieldMapper = new GraphQLFragment_Ride.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          // A type outside POSSIBLE_TYPES leaves this null, and the check below then throws.
          GraphQLFragment_Ride graphQLFragment_Ride = null;
          if (GraphQLFragment_Ride.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_Ride = graphQLFragment_RideFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(graphQLFragment_Ride, "graphQLFragment_Ride == null"));
        }
      }
    }
  }
}
