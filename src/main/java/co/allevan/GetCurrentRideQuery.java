/*
 * Defines a query with no variables that fetches the driver's active ride and turns the response
 * into immutable value objects. Data.Mapper reads the nullable activeRideForDriver object, and
 * ActiveRideForDriver.Mapper reads its __typename. It then hands that type name to
 * Fragments.Mapper, which maps the ride fields through the fragment's own mapper only when the
 * type is one the fragment accepts. Each marshaller walks the same tree in reverse, writing the
 * objects back through a ResponseWriter. Every value class memoizes its toString and hashCode in
 * volatile fields, which holds because all their data fields are final.
 */
package co.allevan;

import co.allevan.fragment.GraphQLFragment_AvailableRidesListForMobileDriverType;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Every instance carries the same empty variables, so every build of this query asks the server
 * for the same thing.
 */
public final class GetCurrentRideQuery implements Query<GetCurrentRideQuery.Data, GetCurrentRideQuery.Data, Operation.Variables> {
  /**
   * Holds only the operation itself; the fragment bodies it depends on are appended in
   * QUERY_DOCUMENT so that one string can be sent as a complete request.
   */
  public static final String OPERATION_DEFINITION = "query getCurrentRide {\n"
      + "  activeRideForDriver {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_AvailableRidesListForMobileDriverType\n"
      + "  }\n"
      + "}";

  /**
   * The ride fragment spreads Location, AssistanceSchema, MobilityObj and CustomerSchema, and
   * Location in turn spreads LocationGeometry, so all six fragment definitions must stay in this
   * string for every spread to resolve.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION
        + "\n"
        + "fragment GraphQLFragment_LocationGeometry on LocationGeometry {\n"
        + "  __typename\n"
        + "  coordinates\n"
        + "}"
      + "\n"
      + "fragment GraphQLFragment_Location on Location {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  fullAddress\n"
      + "  note\n"
      + "  street\n"
      + "  unit\n"
      + "  geometry {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_LocationGeometry\n"
      + "  }\n"
      + "}"
      + "\n"
      + "fragment GraphQLFragment_AvailableRidesListForMobileDriverType on AvailableRidesListForMobileDriverType {\n"
      + "  __typename\n"
      + "  _id\n"
      + "  status\n"
      + "  riderCount\n"
      + "  hasAttendant\n"
      + "  pickUpLocation {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_Location\n"
      + "  }\n"
      + "  dropOffLocation {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_Location\n"
      + "  }\n"
      + "  assistance {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_AssistanceSchema\n"
      + "  }\n"
      + "  mobility {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_MobilityObj\n"
      + "  }\n"
      + "  customer {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_CustomerSchema\n"
      + "  }\n"
      + "  rideInitialPolyline\n"
      + "  expectedTimeTravel\n"
      + "}"
      + "\n"
      + "fragment GraphQLFragment_AssistanceSchema on AssistanceSchema {\n"
      + "  __typename\n"
      + "  category\n"
      + "  type\n"
      + "  instruction\n"
      + "}"
      + "\n"
      + "fragment GraphQLFragment_MobilityObj on MobilityObj {\n"
      + "  __typename\n"
      + "  type\n"
      + "  name\n"
      + "  driverNotes\n"
      + "}"
      + "\n"
      + "fragment GraphQLFragment_CustomerSchema on CustomerSchema {\n"
      + "  __typename\n"
      + "  name\n"
      + "  countryCode\n"
      + "  phoneNumber\n"
      + "}";

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "getCurrentRide";
    }
  };

  /**
   * The operation declares no parameters, so the shared empty variables object is returned and
   * nothing is sent as input.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override public String operationId() {
    return "26af1168b13152f675d1d49f0f53b2ef8390614177cc01d5490b775a41e32f2b";
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data serves as both the raw and the wrapped result type, so no conversion happens here.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  @Override public Operation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call; the mapper builds its child mapper once and reuses it for
   * nested objects.
   */
  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Has no setters because the query takes no input; build just creates a new instance.
   */
  public static final class Builder {
    Builder() {
    }

    public GetCurrentRideQuery build() {
      return new GetCurrentRideQuery();
    }
  }

