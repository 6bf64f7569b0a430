/*
 * Models one ride entry of a GraphQL response as an immutable object and converts it in both
 * directions. Mapper reads the twelve top-level entries of $responseFields by index and hands each
 * of the five nested selections to a wrapper mapper. Each wrapper (PickUpLocation,
 * DropOffLocation, Assistance, Mobility, Customer) reads its own __typename and then uses
 * readConditional and a Fragments.Mapper to build the spread fragment from that same object.
 * marshaller() walks the same indexes in the same order and delegates nested values to their own
 * marshallers, so the array, the mapper and the marshaller must change together. Every class
 * caches its toString and hashCode in volatile fields.
 */
package co.allevan.fragment;

import co.allevan.type.CustomType;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Immutable result of the GraphQLFragment_AvailableRidesListForMobileDriverType fragment: one ride
 * as offered to, or driven by, the driver.
 */
public class GraphQLFragment_AvailableRidesListForMobileDriverType implements GraphqlFragment {
  /**
   * This spreads GraphQLFragment_Location (which spreads GraphQLFragment_LocationGeometry),
   * GraphQLFragment_AssistanceSchema, GraphQLFragment_MobilityObj and
   * GraphQLFragment_CustomerSchema, so their definitions must travel in the same document.
   */
  public static final String FRAGMENT_DEFINITION = "fragment GraphQLFragment_AvailableRidesListForMobileDriverType on AvailableRidesListForMobileDriverType {\n"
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
      + "}";

  /**
   * The marshaller and the mapper reach these entries only by index, in the order of
   * FRAGMENT_DEFINITION: index 0 is __typename and index 11 is expectedTimeTravel.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("_id", "_id", null, false, CustomType.MONGOID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("riderCount", "riderCount", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("hasAttendant", "hasAttendant", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("pickUpLocation", "pickUpLocation", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("dropOffLocation", "dropOffLocation", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObjectList("assistance", "assistance", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObjectList("mobility", "mobility", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("customer", "customer", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("rideInitialPolyline", "rideInitialPolyline", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("expectedTimeTravel", "expectedTimeTravel", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * This list has one entry and cannot be modified. The Fragments mappers in this file test a
   * __typename against lists like this one before mapping a spread fragment.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "AvailableRidesListForMobileDriverType"));

  /**
   * Required. It is read from index 0 and checked non-null by the constructor, so equals and
   * hashCode call its methods without a null test.
   */
  @Nonnull
  public final String __typename;

  /**
   * The value comes from readCustomType for CustomType.MONGOID, so its runtime class is whatever
   * that scalar is read as. This class only calls its equals, hashCode and toString.
   */
  @Nonnull
  public final Object _id;

  /**
   * Read with readDouble, so a whole number also arrives as a Double. It is null when the response
   * has no status.
   */
  @Nullable
  public final Double status;

  @Nullable
  public final Double riderCount;

  /**
   * Boxed so that an absent value stays null instead of becoming false.
   */
  @Nullable
  public final Boolean hasAttendant;

  /**
   * Null when the response's pickUpLocation is null. When present, its constructor ensures it has
   * a non-null __typename and fragments.
   */
  @Nullable
  public final PickUpLocation pickUpLocation;

  @Nullable
  public final DropOffLocation dropOffLocation;

  /**
   * The list from the reader is kept without a copy. Null and empty are different values here, in
   * equals and in the marshalled output.
   */
  @Nullable
  public final List<Assistance> assistance;

  @Nullable
  public final List<Mobility> mobility;

  /**
   * Null when absent. Otherwise it is a wrapper whose fragments hold a
   * GraphQLFragment_CustomerSchema.
   */
  @Nullable
  public final Customer customer;

  /**
   * The encoded polyline of the ride's route.
   */
  @Nullable
  public final String rideInitialPolyline;

  /**
   * In seconds.
   */
  @Nullable
  public final Double expectedTimeTravel;

  /**
   * Filled on the first toString call and returned unchanged after that.
   */
  private volatile String $toString;

  /**
   * Holds a valid value only once $hashCodeMemoized is true.
   */
  private volatile int $hashCode;

  /**
   * Needed because a real hash may be 0, and a zero test would recompute it on every call. It is
   * written after $hashCode, so a thread that reads true also sees the stored hash.
   */
  private volatile boolean $hashCodeMemoized;

