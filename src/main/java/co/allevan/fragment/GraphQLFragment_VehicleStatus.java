/*
 * Reads one vehicle-status GraphQL fragment from a response into a Java value with final fields,
 * and writes that value back out. The Mapper at the end reads every field from a ResponseReader,
 * by index into the static ResponseField table. It hands the capacity list, the provider list and
 * the location object to the mappers of three nested classes. Each of those reads __typename and
 * then passes the object body to another fragment's mapper, but only when the resolved type name
 * matches that fragment. marshaller() walks the same table in the same order to write through a
 * ResponseWriter, and each value class caches its toString text and hash in volatile fields on
 * first use.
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

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import static com.apollographql.apollo.api.internal.Utils.checkNotNull;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.unmodifiableList;

/**
 * Value for one VehiclesStatus object; implementing GraphqlFragment lets it be written back
 * through the Apollo ResponseWriter API via marshaller().
 */
public class GraphQLFragment_VehicleStatus implements GraphqlFragment {
  /**
   * GraphQL text of the fragment, selecting fields in the same order as $responseFields; the three
   * nested selections spread other fragments, whose definitions the same GraphQL document must
   * also contain for the spreads to resolve.
   */
  public static final String FRAGMENT_DEFINITION = "fragment GraphQLFragment_VehicleStatus on VehiclesStatus {\n"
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
      + "}";

  /**
   * Field table shared by marshaller() and Mapper.map(), both of which address it by index: slot 0
   * is __typename, slot 1 is _id, and so on up to slot 19, isOccupied, so inserting or reordering
   * an entry shifts every later index in both places. The fourth argument is the optional flag;
   * only __typename and _id are non-optional, matching the two constructor arguments checked for
   * null. The casts to CustomTypeField at slots 1 and 6 hold only because those entries are built
   * with forCustomType.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.MONGOID, emptyList()),
      ResponseField.forString("vehicleType", "vehicleType", null, true, emptyList()),
      ResponseField.forString("fleetId", "fleetId", null, true, emptyList()),
      ResponseField.forBoolean("active", "active", null, true, emptyList()),
      ResponseField.forCustomList("orgId", "orgId", null, true, emptyList()),
      ResponseField.forCustomType("driverId", "driverId", null, true, CustomType.MONGOID, emptyList()),
      ResponseField.forString("model", "model", null, true, emptyList()),
      ResponseField.forString("make", "make", null, true, emptyList()),
      ResponseField.forDouble("year", "year", null, true, emptyList()),
      ResponseField.forObjectList("capacity", "capacity", null, true, emptyList()),
      ResponseField.forString("licensePlate", "licensePlate", null, true, emptyList()),
      ResponseField.forString("type", "type", null, true, emptyList()),
      ResponseField.forObjectList("organizationProviders", "organizationProviders", null, true, emptyList()),
      ResponseField.forString("note", "note", null, true, emptyList()),
      ResponseField.forString("img", "img", null, true, emptyList()),
      ResponseField.forObject("currentLocation", "currentLocation", null, true, emptyList()),
      ResponseField.forDouble("speed", "speed", null, true, emptyList()),
      ResponseField.forDouble("bearing", "bearing", null, true, emptyList()),
      ResponseField.forBoolean("isOccupied", "isOccupied", null, true, emptyList())
  };

  /**
   * Single-entry, unmodifiable list naming the schema type this fragment is defined on; the nested
   * Fragments mappers below test the same kind of list on other fragment classes before mapping a
   * body.
   */
  public static final List<String> POSSIBLE_TYPES = unmodifiableList(asList(
      "VehiclesStatus"));

  @Nonnull
  public final String __typename;

  /**
   * Required id of custom type CustomType.MONGOID; equals and hashCode call its methods with no
   * null check, relying on the constructor's check.
   */
  @Nonnull
  public final Object _id;

  @Nullable
  public final String vehicleType;

  @Nullable
  public final String fleetId;

  @Nullable
  public final Boolean active;

  /**
   * Elements are read and written as CustomType.MONGOID values, so their runtime class depends on
   * how that custom type is mapped in the client.
   */
  @Nullable
  public final List<Object> orgId;

  @Nullable
  public final Object driverId;

  @Nullable
  public final String model;

  @Nullable
  public final String make;

  /**
   * Read with readDouble, so even whole-number years are held as Double; compare with equals, not
   * ==.
   */
  @Nullable
  public final Double year;