  /**
   * Root of the response; activeRideForDriver is null when the server returns null for the field,
   * for example when there is no current ride.
   */
  public static class Data implements Operation.Data {
    /**
     * The true flag marks the field optional, so a JSON null maps to a null field instead of
     * failing the read.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("activeRideForDriver", "activeRideForDriver", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable public final ActiveRideForDriver activeRideForDriver;

    public Data(@Nullable ActiveRideForDriver activeRideForDriver) {
      this.activeRideForDriver = activeRideForDriver;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          // Passes null rather than a marshaller when there is no ride, so writing the object back
          // keeps the null.
          writer.writeObject($responseFields[0], activeRideForDriver != null ? activeRideForDriver.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first toString call and reused; two threads racing may both build it, but they
     * produce the same text.
     */
    private volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "activeRideForDriver=" + activeRideForDriver + "}";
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
        return ((this.activeRideForDriver == null) ? (that.activeRideForDriver == null) : this.activeRideForDriver.equals(that.activeRideForDriver));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With no ride the hash is 1 * 1000003 ^ 0 = 1000003; caching is sound because the only
      // field is final.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (activeRideForDriver == null) ? 0 : activeRideForDriver.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ActiveRideForDriver.Mapper activeRideForDriverFieldMapper = new ActiveRideForDriver.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous reader delegates to the single mapper held in the field, so mapping a
        // nested ride does not allocate a new mapper each time.
        final ActiveRideForDriver activeRideForDriver = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ActiveRideForDriver>() {
          @Override
          public ActiveRideForDriver read(ResponseReader reader) {
            return activeRideForDriverFieldMapper.map(reader);
          }
        });
        return new Data(activeRideForDriver);
      }
    }
  }

  /**
   * Holds only the concrete type name and the fragment data; callers reach ride fields such as
   * status or locations through fragments.
   */
  public static class ActiveRideForDriver {
    /**
     * Both entries use the response name __typename: the first reads the type string, the second
     * is a fragment condition listing the type names the fragment applies to, which
     * readConditional uses to pass that type name on.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("AvailableRidesListForMobileDriverType"))
    };

    @Nonnull public final String __typename;

    @Nonnull public final Fragments fragments;

    public ActiveRideForDriver(@Nonnull String __typename, @Nonnull Fragments fragments) {
      // checkNotNull throws on null, so a response lacking __typename or fragment data never
      // produces an instance.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes its own fields into the same writer, placing them beside
          // __typename just as they appear flattened in the JSON object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    private volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ActiveRideForDriver{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ActiveRideForDriver) {
        ActiveRideForDriver that = (ActiveRideForDriver) o;
        return ((this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash; the multiply between steps
      // makes the result depend on field order.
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

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<ActiveRideForDriver> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public ActiveRideForDriver map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The callback receives the type name read from the response along with the reader, and
        // passes both to the fragments mapper.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public  Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new ActiveRideForDriver(__typename, fragments);
      }
    }

    /**
     * Groups the fragment data spread into the ride object; here the only fragment is the
     * ride-list fragment.
     */
    public static class Fragments {
      @Nonnull public final GraphQLFragment_AvailableRidesListForMobileDriverType graphQLFragment_AvailableRidesListForMobileDriverType;

      public Fragments(@Nonnull GraphQLFragment_AvailableRidesListForMobileDriverType graphQLFragment_AvailableRidesListForMobileDriverType) {
        this.graphQLFragment_AvailableRidesListForMobileDriverType = Utils.checkNotNull(graphQLFragment_AvailableRidesListForMobileDriverType, "graphQLFragment_AvailableRidesListForMobileDriverType == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override public void marshal(ResponseWriter writer) {
            if (graphQLFragment_AvailableRidesListForMobileDriverType != null) {
              graphQLFragment_AvailableRidesListForMobileDriverType.marshaller().marshal(writer);
            }
          }
        };
      }

      private volatile String $toString;

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "graphQLFragment_AvailableRidesListForMobileDriverType=" + graphQLFragment_AvailableRidesListForMobileDriverType + "}";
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
          return ((this.graphQLFragment_AvailableRidesListForMobileDriverType.equals(that.graphQLFragment_AvailableRidesListForMobileDriverType)));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= graphQLFragment_AvailableRidesListForMobileDriverType.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final GraphQLFragment_AvailableRidesListForMobileDriverType.Mapper graphQLFragment_AvailableRidesListForMobileDriverTypeFieldMapper = new GraphQLFragment_AvailableRidesListForMobileDriverType.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          GraphQLFragment_AvailableRidesListForMobileDriverType graphQLFragment_AvailableRidesListForMobileDriverType = null;
          // If the response's type name is not in the fragment's POSSIBLE_TYPES, the variable
          // stays null and the checkNotNull below throws, so a ride of another type fails mapping
          // rather than yielding empty fragments.
          if (GraphQLFragment_AvailableRidesListForMobileDriverType.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_AvailableRidesListForMobileDriverType = graphQLFragment_AvailableRidesListForMobileDriverTypeFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(graphQLFragment_AvailableRidesListForMobileDriverType, "graphQLFragment_AvailableRidesListForMobileDriverType == null"));
        }
      }
    }
  }
}