  /**
   * Only __typename and _id are required. A null list is stored as null, not turned into an empty
   * list.
   */
  public GraphQLFragment_AvailableRidesListForMobileDriverType(@Nonnull String __typename,
      @Nonnull Object _id, @Nullable Double status, @Nullable Double riderCount,
      @Nullable Boolean hasAttendant, @Nullable PickUpLocation pickUpLocation,
      @Nullable DropOffLocation dropOffLocation, @Nullable List<Assistance> assistance,
      @Nullable List<Mobility> mobility, @Nullable Customer customer,
      @Nullable String rideInitialPolyline, @Nullable Double expectedTimeTravel) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    // _id is the only value checked besides __typename. A response without it fails construction
    // with the message "_id == null".
    this._id = Utils.checkNotNull(_id, "_id == null");
    this.status = status;
    this.riderCount = riderCount;
    this.hasAttendant = hasAttendant;
    this.pickUpLocation = pickUpLocation;
    this.dropOffLocation = dropOffLocation;
    // Lists are stored by reference. Changing one after construction does not reset the cached
    // hashCode or toString, so callers must leave it unchanged.
    this.assistance = assistance;
    this.mobility = mobility;
    this.customer = customer;
    this.rideInitialPolyline = rideInitialPolyline;
    this.expectedTimeTravel = expectedTimeTravel;
  }

  /**
   * Returns a new marshaller on each call. When marshal runs it writes indexes 0 to 11 in the same
   * order Mapper reads them.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast works only because index 1 was built with forCustomType. Putting another kind
        // of entry there would throw ClassCastException here and in Mapper.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
        writer.writeDouble($responseFields[2], status);
        writer.writeDouble($responseFields[3], riderCount);
        writer.writeBoolean($responseFields[4], hasAttendant);
        // A null wrapper is written as null. Otherwise its own marshaller writes its __typename
        // and then the fields of its spread fragment.
        writer.writeObject($responseFields[5], pickUpLocation != null ? pickUpLocation.marshaller() : null);
        writer.writeObject($responseFields[6], dropOffLocation != null ? dropOffLocation.marshaller() : null);
        // A null list writes null, while an empty list still gets a ListWriter that writes zero
        // items. This keeps "missing" and "empty" distinct in the output.
        writer.writeList($responseFields[7], assistance != null ? new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (Assistance $item : assistance) {
              // Each item writes itself as one object, in list order.
              listItemWriter.writeObject($item.marshaller());
            }
          }
        } : null);
        writer.writeList($responseFields[8], mobility != null ? new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (Mobility $item : mobility) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        } : null);
        // Handled like the two locations: null stays null, and a present value marshals itself.
        writer.writeObject($responseFields[9], customer != null ? customer.marshaller() : null);
        writer.writeString($responseFields[10], rideInitialPolyline);
        // Written last because it is index 11, the final entry of the array.
        writer.writeDouble($responseFields[11], expectedTimeTravel);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Nested wrappers and lists print through their own toString, so the text nests. For
      // example: pickUpLocation=PickUpLocation{__typename=...,
      // fragments=Fragments{graphQLFragment_Location=...}}.
      $toString = "GraphQLFragment_AvailableRidesListForMobileDriverType{"
        + "__typename=" + __typename + ", "
        + "_id=" + _id + ", "
        + "status=" + status + ", "
        + "riderCount=" + riderCount + ", "
        + "hasAttendant=" + hasAttendant + ", "
        + "pickUpLocation=" + pickUpLocation + ", "
        + "dropOffLocation=" + dropOffLocation + ", "
        + "assistance=" + assistance + ", "
        + "mobility=" + mobility + ", "
        + "customer=" + customer + ", "
        + "rideInitialPolyline=" + rideInitialPolyline + ", "
        + "expectedTimeTravel=" + expectedTimeTravel
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof lets an object of this class or any subclass reach the field checks. Any other
    // object gives false.
    if (o instanceof GraphQLFragment_AvailableRidesListForMobileDriverType) {
      GraphQLFragment_AvailableRidesListForMobileDriverType that = (GraphQLFragment_AvailableRidesListForMobileDriverType) o;
      // _id is compared with its own equals, so the scalar's runtime class decides which ids
      // match. Double fields use Double.equals, so 0.0 and -0.0 differ while NaN equals NaN. Lists
      // are compared item by item, in order.
      return this.__typename.equals(that.__typename)
       && this._id.equals(that._id)
       && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
       && ((this.riderCount == null) ? (that.riderCount == null) : this.riderCount.equals(that.riderCount))
       && ((this.hasAttendant == null) ? (that.hasAttendant == null) : this.hasAttendant.equals(that.hasAttendant))
       && ((this.pickUpLocation == null) ? (that.pickUpLocation == null) : this.pickUpLocation.equals(that.pickUpLocation))
       && ((this.dropOffLocation == null) ? (that.dropOffLocation == null) : this.dropOffLocation.equals(that.dropOffLocation))
       && ((this.assistance == null) ? (that.assistance == null) : this.assistance.equals(that.assistance))
       && ((this.mobility == null) ? (that.mobility == null) : this.mobility.equals(that.mobility))
       && ((this.customer == null) ? (that.customer == null) : this.customer.equals(that.customer))
       && ((this.rideInitialPolyline == null) ? (that.rideInitialPolyline == null) : this.rideInitialPolyline.equals(that.rideInitialPolyline))
       && ((this.expectedTimeTravel == null) ? (that.expectedTimeTravel == null) : this.expectedTimeTravel.equals(that.expectedTimeTravel));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // After the first computation the stored value is returned without visiting the nested objects
    // again.
    if (!$hashCodeMemoized) {
      // Each of the twelve fields gets a multiply by 1000003 and then an XOR with its hash, or 0
      // for null, with int overflow wrapping. Even when every optional field is null, ten more
      // multiplies follow the _id step, so the result differs from a hash over __typename and _id
      // alone.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= _id.hashCode();
      h *= 1000003;
      h ^= (status == null) ? 0 : status.hashCode();
      h *= 1000003;
      h ^= (riderCount == null) ? 0 : riderCount.hashCode();
      h *= 1000003;
      h ^= (hasAttendant == null) ? 0 : hasAttendant.hashCode();
      h *= 1000003;
      h ^= (pickUpLocation == null) ? 0 : pickUpLocation.hashCode();
      h *= 1000003;
      h ^= (dropOffLocation == null) ? 0 : dropOffLocation.hashCode();
      h *= 1000003;
      h ^= (assistance == null) ? 0 : assistance.hashCode();
      h *= 1000003;
      h ^= (mobility == null) ? 0 : mobility.hashCode();
      h *= 1000003;
      h ^= (customer == null) ? 0 : customer.hashCode();
      h *= 1000003;
      h ^= (rideInitialPolyline == null) ? 0 : rideInitialPolyline.hashCode();
      h *= 1000003;
      h ^= (expectedTimeTravel == null) ? 0 : expectedTimeTravel.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Wrapper for the pickUpLocation selection: its __typename plus the Location fragment data.
   * Both fields are required.
   */
  public static class PickUpLocation {
    /**
     * Index 0 reads the wrapper's own __typename. Index 1 is a fragment entry keyed on __typename,
     * and its reader is given that type name as conditionalType. The listed name is the type
     * condition the spread was declared on.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Location"))
    };

    @Nonnull
    public final String __typename;

    /**
     * Never null: the constructor rejects null, and Fragments.Mapper throws when the type name
     * does not match.
     */
    @Nonnull
    public final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public PickUpLocation(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes __typename first. Then the fragments marshaller writes the fragment's fields into the
     * same writer, with no extra nesting level.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Includes the fragment holder, so one line shows both the type name and the full location
        // data.
        $toString = "PickUpLocation{"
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
      if (o instanceof PickUpLocation) {
        PickUpLocation that = (PickUpLocation) o;
        // A PickUpLocation only ever equals another PickUpLocation. The instanceof test names this
        // class, so a DropOffLocation with the same contents is never equal to it.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With two fields the result is (1000003 ^ __typename.hashCode()) * 1000003 ^
        // fragments.hashCode(), in 32-bit wrapping arithmetic.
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

    /**
     * Holds the one fragment spread into the pickUpLocation selection.
     */
    public static class Fragments {
      @Nonnull
      public final GraphQLFragment_Location graphQLFragment_Location;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull GraphQLFragment_Location graphQLFragment_Location) {
        this.graphQLFragment_Location = Utils.checkNotNull(graphQLFragment_Location, "graphQLFragment_Location == null");
      }

      /**
       * Delegates to GraphQLFragment_Location's marshaller on the caller's writer, so the location
       * fields sit beside the wrapper's __typename.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final GraphQLFragment_Location $graphQLFragment_Location = graphQLFragment_Location;
            if ($graphQLFragment_Location != null) {
              $graphQLFragment_Location.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "graphQLFragment_Location=" + graphQLFragment_Location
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
          // Equality depends only on the wrapped GraphQLFragment_Location.
          return this.graphQLFragment_Location.equals(that.graphQLFragment_Location);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= graphQLFragment_Location.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * A type outside GraphQLFragment_Location.POSSIBLE_TYPES leaves the value null, and
       * construction throws.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        /**
         * Created once per Fragments.Mapper and reused for every location that this mapper reads.
         */
        final GraphQLFragment_Location.Mapper graphQLFragment_LocationFieldMapper = new GraphQLFragment_Location.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          GraphQLFragment_Location graphQLFragment_Location = null;
          // conditionalType is the __typename value read through $responseFields[1]. A read
          // happens only when that name is in GraphQLFragment_Location.POSSIBLE_TYPES.
          if (GraphQLFragment_Location.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_Location = graphQLFragment_LocationFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(graphQLFragment_Location, "graphQLFragment_Location == null"));
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PickUpLocation> {
      /**
       * Built once with this mapper. The ride Mapper creates PickUpLocation.Mapper once, so one
       * chain of mappers serves every ride that mapper reads.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PickUpLocation map(ResponseReader reader) {
        // Both entries use the __typename key, so the same type name fills the wrapper's field and
        // chooses the fragment.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            // Passes on the reader it was given, so the fragment's fields are read from this same
            // object, next to __typename.
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        // Throws if __typename was null or if fragments came back null.
        return new PickUpLocation(__typename, fragments);
      }
    }
  }

  /**
   * Same layout and rules as PickUpLocation, for the dropOffLocation selection.
   */
  public static class DropOffLocation {
    /**
     * Same entries as PickUpLocation's array, but a separate array. The marshaller and mapper
     * below index into this one.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Location"))
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public DropOffLocation(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DropOffLocation{"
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
      if (o instanceof DropOffLocation) {
        DropOffLocation that = (DropOffLocation) o;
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
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static class Fragments {
      @Nonnull
      public final GraphQLFragment_Location graphQLFragment_Location;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull GraphQLFragment_Location graphQLFragment_Location) {
        this.graphQLFragment_Location = Utils.checkNotNull(graphQLFragment_Location, "graphQLFragment_Location == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final GraphQLFragment_Location $graphQLFragment_Location = graphQLFragment_Location;
            if ($graphQLFragment_Location != null) {
              $graphQLFragment_Location.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "graphQLFragment_Location=" + graphQLFragment_Location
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
          return this.graphQLFragment_Location.equals(that.graphQLFragment_Location);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= graphQLFragment_Location.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Uses the same type test and failure as the pick-up version. Nothing in the mapping chain
       * catches the failure, so a drop-off with a non-matching type stops the whole ride from
       * being mapped.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final GraphQLFragment_Location.Mapper graphQLFragment_LocationFieldMapper = new GraphQLFragment_Location.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          GraphQLFragment_Location graphQLFragment_Location = null;
          if (GraphQLFragment_Location.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_Location = graphQLFragment_LocationFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(graphQLFragment_Location, "graphQLFragment_Location == null"));
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DropOffLocation> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public DropOffLocation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Uses index 1 of DropOffLocation's own array, whose conditional reader receives this
        // object's __typename.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        // Like the pick-up wrapper, it ends with both fields non-null or with an exception.
        return new DropOffLocation(__typename, fragments);
      }
    }
  }

  /**
   * One assistance entry carrying the AssistanceSchema fragment. Same rules as PickUpLocation.
   */
  public static class Assistance {
    /**
     * Index 1 names AssistanceSchema as the type condition, the same name listed in
     * GraphQLFragment_AssistanceSchema.POSSIBLE_TYPES.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("AssistanceSchema"))
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Assistance(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // GraphQLFragment_AssistanceSchema's marshaller starts by writing its own __typename
          // under the same key. __typename is therefore written twice, with the same value that
          // both were read from.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Assistance{"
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
      if (o instanceof Assistance) {
        Assistance that = (Assistance) o;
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
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static class Fragments {
      @Nonnull
      public final GraphQLFragment_AssistanceSchema graphQLFragment_AssistanceSchema;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(
          @Nonnull GraphQLFragment_AssistanceSchema graphQLFragment_AssistanceSchema) {
        this.graphQLFragment_AssistanceSchema = Utils.checkNotNull(graphQLFragment_AssistanceSchema, "graphQLFragment_AssistanceSchema == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final GraphQLFragment_AssistanceSchema $graphQLFragment_AssistanceSchema = graphQLFragment_AssistanceSchema;
            if ($graphQLFragment_AssistanceSchema != null) {
              $graphQLFragment_AssistanceSchema.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "graphQLFragment_AssistanceSchema=" + graphQLFragment_AssistanceSchema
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
          return this.graphQLFragment_AssistanceSchema.equals(that.graphQLFragment_AssistanceSchema);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= graphQLFragment_AssistanceSchema.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        /**
         * One instance serves every assistance item in the list, because the wrapper Mapper
         * holding it is created once per ride Mapper.
         */
        final GraphQLFragment_AssistanceSchema.Mapper graphQLFragment_AssistanceSchemaFieldMapper = new GraphQLFragment_AssistanceSchema.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          GraphQLFragment_AssistanceSchema graphQLFragment_AssistanceSchema = null;
          // Example: an item with __typename "AssistanceSchema" matches the list, so its category,
          // type and instruction are read. An item with any other type name skips the read and
          // leaves null, and the check below throws.
          if (GraphQLFragment_AssistanceSchema.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_AssistanceSchema = graphQLFragment_AssistanceSchemaFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(graphQLFragment_AssistanceSchema, "graphQLFragment_AssistanceSchema == null"));
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Assistance> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Assistance map(ResponseReader reader) {
        // Reads __typename once for the wrapper. GraphQLFragment_AssistanceSchema.Mapper reads the
        // same key again for the fragment.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        // Each assistance list element becomes one of these, with a non-null fragment or an
        // exception.
        return new Assistance(__typename, fragments);
      }
    }
  }

  /**
   * One mobility entry carrying the MobilityObj fragment. Same rules as PickUpLocation.
   */
  public static class Mobility {
    /**
     * MobilityObj is the only type condition for this spread.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("MobilityObj"))
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Mobility(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mobility{"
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
      if (o instanceof Mobility) {
        Mobility that = (Mobility) o;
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
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static class Fragments {
      @Nonnull
      public final GraphQLFragment_MobilityObj graphQLFragment_MobilityObj;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull GraphQLFragment_MobilityObj graphQLFragment_MobilityObj) {
        this.graphQLFragment_MobilityObj = Utils.checkNotNull(graphQLFragment_MobilityObj, "graphQLFragment_MobilityObj == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final GraphQLFragment_MobilityObj $graphQLFragment_MobilityObj = graphQLFragment_MobilityObj;
            if ($graphQLFragment_MobilityObj != null) {
              $graphQLFragment_MobilityObj.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "graphQLFragment_MobilityObj=" + graphQLFragment_MobilityObj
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
          return this.graphQLFragment_MobilityObj.equals(that.graphQLFragment_MobilityObj);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= graphQLFragment_MobilityObj.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        /**
         * Reused for every mobility item in the list.
         */
        final GraphQLFragment_MobilityObj.Mapper graphQLFragment_MobilityObjFieldMapper = new GraphQLFragment_MobilityObj.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          GraphQLFragment_MobilityObj graphQLFragment_MobilityObj = null;
          // A read happens only when __typename is in GraphQLFragment_MobilityObj.POSSIBLE_TYPES.
          // Otherwise the null reaches checkNotNull and mapping fails.
          if (GraphQLFragment_MobilityObj.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_MobilityObj = graphQLFragment_MobilityObjFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(graphQLFragment_MobilityObj, "graphQLFragment_MobilityObj == null"));
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Mobility> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Mobility map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The conditional reader gets this object's __typename and the same reader, so the
        // MobilityObj fields come from this list element.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Mobility(__typename, fragments);
      }
    }
  }

  /**
   * Wrapper for the customer selection carrying the CustomerSchema fragment. Same rules as
   * PickUpLocation.
   */
  public static class Customer {
    /**
     * CustomerSchema is the type condition for this spread.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("CustomerSchema"))
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Customer(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Customer{"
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
      if (o instanceof Customer) {
        Customer that = (Customer) o;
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
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static class Fragments {
      @Nonnull
      public final GraphQLFragment_CustomerSchema graphQLFragment_CustomerSchema;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull GraphQLFragment_CustomerSchema graphQLFragment_CustomerSchema) {
        this.graphQLFragment_CustomerSchema = Utils.checkNotNull(graphQLFragment_CustomerSchema, "graphQLFragment_CustomerSchema == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final GraphQLFragment_CustomerSchema $graphQLFragment_CustomerSchema = graphQLFragment_CustomerSchema;
            if ($graphQLFragment_CustomerSchema != null) {
              $graphQLFragment_CustomerSchema.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "graphQLFragment_CustomerSchema=" + graphQLFragment_CustomerSchema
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
          return this.graphQLFragment_CustomerSchema.equals(that.graphQLFragment_CustomerSchema);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= graphQLFragment_CustomerSchema.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final GraphQLFragment_CustomerSchema.Mapper graphQLFragment_CustomerSchemaFieldMapper = new GraphQLFragment_CustomerSchema.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          GraphQLFragment_CustomerSchema graphQLFragment_CustomerSchema = null;
          // A read happens only when __typename is in
          // GraphQLFragment_CustomerSchema.POSSIBLE_TYPES. For any other name mapping fails rather
          // than producing a Customer without data.
          if (GraphQLFragment_CustomerSchema.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_CustomerSchema = graphQLFragment_CustomerSchemaFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(graphQLFragment_CustomerSchema, "graphQLFragment_CustomerSchema == null"));
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Customer> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Customer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the CustomerSchema fields from the same customer object that supplied __typename.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Customer(__typename, fragments);
      }
    }
  }

  /**
   * Turns a response object into GraphQLFragment_AvailableRidesListForMobileDriverType. The nested
   * mappers are created once per Mapper and shared by every list item and object it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<GraphQLFragment_AvailableRidesListForMobileDriverType> {
    /**
     * These mappers hold nothing but other mapper objects, so one instance can read every nested
     * object and list item in turn.
     */
    final PickUpLocation.Mapper pickUpLocationFieldMapper = new PickUpLocation.Mapper();

    final DropOffLocation.Mapper dropOffLocationFieldMapper = new DropOffLocation.Mapper();

    final Assistance.Mapper assistanceFieldMapper = new Assistance.Mapper();

    final Mobility.Mapper mobilityFieldMapper = new Mobility.Mapper();

    final Customer.Mapper customerFieldMapper = new Customer.Mapper();

    @Override
    public GraphQLFragment_AvailableRidesListForMobileDriverType map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Uses the cast index-1 entry so the reader converts the value as CustomType.MONGOID.
      final Object _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final Double status = reader.readDouble($responseFields[2]);
      final Double riderCount = reader.readDouble($responseFields[3]);
      final Boolean hasAttendant = reader.readBoolean($responseFields[4]);
      // The ObjectReader runs only when the response has an object under pickUpLocation. Otherwise
      // readObject returns null and no nested mapper runs.
      final PickUpLocation pickUpLocation = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<PickUpLocation>() {
        @Override
        public PickUpLocation read(ResponseReader reader) {
          return pickUpLocationFieldMapper.map(reader);
        }
      });
      final DropOffLocation dropOffLocation = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<DropOffLocation>() {
        @Override
        public DropOffLocation read(ResponseReader reader) {
          return dropOffLocationFieldMapper.map(reader);
        }
      });
      // Each element goes through listItemReader.readObject and the shared assistanceFieldMapper,
      // in response order. A null assistance value gives a null list, not an empty one.
      final List<Assistance> assistance = reader.readList($responseFields[7], new ResponseReader.ListReader<Assistance>() {
        @Override
        public Assistance read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Assistance>() {
            @Override
            public Assistance read(ResponseReader reader) {
              return assistanceFieldMapper.map(reader);
            }
          });
        }
      });
      // Read like assistance, with each element passed through mobilityFieldMapper.
      final List<Mobility> mobility = reader.readList($responseFields[8], new ResponseReader.ListReader<Mobility>() {
        @Override
        public Mobility read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Mobility>() {
            @Override
            public Mobility read(ResponseReader reader) {
              return mobilityFieldMapper.map(reader);
            }
          });
        }
      });
      // Read like the two locations: the nested mapper runs only for a present object.
      final Customer customer = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Customer>() {
        @Override
        public Customer read(ResponseReader reader) {
          return customerFieldMapper.map(reader);
        }
      });
      // Kept as the string read from the response. Nothing here decodes it.
      final String rideInitialPolyline = reader.readString($responseFields[10]);
      final Double expectedTimeTravel = reader.readDouble($responseFields[11]);
      // Arguments follow the constructor's parameter order, which matches the index order. A null
      // __typename or _id read above makes this call throw, and the nested values already built
      // are discarded.
      return new GraphQLFragment_AvailableRidesListForMobileDriverType(__typename, _id, status, riderCount, hasAttendant, pickUpLocation, dropOffLocation, assistance, mobility, customer, rideInitialPolyline, expectedTimeTravel);
    }
  }
}
