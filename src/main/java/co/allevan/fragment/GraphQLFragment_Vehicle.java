/*
 * Maps a Vehicle GraphQL fragment between an Apollo response and immutable Java values, and back
 * again. The Mapper reads each field through a ResponseReader, using the descriptors in
 * $responseFields by position, and builds the object; marshaller() writes the same fields, in the
 * same order, to a ResponseWriter. The capacity list and currentLocation are nested types that
 * hold separate fragment classes in a Fragments holder, chosen by the object's type name; Provider
 * is a plain nested object. Each class caches its toString and hashCode in volatile fields on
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
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class GraphQLFragment_Vehicle implements GraphqlFragment {
  /**
   * The selection set here must match $responseFields field for field. The capacity and
   * currentLocation selections spread other fragments by name, so a query using this text also
   * needs those fragments' definitions.
   */
  public static final String FRAGMENT_DEFINITION = "fragment GraphQLFragment_Vehicle on Vehicle {\n"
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
      + "  providers {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    groupId\n"
      + "    orgId\n"
      + "  }\n"
      + "  note\n"
      + "  img\n"
      + "  currentLocation {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_LocationGeometry\n"
      + "  }\n"
      + "  speed\n"
      + "  bearing\n"
      + "}";

  /**
   * Entries are used by position: marshaller() and Mapper.map read and write indexes 0 to 18
   * directly, so inserting or reordering an entry shifts every later index in both. The fifth
   * argument is the optional flag: false only for __typename and _id, which the constructor
   * requires. _id and driverId are MONGOID custom scalars. orgId is a custom list whose items are
   * handled as MONGOID at each list step below.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("_id", "_id", null, false, CustomType.MONGOID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("vehicleType", "vehicleType", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("fleetId", "fleetId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("active", "active", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomList("orgId", "orgId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("driverId", "driverId", null, true, CustomType.MONGOID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("model", "model", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("make", "make", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("year", "year", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObjectList("capacity", "capacity", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("licensePlate", "licensePlate", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObjectList("providers", "providers", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("note", "note", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("img", "img", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("currentLocation", "currentLocation", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("speed", "speed", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("bearing", "bearing", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Holds the single type name "Vehicle". The nested Fragments mappers below test a conditional
   * type name against another fragment's list in the same way, so this list decides where this
   * fragment applies.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
    "Vehicle"
  ));

  /**
   * Required, like _id; the constructor rejects null for both, and equals and hashCode rely on
   * that by calling their methods without null checks.
   */
  @Nonnull
  public final String __typename;

  /**
   * Typed as Object because it is a MONGOID custom scalar; its runtime class is whatever the
   * MONGOID custom-type mapping in use produces. equals and hashCode depend on that class.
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
   * A null list and an empty list are distinct. Null is written as a null field, while an empty
   * list writes an empty list.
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
   * Held as a Double because the descriptor is forDouble, so a value such as 2019 comes back as
   * 2019.0.
   */
  @Nullable
  public final Double year;

  @Nullable
  public final List<Capacity> capacity;

  @Nullable
  public final String licensePlate;

  @Nullable
  public final String type;

  @Nullable
  public final List<Provider> providers;

  @Nullable
  public final String note;

  @Nullable
  public final String img;

  @Nullable
  public final CurrentLocation currentLocation;

  @Nullable
  public final Double speed;

  @Nullable
  public final Double bearing;

  /**
   * Built on first toString call. If two threads race, both build the same text from the final
   * fields and one write wins.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * Written after $hashCode in hashCode(). Because both fields are volatile, a thread that reads
   * true here also sees the finished hash, never the default 0.
   */
  private volatile boolean $hashCodeMemoized;

  public GraphQLFragment_Vehicle(@Nonnull String __typename, @Nonnull Object _id,
      @Nullable String vehicleType, @Nullable String fleetId, @Nullable Boolean active,
      @Nullable List<Object> orgId, @Nullable Object driverId, @Nullable String model,
      @Nullable String make, @Nullable Double year, @Nullable List<Capacity> capacity,
      @Nullable String licensePlate, @Nullable String type, @Nullable List<Provider> providers,
      @Nullable String note, @Nullable String img, @Nullable CurrentLocation currentLocation,
      @Nullable Double speed, @Nullable Double bearing) {
    // Only these two arguments are checked. Null here fails at once with the given message, so a
    // response missing __typename or _id cannot produce an instance.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this._id = Utils.checkNotNull(_id, "_id == null");
    this.vehicleType = vehicleType;
    this.fleetId = fleetId;
    this.active = active;
    // The list references are stored as given. Changing a caller's list later changes this
    // object's contents, and any toString or hashCode already cached would no longer match.
    this.orgId = orgId;
    this.driverId = driverId;
    this.model = model;
    this.make = make;
    this.year = year;
    this.capacity = capacity;
    this.licensePlate = licensePlate;
    this.type = type;
    this.providers = providers;
    this.note = note;
    this.img = img;
    this.currentLocation = currentLocation;
    this.speed = speed;
    this.bearing = bearing;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // The anonymous marshaller reads the enclosing instance's fields when marshal runs, not when
    // marshaller() is called. It writes them in the same index order the Mapper reads them.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], GraphQLFragment_Vehicle.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], GraphQLFragment_Vehicle.this._id);
        writer.writeString($responseFields[2], GraphQLFragment_Vehicle.this.vehicleType);
        writer.writeString($responseFields[3], GraphQLFragment_Vehicle.this.fleetId);
        writer.writeBoolean($responseFields[4], GraphQLFragment_Vehicle.this.active);
        // A null orgId passes a null ListWriter, which writes the field as null. Otherwise each
        // element is written as a MONGOID custom value, so a two-element list makes two
        // writeCustom calls and an empty list makes none.
        writer.writeList($responseFields[5], GraphQLFragment_Vehicle.this.orgId != null ? new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : GraphQLFragment_Vehicle.this.orgId) {
              listItemWriter.writeCustom(CustomType.MONGOID, $item);
            }
          }
        } : null);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], GraphQLFragment_Vehicle.this.driverId);
        writer.writeString($responseFields[7], GraphQLFragment_Vehicle.this.model);
        writer.writeString($responseFields[8], GraphQLFragment_Vehicle.this.make);
        writer.writeDouble($responseFields[9], GraphQLFragment_Vehicle.this.year);
        // Each Capacity writes itself through its own marshaller, which in turn hands off to its
        // Fragments holder. A null element inside the list would fail at $item.marshaller().
        writer.writeList($responseFields[10], GraphQLFragment_Vehicle.this.capacity != null ? new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (GraphQLFragment_Vehicle.Capacity $item : GraphQLFragment_Vehicle.this.capacity) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        } : null);
        writer.writeString($responseFields[11], GraphQLFragment_Vehicle.this.licensePlate);
        writer.writeString($responseFields[12], GraphQLFragment_Vehicle.this.type);
        writer.writeList($responseFields[13], GraphQLFragment_Vehicle.this.providers != null ? new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (GraphQLFragment_Vehicle.Provider $item : GraphQLFragment_Vehicle.this.providers) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        } : null);
        writer.writeString($responseFields[14], GraphQLFragment_Vehicle.this.note);
        writer.writeString($responseFields[15], GraphQLFragment_Vehicle.this.img);
        // The null check keeps a missing location as a null field instead of calling marshaller()
        // on null.
        writer.writeObject($responseFields[16], GraphQLFragment_Vehicle.this.currentLocation != null ? GraphQLFragment_Vehicle.this.currentLocation.marshaller() : null);
        writer.writeDouble($responseFields[17], GraphQLFragment_Vehicle.this.speed);
        writer.writeDouble($responseFields[18], GraphQLFragment_Vehicle.this.bearing);
      }
    };
  }

  @Override
  public String toString() {
    // List fields render through List.toString, and nested objects through their own cached
    // toString, so the first call walks the whole tree.
    if ($toString == null) {
      $toString = "GraphQLFragment_Vehicle{"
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
        + "providers=" + providers + ", "
        + "note=" + note + ", "
        + "img=" + img + ", "
        + "currentLocation=" + currentLocation + ", "
        + "speed=" + speed + ", "
        + "bearing=" + bearing
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GraphQLFragment_Vehicle) {
      GraphQLFragment_Vehicle that = (GraphQLFragment_Vehicle) o;
      // __typename and _id are compared directly because the constructor guarantees they are
      // non-null. Every other field treats two nulls as equal. Double fields use Double.equals, so
      // NaN equals NaN but 0.0 and -0.0 differ for year, speed and bearing. Lists compare element
      // by element through the nested classes' equals.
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
       && ((this.providers == null) ? (that.providers == null) : this.providers.equals(that.providers))
       && ((this.note == null) ? (that.note == null) : this.note.equals(that.note))
       && ((this.img == null) ? (that.img == null) : this.img.equals(that.img))
       && ((this.currentLocation == null) ? (that.currentLocation == null) : this.currentLocation.equals(that.currentLocation))
       && ((this.speed == null) ? (that.speed == null) : this.speed.equals(that.speed))
       && ((this.bearing == null) ? (that.bearing == null) : this.bearing.equals(that.bearing));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and XORs in the next field's hash, with null counting as
      // 0. Starting from 1: h = 1000003, and if __typename hashed to 5, h = 1000003 ^ 5 = 1000006.
      // Later multiplications overflow int and wrap silently. The field order matters, so moving a
      // step changes every hash.
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this._id.hashCode();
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
      h ^= (providers == null) ? 0 : providers.hashCode();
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
      // $hashCode is assigned before the flag, so no reader can see the flag set with a stale
      // hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One instance holds three nested mappers, created once with the Mapper and reused for every
   * element and object it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<GraphQLFragment_Vehicle> {
    final GraphQLFragment_Vehicle.Capacity.Mapper capacityFieldMapper = new GraphQLFragment_Vehicle.Capacity.Mapper();

    final GraphQLFragment_Vehicle.Provider.Mapper providerFieldMapper = new GraphQLFragment_Vehicle.Provider.Mapper();

    final GraphQLFragment_Vehicle.CurrentLocation.Mapper currentLocationFieldMapper = new GraphQLFragment_Vehicle.CurrentLocation.Mapper();

    @Override
    public GraphQLFragment_Vehicle map(ResponseReader reader) {
      // Reads follow the $responseFields indexes in order. Null from the reader for __typename or
      // _id makes the constructor call at the end throw.
      final String __typename = reader.readString($responseFields[0]);
      final Object _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String vehicleType = reader.readString($responseFields[2]);
      final String fleetId = reader.readString($responseFields[3]);
      final Boolean active = reader.readBoolean($responseFields[4]);
      // Each list element is read as a MONGOID custom value, matching how marshaller() writes
      // orgId.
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
      // Each capacity element is read as an object and handed to the shared Capacity mapper, which
      // reads its type name and fragment data.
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
      // Provider elements are read the same way as capacity elements, but with the Provider
      // mapper, which reads four plain fields and no fragments.
      final List<Provider> providers = reader.readList($responseFields[13], new ResponseReader.ListReader<Provider>() {
        @Override
        public Provider read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Provider>() {
            @Override
            public Provider read(ResponseReader reader) {
              return providerFieldMapper.map(reader);
            }
          });
        }
      });
      final String note = reader.readString($responseFields[14]);
      final String img = reader.readString($responseFields[15]);
      // A single object, not a list; the CurrentLocation mapper reads it with its own reader for
      // that object.
      final CurrentLocation currentLocation = reader.readObject($responseFields[16], new ResponseReader.ObjectReader<CurrentLocation>() {
        @Override
        public CurrentLocation read(ResponseReader reader) {
          return currentLocationFieldMapper.map(reader);
        }
      });
      final Double speed = reader.readDouble($responseFields[17]);
      final Double bearing = reader.readDouble($responseFields[18]);
      // Arguments are matched to constructor parameters by position only. Many neighbours share a
      // type, such as model and make, so swapping two of them still compiles but stores values in
      // the wrong fields.
      return new GraphQLFragment_Vehicle(__typename, _id, vehicleType, fleetId, active, orgId, driverId,
        model, make, year, capacity, licensePlate, type, providers, note, img, currentLocation, speed,
        bearing);
    }
  }

  /**
   * One element of the capacity list: the object's own type name plus a Fragments holder that
   * carries the separately defined vehicle capacity fragment.
   */
  public static class Capacity {
    /**
     * Both entries use the response name __typename. The second is a fragment descriptor with the
     * type condition "VehicleCapacity"; readConditional uses it to pass the object's type name to
     * the Fragments mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("VehicleCapacity"))
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final GraphQLFragment_Vehicle.Capacity.Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both parts are required, so a Capacity always carries its fragment data.
     */
    public Capacity(@Nonnull String __typename, @Nonnull GraphQLFragment_Vehicle.Capacity.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], GraphQLFragment_Vehicle.Capacity.this.__typename);
          // The fragment writes its fields into this same writer instead of a nested object, so
          // they sit beside __typename in one response object.
          GraphQLFragment_Vehicle.Capacity.this.fragments.marshaller().marshal(writer);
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
      if (o instanceof GraphQLFragment_Vehicle.Capacity) {
        GraphQLFragment_Vehicle.Capacity that = (GraphQLFragment_Vehicle.Capacity) o;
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
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * fragmentsFieldMapper is created once per Capacity.Mapper and reused for each element.
     */
    public static final class Mapper implements ResponseFieldMapper<GraphQLFragment_Vehicle.Capacity> {
      final GraphQLFragment_Vehicle.Capacity.Fragments.Mapper fragmentsFieldMapper = new GraphQLFragment_Vehicle.Capacity.Fragments.Mapper();

      @Override
      public GraphQLFragment_Vehicle.Capacity map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional gives the callback the type name read for this object, and the Fragments
        // mapper uses it to pick which fragment to read.
        final GraphQLFragment_Vehicle.Capacity.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<GraphQLFragment_Vehicle.Capacity.Fragments>() {
          @Override
          public GraphQLFragment_Vehicle.Capacity.Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new GraphQLFragment_Vehicle.Capacity(__typename, fragments);
      }
    }

    /**
     * Holds the data mapped by the separate vehicle capacity fragment class for one capacity
     * element.
     */
    public static class Fragments {
      @Nonnull
      public final GraphQLFragment_VehicleCapacity graphQLFragment_VehicleCapacity;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull GraphQLFragment_VehicleCapacity graphQLFragment_VehicleCapacity) {
        this.graphQLFragment_VehicleCapacity = Utils.checkNotNull(graphQLFragment_VehicleCapacity, "graphQLFragment_VehicleCapacity == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Hands off to the capacity fragment's own marshaller, which writes its fields into
            // the caller's writer.
            final GraphQLFragment_VehicleCapacity $graphQLFragment_VehicleCapacity = graphQLFragment_VehicleCapacity;
            if ($graphQLFragment_VehicleCapacity != null) {  $graphQLFragment_VehicleCapacity.marshaller().marshal(writer); }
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
        if (o instanceof GraphQLFragment_Vehicle.Capacity.Fragments) {
          GraphQLFragment_Vehicle.Capacity.Fragments that = (GraphQLFragment_Vehicle.Capacity.Fragments) o;
          return this.graphQLFragment_VehicleCapacity.equals(that.graphQLFragment_VehicleCapacity);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.graphQLFragment_VehicleCapacity.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Builds the holder by testing the conditional type name against the fragment's
       * POSSIBLE_TYPES before reading.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<GraphQLFragment_Vehicle.Capacity.Fragments> {
        final GraphQLFragment_VehicleCapacity.Mapper graphQLFragment_VehicleCapacityFieldMapper = new GraphQLFragment_VehicleCapacity.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          GraphQLFragment_VehicleCapacity graphQLFragment_VehicleCapacity = null;
          // Only a type name found in GraphQLFragment_VehicleCapacity.POSSIBLE_TYPES triggers the
          // read. For any other name the value stays null, and the checkNotNull below throws, so
          // an unmatched type name fails the whole mapping instead of producing an empty holder.
          if (GraphQLFragment_VehicleCapacity.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_VehicleCapacity = this.graphQLFragment_VehicleCapacityFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(graphQLFragment_VehicleCapacity, "graphQLFragment_VehicleCapacity == null"));
        }
      }
    }
  }

  /**
   * A provider entry read directly from the selection set with no fragment spreads. Only
   * __typename is required; the other three may be null.
   */
  public static class Provider {
    /**
     * _id here uses the JSON custom type, while groupId and orgId use MONGOID. The marshaller and
     * Mapper both depend on these four positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, true, CustomType.JSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("groupId", "groupId", null, true, CustomType.MONGOID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("orgId", "orgId", null, true, CustomType.MONGOID, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    public final String __typename;

    @Nullable
    public final Object _id;

    @Nullable
    public final Object groupId;

    @Nullable
    public final Object orgId;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Provider(@Nonnull String __typename, @Nullable Object _id, @Nullable Object groupId,
        @Nullable Object orgId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = _id;
      this.groupId = groupId;
      this.orgId = orgId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], GraphQLFragment_Vehicle.Provider.this.__typename);
          // Optional custom values are passed through as they are, so a null _id, groupId or orgId
          // is written as a null field.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], GraphQLFragment_Vehicle.Provider.this._id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], GraphQLFragment_Vehicle.Provider.this.groupId);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], GraphQLFragment_Vehicle.Provider.this.orgId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Provider{"
          + "__typename=" + __typename + ", "
          + "_id=" + _id + ", "
          + "groupId=" + groupId + ", "
          + "orgId=" + orgId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GraphQLFragment_Vehicle.Provider) {
        GraphQLFragment_Vehicle.Provider that = (GraphQLFragment_Vehicle.Provider) o;
        // Only __typename is compared without a null check, matching the constructor, which checks
        // only that field.
        return this.__typename.equals(that.__typename)
         && ((this._id == null) ? (that._id == null) : this._id.equals(that._id))
         && ((this.groupId == null) ? (that.groupId == null) : this.groupId.equals(that.groupId))
         && ((this.orgId == null) ? (that.orgId == null) : this.orgId.equals(that.orgId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (_id == null) ? 0 : _id.hashCode();
        h *= 1000003;
        h ^= (groupId == null) ? 0 : groupId.hashCode();
        h *= 1000003;
        h ^= (orgId == null) ? 0 : orgId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no nested mappers, since Provider has only scalar and custom fields. It reads the four
     * fields in table order.
     */
    public static final class Mapper implements ResponseFieldMapper<GraphQLFragment_Vehicle.Provider> {
      @Override
      public GraphQLFragment_Vehicle.Provider map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Object _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Object groupId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Object orgId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        return new GraphQLFragment_Vehicle.Provider(__typename, _id, groupId, orgId);
      }
    }
  }

  /**
   * Same shape as Capacity but used for a single object: a type name plus a Fragments holder for
   * the location geometry fragment.
   */
  public static class CurrentLocation {
    /**
     * The second entry shares the response name __typename and carries the type condition
     * "LocationGeometry" for readConditional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("LocationGeometry"))
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final GraphQLFragment_Vehicle.CurrentLocation.Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CurrentLocation(@Nonnull String __typename,
        @Nonnull GraphQLFragment_Vehicle.CurrentLocation.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], GraphQLFragment_Vehicle.CurrentLocation.this.__typename);
          // As with Capacity, the fragment's fields are written into this same writer after
          // __typename.
          GraphQLFragment_Vehicle.CurrentLocation.this.fragments.marshaller().marshal(writer);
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
      if (o instanceof GraphQLFragment_Vehicle.CurrentLocation) {
        GraphQLFragment_Vehicle.CurrentLocation that = (GraphQLFragment_Vehicle.CurrentLocation) o;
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
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GraphQLFragment_Vehicle.CurrentLocation> {
      final GraphQLFragment_Vehicle.CurrentLocation.Fragments.Mapper fragmentsFieldMapper = new GraphQLFragment_Vehicle.CurrentLocation.Fragments.Mapper();

      @Override
      public GraphQLFragment_Vehicle.CurrentLocation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The conditional type name passed to the callback decides whether the location geometry
        // fragment is read.
        final GraphQLFragment_Vehicle.CurrentLocation.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<GraphQLFragment_Vehicle.CurrentLocation.Fragments>() {
          @Override
          public GraphQLFragment_Vehicle.CurrentLocation.Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new GraphQLFragment_Vehicle.CurrentLocation(__typename, fragments);
      }
    }

    /**
     * Holds the data mapped by the separate location geometry fragment class for currentLocation.
     */
    public static class Fragments {
      @Nonnull
      public final GraphQLFragment_LocationGeometry graphQLFragment_LocationGeometry;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(
          @Nonnull GraphQLFragment_LocationGeometry graphQLFragment_LocationGeometry) {
        this.graphQLFragment_LocationGeometry = Utils.checkNotNull(graphQLFragment_LocationGeometry, "graphQLFragment_LocationGeometry == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Hands off to the geometry fragment's marshaller, writing into the writer already
            // open for this object.
            final GraphQLFragment_LocationGeometry $graphQLFragment_LocationGeometry = graphQLFragment_LocationGeometry;
            if ($graphQLFragment_LocationGeometry != null) {  $graphQLFragment_LocationGeometry.marshaller().marshal(writer); }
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
        if (o instanceof GraphQLFragment_Vehicle.CurrentLocation.Fragments) {
          GraphQLFragment_Vehicle.CurrentLocation.Fragments that = (GraphQLFragment_Vehicle.CurrentLocation.Fragments) o;
          return this.graphQLFragment_LocationGeometry.equals(that.graphQLFragment_LocationGeometry);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.graphQLFragment_LocationGeometry.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Mirrors the capacity Fragments mapper, but for the location geometry fragment. Its nested
       * mapper is created once and reused.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<GraphQLFragment_Vehicle.CurrentLocation.Fragments> {
        final GraphQLFragment_LocationGeometry.Mapper graphQLFragment_LocationGeometryFieldMapper = new GraphQLFragment_LocationGeometry.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          GraphQLFragment_LocationGeometry graphQLFragment_LocationGeometry = null;
          // If the conditional type name is not in
          // GraphQLFragment_LocationGeometry.POSSIBLE_TYPES, nothing is read and the checkNotNull
          // below throws, so currentLocation mapping fails for that object.
          if (GraphQLFragment_LocationGeometry.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_LocationGeometry = this.graphQLFragment_LocationGeometryFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(graphQLFragment_LocationGeometry, "graphQLFragment_LocationGeometry == null"));
        }
      }
    }
  }
}