  /**
   * Null when the response has no capacity list; otherwise one Capacity per element, in response
   * order.
   */
  @Nullable
  public final List<Capacity> capacity;

  @Nullable
  public final String licensePlate;

  @Nullable
  public final String type;

  @Nullable
  public final List<OrganizationProvider> organizationProviders;

  @Nullable
  public final String note;

  @Nullable
  public final String img;

  /**
   * Single nested object rather than a list, so it is read and written with the object calls, not
   * the list calls.
   */
  @Nullable
  public final CurrentLocation currentLocation;

  @Nullable
  public final Double speed;

  @Nullable
  public final Double bearing;

  @Nullable
  public final Boolean isOccupied;

  /**
   * Cached toString text, built on first call; volatile so a string stored by one thread is seen
   * by others.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * Set only after $hashCode is stored; since both are volatile, a thread that reads true here
   * also sees the stored hash, not the default 0.
   */
  private volatile boolean $hashCodeMemoized;

  /**
   * Only __typename and _id are checked; every other argument, including null or empty lists, is
   * stored as given.
   */
  public GraphQLFragment_VehicleStatus(@Nonnull String __typename, @Nonnull Object _id,
      @Nullable String vehicleType, @Nullable String fleetId, @Nullable Boolean active,
      @Nullable List<Object> orgId, @Nullable Object driverId, @Nullable String model,
      @Nullable String make, @Nullable Double year, @Nullable List<Capacity> capacity,
      @Nullable String licensePlate, @Nullable String type,
      @Nullable List<OrganizationProvider> organizationProviders, @Nullable String note,
      @Nullable String img, @Nullable CurrentLocation currentLocation, @Nullable Double speed,
      @Nullable Double bearing, @Nullable Boolean isOccupied) {
    // checkNotNull throws a NullPointerException with the given message, so a response lacking
    // either required field fails here rather than later.
    this.__typename = checkNotNull(__typename, "__typename == null");
    this._id = checkNotNull(_id, "_id == null");
    this.vehicleType = vehicleType;
    this.fleetId = fleetId;
    this.active = active;
    // Lists are kept by reference, not copied; the cached toString and hashCode capture their
    // contents at first call, so callers should not change them after construction.
    this.orgId = orgId;
    this.driverId = driverId;
    this.model = model;
    this.make = make;
    this.year = year;
    this.capacity = capacity;
    this.licensePlate = licensePlate;
    this.type = type;
    this.organizationProviders = organizationProviders;
    this.note = note;
    this.img = img;
    this.currentLocation = currentLocation;
    this.speed = speed;
    this.bearing = bearing;
    this.isOccupied = isOccupied;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Returns a fresh marshaller on each call; it reads the fields only when marshal runs and
    // writes slots 0 to 19 in order, the same order Mapper reads them.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // writeCustom takes the custom-type field kind, hence the cast; the same holds for slot 6
        // below.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
        writer.writeString($responseFields[2], vehicleType);
        writer.writeString($responseFields[3], fleetId);
        writer.writeBoolean($responseFields[4], active);
        // A null list is passed on as a null ListWriter so the field is written as null; an empty
        // list instead writes a list with no items.
        writer.writeList($responseFields[5], orgId != null ? new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : orgId) {
              // Each element is written as a CustomType.MONGOID value, mirroring how Mapper reads
              // them.
              listItemWriter.writeCustom(CustomType.MONGOID, $item);
            }
          }
        } : null);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], driverId);
        writer.writeString($responseFields[7], model);
        writer.writeString($responseFields[8], make);
        writer.writeDouble($responseFields[9], year);
        writer.writeList($responseFields[10], capacity != null ? new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (Capacity $item : capacity) {
              // Each Capacity writes its own __typename and then its spread fragment's fields into
              // the item object.
              listItemWriter.writeObject($item.marshaller());
            }
          }
        } : null);
        writer.writeString($responseFields[11], licensePlate);
        writer.writeString($responseFields[12], type);
        writer.writeList($responseFields[13], organizationProviders != null ? new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (OrganizationProvider $item : organizationProviders) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        } : null);
        writer.writeString($responseFields[14], note);
        writer.writeString($responseFields[15], img);
        // Same null rule as the lists: a missing location is written as null rather than as an
        // empty object.
        writer.writeObject($responseFields[16], currentLocation != null ? currentLocation.marshaller() : null);
        writer.writeDouble($responseFields[17], speed);
        writer.writeDouble($responseFields[18], bearing);
        writer.writeBoolean($responseFields[19], isOccupied);
      }
    };
  }

  @Override
  public String toString() {
    // Checks and builds without a lock; concurrent first calls may both build the string, and
    // since fields are final they produce equal text.
    if ($toString == null) {
      $toString = "GraphQLFragment_VehicleStatus{"
        + "__typename=" + __typename + ", "
        + "_id=" + _id + ", "
        + "vehicleType=" + vehicleType + ", "
        + "fleetId=" + fleetId + ", "
        + "active=" + active + ", "
        + "orgId=" + orgId + ", "
        + "driverId=" + driverId + ", "
        + "model=" + model + ", "
        + "make=" + make + ", "
        + "year=" + year + ", "
        + "capacity=" + capacity + ", "
        + "licensePlate=" + licensePlate + ", "
        + "type=" + type + ", "
        + "organizationProviders=" + organizationProviders + ", "
        + "note=" + note + ", "
        + "img=" + img + ", "
        + "currentLocation=" + currentLocation + ", "
        + "speed=" + speed + ", "
        + "bearing=" + bearing + ", "
        + "isOccupied=" + isOccupied
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof also accepts subclasses, since this class is not final.
    if (o instanceof GraphQLFragment_VehicleStatus) {
      GraphQLFragment_VehicleStatus that = (GraphQLFragment_VehicleStatus) o;
      // Compares every field and treats two nulls as equal; lists compare with List.equals,
      // element by element in order, so the same capacity entries in a different order make two
      // statuses unequal.
      return this.__typename.equals(that.__typename)
       && this._id.equals(that._id)
       && ((this.vehicleType == null) ? (that.vehicleType == null) : this.vehicleType.equals(that.vehicleType))
       && ((this.fleetId == null) ? (that.fleetId == null) : this.fleetId.equals(that.fleetId))
       && ((this.active == null) ? (that.active == null) : this.active.equals(that.active))
       && ((this.orgId == null) ? (that.orgId == null) : this.orgId.equals(that.orgId))
       && ((this.driverId == null) ? (that.driverId == null) : this.driverId.equals(that.driverId))
       && ((this.model == null) ? (that.model == null) : this.model.equals(that.model))
       && ((this.make == null) ? (that.make == null) : this.make.equals(that.make))
       && ((this.year == null) ? (that.year == null) : this.year.equals(that.year))
       && ((this.capacity == null) ? (that.capacity == null) : this.capacity.equals(that.capacity))
       && ((this.licensePlate == null) ? (that.licensePlate == null) : this.licensePlate.equals(that.licensePlate))
       && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
       && ((this.organizationProviders == null) ? (that.organizationProviders == null) : this.organizationProviders.equals(that.organizationProviders))
       && ((this.note == null) ? (that.note == null) : this.note.equals(that.note))
       && ((this.img == null) ? (that.img == null) : this.img.equals(that.img))
       && ((this.currentLocation == null) ? (that.currentLocation == null) : this.currentLocation.equals(that.currentLocation))
       && ((this.speed == null) ? (that.speed == null) : this.speed.equals(that.speed))
       && ((this.bearing == null) ? (that.bearing == null) : this.bearing.equals(that.bearing))
       && ((this.isOccupied == null) ? (that.isOccupied == null) : this.isOccupied.equals(that.isOccupied));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines fields in the same order equals checks them, so equal values give equal hashes; int
    // multiplication wraps silently on overflow as part of the mixing.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Start: h = 1 * 1000003 = 1000003, then XOR with the hash of __typename; each later step
      // multiplies by 1000003 again before XORing the next field, and a null field adds 0.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= _id.hashCode();
      h *= 1000003;
      h ^= (vehicleType == null) ? 0 : vehicleType.hashCode();
      h *= 1000003;
      h ^= (fleetId == null) ? 0 : fleetId.hashCode();
      h *= 1000003;
      h ^= (active == null) ? 0 : active.hashCode();
      h *= 1000003;
      h ^= (orgId == null) ? 0 : orgId.hashCode();
      h *= 1000003;
      h ^= (driverId == null) ? 0 : driverId.hashCode();
      h *= 1000003;
      h ^= (model == null) ? 0 : model.hashCode();
      h *= 1000003;
      h ^= (make == null) ? 0 : make.hashCode();
      h *= 1000003;
      h ^= (year == null) ? 0 : year.hashCode();
      h *= 1000003;
      h ^= (capacity == null) ? 0 : capacity.hashCode();
      h *= 1000003;
      h ^= (licensePlate == null) ? 0 : licensePlate.hashCode();
      h *= 1000003;
      h ^= (type == null) ? 0 : type.hashCode();
      h *= 1000003;
      h ^= (organizationProviders == null) ? 0 : organizationProviders.hashCode();
      h *= 1000003;
      h ^= (note == null) ? 0 : note.hashCode();
      h *= 1000003;
      h ^= (img == null) ? 0 : img.hashCode();
      h *= 1000003;
      h ^= (currentLocation == null) ? 0 : currentLocation.hashCode();
      h *= 1000003;
      h ^= (speed == null) ? 0 : speed.hashCode();
      h *= 1000003;
      h ^= (bearing == null) ? 0 : bearing.hashCode();
      h *= 1000003;
      h ^= (isOccupied == null) ? 0 : isOccupied.hashCode();
      // The hash is stored before the flag is set, so a reader that sees the flag never returns an
      // unset value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Holds the currentLocation object: its type name plus, wrapped in Fragments, the fields of the
   * one fragment it spreads.
   */
  public static class CurrentLocation {
    /**
     * Slot 1 is a fragment entry keyed on __typename whose list names the type condition; Mapper
     * reads it with readConditional rather than as a plain field.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forFragment("__typename", "__typename", asList("LocationGeometry"))
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both parts are required; a null for either throws from checkNotNull.
     */
    public CurrentLocation(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.fragments = checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes __typename first and then the fragment body, the same order Mapper reads slot 0 and
     * then the conditional slot.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes into the same writer as __typename, so its fields sit flat inside
          // this object rather than in a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CurrentLocation{"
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
      if (o instanceof CurrentLocation) {
        CurrentLocation that = (CurrentLocation) o;
        // Both fields are non-null by construction, so equals is called on them directly.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With hashes t and f of the two fields, h = ((1000003 ^ t) * 1000003) ^ f in wrapping int
      // arithmetic; for t = 1 and f = 2 this is 1000002 * 1000003 = 1000005000006, which wraps to
      // -722379962, and XOR 2 gives -722379964.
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

    /**
     * Wraps the body of the spread location fragment; its constructor rejects null, so a built
     * Fragments always holds one.
     */
    public static class Fragments {
      @Nonnull
      public final GraphQLFragment_LocationGeometry graphQLFragment_LocationGeometry;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(
          @Nonnull GraphQLFragment_LocationGeometry graphQLFragment_LocationGeometry) {
        this.graphQLFragment_LocationGeometry = checkNotNull(graphQLFragment_LocationGeometry, "graphQLFragment_LocationGeometry == null");
      }

      /**
       * Delegates to the location fragment's own marshaller and writes nothing of its own.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final GraphQLFragment_LocationGeometry $graphQLFragment_LocationGeometry = graphQLFragment_LocationGeometry;
            if ($graphQLFragment_LocationGeometry != null) {
              $graphQLFragment_LocationGeometry.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "graphQLFragment_LocationGeometry=" + graphQLFragment_LocationGeometry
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
          // Equality rests entirely on the wrapped fragment's equals.
          return this.graphQLFragment_LocationGeometry.equals(that.graphQLFragment_LocationGeometry);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // For a single field h = 1000003 ^ x; for example x = 5 gives 1000006, because the low
          // bits 011 XOR 101 become 110.
          h ^= graphQLFragment_LocationGeometry.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Called by CurrentLocation.Mapper for the conditional slot; conditionalType is the type
       * name the reader resolved for the object.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final GraphQLFragment_LocationGeometry.Mapper graphQLFragment_LocationGeometryFieldMapper = new GraphQLFragment_LocationGeometry.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          GraphQLFragment_LocationGeometry graphQLFragment_LocationGeometry = null;
          // Maps the body only when the resolved type is one the location fragment applies to;
          // otherwise the value stays null.
          if (GraphQLFragment_LocationGeometry.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_LocationGeometry = graphQLFragment_LocationGeometryFieldMapper.map(reader);
          }
          // A type outside that list therefore ends in a NullPointerException from checkNotNull,
          // not in a Fragments with a missing part.
          return new Fragments(checkNotNull(graphQLFragment_LocationGeometry, "graphQLFragment_LocationGeometry == null"));
        }
      }
    }

    /**
     * Reads __typename and then the conditional fragment slot, in table order; one instance is
     * held by the outer Mapper and reused for every status it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<CurrentLocation> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CurrentLocation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional gives the callback the resolved type name and the reader for this
        // object, and the callback forwards both to the fragments mapper.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        // The constructor throws if either value came back null.
        return new CurrentLocation(__typename, fragments);
      }
    }
  }

  /**
   * Same shape as CurrentLocation, built for each element of organizationProviders and spreading
   * the providers-names fragment.
   */
  public static class OrganizationProvider {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forFragment("__typename", "__typename", asList("VehicleProvidersNames"))
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OrganizationProvider(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.fragments = checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes __typename, then the providers-names fields flat into the same list item.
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
        $toString = "OrganizationProvider{"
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
      if (o instanceof OrganizationProvider) {
        OrganizationProvider that = (OrganizationProvider) o;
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

    /**
     * Holds the providers-names fragment body; like the location variant, it cannot be built
     * without one.
     */
    public static class Fragments {
      @Nonnull
      public final GraphQLFragment_VehicleProvidersNames graphQLFragment_VehicleProvidersNames;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(
          @Nonnull GraphQLFragment_VehicleProvidersNames graphQLFragment_VehicleProvidersNames) {
        this.graphQLFragment_VehicleProvidersNames = checkNotNull(graphQLFragment_VehicleProvidersNames, "graphQLFragment_VehicleProvidersNames == null");
      }

      /**
       * Delegates entirely to the wrapped fragment's marshaller.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final GraphQLFragment_VehicleProvidersNames $graphQLFragment_VehicleProvidersNames = graphQLFragment_VehicleProvidersNames;
            if ($graphQLFragment_VehicleProvidersNames != null) {
              $graphQLFragment_VehicleProvidersNames.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "graphQLFragment_VehicleProvidersNames=" + graphQLFragment_VehicleProvidersNames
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
          return this.graphQLFragment_VehicleProvidersNames.equals(that.graphQLFragment_VehicleProvidersNames);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= graphQLFragment_VehicleProvidersNames.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final GraphQLFragment_VehicleProvidersNames.Mapper graphQLFragment_VehicleProvidersNamesFieldMapper = new GraphQLFragment_VehicleProvidersNames.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          GraphQLFragment_VehicleProvidersNames graphQLFragment_VehicleProvidersNames = null;
          // Maps the body only for a matching type name; anything else leaves null and the
          // checkNotNull below throws.
          if (GraphQLFragment_VehicleProvidersNames.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_VehicleProvidersNames = graphQLFragment_VehicleProvidersNamesFieldMapper.map(reader);
          }
          return new Fragments(checkNotNull(graphQLFragment_VehicleProvidersNames, "graphQLFragment_VehicleProvidersNames == null"));
        }
      }
    }

    /**
     * Reads one list-element object: __typename first, then the conditional fragment body.
     */
    public static final class Mapper implements ResponseFieldMapper<OrganizationProvider> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public OrganizationProvider map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new OrganizationProvider(__typename, fragments);
      }
    }
  }

  /**
   * Same shape again, built for each element of capacity and spreading the vehicle-capacity
   * fragment.
   */
  public static class Capacity {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forFragment("__typename", "__typename", asList("VehicleCapacity"))
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Capacity(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.fragments = checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes __typename, then the capacity fragment's fields flat into the same list item.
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
        $toString = "Capacity{"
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
      if (o instanceof Capacity) {
        Capacity that = (Capacity) o;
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
      public final GraphQLFragment_VehicleCapacity graphQLFragment_VehicleCapacity;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull GraphQLFragment_VehicleCapacity graphQLFragment_VehicleCapacity) {
        this.graphQLFragment_VehicleCapacity = checkNotNull(graphQLFragment_VehicleCapacity, "graphQLFragment_VehicleCapacity == null");
      }

      /**
       * Delegates entirely to the wrapped capacity fragment's marshaller.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final GraphQLFragment_VehicleCapacity $graphQLFragment_VehicleCapacity = graphQLFragment_VehicleCapacity;
            if ($graphQLFragment_VehicleCapacity != null) {
              $graphQLFragment_VehicleCapacity.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "graphQLFragment_VehicleCapacity=" + graphQLFragment_VehicleCapacity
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
          return this.graphQLFragment_VehicleCapacity.equals(that.graphQLFragment_VehicleCapacity);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= graphQLFragment_VehicleCapacity.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final GraphQLFragment_VehicleCapacity.Mapper graphQLFragment_VehicleCapacityFieldMapper = new GraphQLFragment_VehicleCapacity.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          GraphQLFragment_VehicleCapacity graphQLFragment_VehicleCapacity = null;
          // Same type gate as the other two Fragments mappers, checked against the capacity
          // fragment's list.
          if (GraphQLFragment_VehicleCapacity.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_VehicleCapacity = graphQLFragment_VehicleCapacityFieldMapper.map(reader);
          }
          return new Fragments(checkNotNull(graphQLFragment_VehicleCapacity, "graphQLFragment_VehicleCapacity == null"));
        }
      }
    }

    /**
     * Invoked once per capacity element by the outer Mapper's list reader.
     */
    public static final class Mapper implements ResponseFieldMapper<Capacity> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Capacity map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Capacity(__typename, fragments);
      }
    }
  }

  /**
   * Entry point for reading: builds a full status from the reader for the fragment's object.
   */
  public static final class Mapper implements ResponseFieldMapper<GraphQLFragment_VehicleStatus> {
    /**
     * The nested mappers are created once per outer Mapper and reused for every list element and
     * object it reads.
     */
    final Capacity.Mapper capacityFieldMapper = new Capacity.Mapper();

    final OrganizationProvider.Mapper organizationProviderFieldMapper = new OrganizationProvider.Mapper();

    final CurrentLocation.Mapper currentLocationFieldMapper = new CurrentLocation.Mapper();

    @Override
    public GraphQLFragment_VehicleStatus map(ResponseReader reader) {
      // Each read uses the slot whose index matches the marshaller's write for the same field;
      // reordering these lines alone does not break the mapping, but changing an index does.
      final String __typename = reader.readString($responseFields[0]);
      // The cast mirrors the marshaller's and depends on slot 1 being built with forCustomType;
      // the same holds for slot 6 below.
      final Object _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String vehicleType = reader.readString($responseFields[2]);
      final String fleetId = reader.readString($responseFields[3]);
      final Boolean active = reader.readBoolean($responseFields[4]);
      // The list callback runs once per element and reads each element as CustomType.MONGOID.
      final List<Object> orgId = reader.readList($responseFields[5], new ResponseReader.ListReader<Object>() {
        @Override
        public Object read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readCustomType(CustomType.MONGOID);
        }
      });
      final Object driverId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
      final String model = reader.readString($responseFields[7]);
      final String make = reader.readString($responseFields[8]);
      final Double year = reader.readDouble($responseFields[9]);
      // Two layers of callbacks: the list reader opens each element as an object, and the object
      // reader passes that element's own reader to the shared Capacity mapper.
      final List<Capacity> capacity = reader.readList($responseFields[10], new ResponseReader.ListReader<Capacity>() {
        @Override
        public Capacity read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Capacity>() {
            @Override
            public Capacity read(ResponseReader reader) {
              return capacityFieldMapper.map(reader);
            }
          });
        }
      });
      final String licensePlate = reader.readString($responseFields[11]);
      final String type = reader.readString($responseFields[12]);
      // Same two-layer pattern as capacity, with the shared OrganizationProvider mapper.
      final List<OrganizationProvider> organizationProviders = reader.readList($responseFields[13], new ResponseReader.ListReader<OrganizationProvider>() {
        @Override
        public OrganizationProvider read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<OrganizationProvider>() {
            @Override
            public OrganizationProvider read(ResponseReader reader) {
              return organizationProviderFieldMapper.map(reader);
            }
          });
        }
      });
      final String note = reader.readString($responseFields[14]);
      final String img = reader.readString($responseFields[15]);
      // Single object rather than a list, so only the object-reader layer is needed.
      final CurrentLocation currentLocation = reader.readObject($responseFields[16], new ResponseReader.ObjectReader<CurrentLocation>() {
        @Override
        public CurrentLocation read(ResponseReader reader) {
          return currentLocationFieldMapper.map(reader);
        }
      });
      final Double speed = reader.readDouble($responseFields[17]);
      final Double bearing = reader.readDouble($responseFields[18]);
      final Boolean isOccupied = reader.readBoolean($responseFields[19]);
      // Arguments are passed in slot order, which is also the constructor's parameter order; the
      // constructor throws if __typename or _id was read as null.
      return new GraphQLFragment_VehicleStatus(__typename, _id, vehicleType, fleetId, active, orgId, driverId, model, make, year, capacity, licensePlate, type, organizationProviders, note, img, currentLocation, speed, bearing, isOccupied);
    }
  }
}
