/*
 * Models a location record (id, name, address parts and note) together with its nested geometry,
 * and converts between these and a GraphQL response. The outer Mapper reads the seven strings by
 * index, then reads geometry as an object through Geometry.Mapper. Geometry.Mapper reads its
 * __typename and then a conditional fragment keyed by that typename, which Fragments.Mapper turns
 * into a GraphQLFragment_LocationGeometry. marshaller walks the same path in reverse: the outer
 * object writes its strings and hands geometry to Geometry's marshaller, which writes its
 * __typename and then lets the fragment write its own fields. Each class caches toString and
 * hashCode in volatile fields, relying on all data fields being final.
 */
package co.allevan.fragment;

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

public class GraphQLFragment_Location implements GraphqlFragment {
  /**
   * This spreads GraphQLFragment_LocationGeometry, so that definition must travel in the same
   * document.
   */
  public static final String FRAGMENT_DEFINITION = "fragment GraphQLFragment_Location on Location {\n"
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
      + "}";

  /**
   * The marshaller and the Mapper address these entries by index, in the order of
   * FRAGMENT_DEFINITION.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("fullAddress", "fullAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("note", "note", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("street", "street", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("unit", "unit", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("geometry", "geometry", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The list is unmodifiable, so callers cannot widen the set of type names this fragment claims
   * to match.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "Location"));

  @Nonnull
  public final String __typename;

  @Nullable
  public final String id;

  @Nullable
  public final String name;

  @Nullable
  public final String fullAddress;

  @Nullable
  public final String note;

  @Nullable
  public final String street;

  @Nullable
  public final String unit;

  @Nullable
  public final Geometry geometry;

  /**
   * Null means toString has not run yet. A race on the first call only builds an equal string
   * twice.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * Kept separate from $hashCode so that a hash which happens to be 0 is still remembered rather
   * than recomputed on every call.
   */
  private volatile boolean $hashCodeMemoized;

  public GraphQLFragment_Location(@Nonnull String __typename, @Nullable String id,
      @Nullable String name, @Nullable String fullAddress, @Nullable String note,
      @Nullable String street, @Nullable String unit, @Nullable Geometry geometry) {
    // Only __typename is checked; every other field, geometry included, may be null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.name = name;
    this.fullAddress = fullAddress;
    this.note = note;
    this.street = street;
    this.unit = unit;
    this.geometry = geometry;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes follow $responseFields order from index 0 to 7. A field added to the table needs
        // a matching write here and a matching read in the Mapper at the same index.
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], id);
        writer.writeString($responseFields[2], name);
        writer.writeString($responseFields[3], fullAddress);
        writer.writeString($responseFields[4], note);
        writer.writeString($responseFields[5], street);
        writer.writeString($responseFields[6], unit);
        // A null geometry is written as a null object rather than skipped.
        writer.writeObject($responseFields[7], geometry != null ? geometry.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "GraphQLFragment_Location{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "fullAddress=" + fullAddress + ", "
        + "note=" + note + ", "
        + "street=" + street + ", "
        + "unit=" + unit + ", "
        + "geometry=" + geometry
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GraphQLFragment_Location) {
      GraphQLFragment_Location that = (GraphQLFragment_Location) o;
      // Fields are compared one by one, with two nulls counting as equal. geometry is compared
      // through Geometry.equals, which compares its fragment data in turn, so two locations match
      // only if their coordinates lists match too.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
       && ((this.fullAddress == null) ? (that.fullAddress == null) : this.fullAddress.equals(that.fullAddress))
       && ((this.note == null) ? (that.note == null) : this.note.equals(that.note))
       && ((this.street == null) ? (that.street == null) : this.street.equals(that.street))
       && ((this.unit == null) ? (that.unit == null) : this.unit.equals(that.unit))
       && ((this.geometry == null) ? (that.geometry == null) : this.geometry.equals(that.geometry));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies by 1000003 and XORs in the next field's hash, with null counting as
      // 0. geometry's hash is itself built the same way from its typename and fragments, and int
      // overflow wraps.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (fullAddress == null) ? 0 : fullAddress.hashCode();
      h *= 1000003;
      h ^= (note == null) ? 0 : note.hashCode();
      h *= 1000003;
      h ^= (street == null) ? 0 : street.hashCode();
      h *= 1000003;
      h ^= (unit == null) ? 0 : unit.hashCode();
      h *= 1000003;
      h ^= (geometry == null) ? 0 : geometry.hashCode();
      // The hash is stored before the volatile flag is set, so any thread that sees the flag true
      // also sees this value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Wrapper for the geometry selection: its __typename plus the LocationGeometry fragment data.
   * Both fields are required.
   */
  public static class Geometry {
    /**
     * Index 1 is a fragment field keyed by __typename with the type condition LocationGeometry.
     * The reader passes the typename to Fragments.Mapper as conditionalType.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("LocationGeometry"))
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Geometry(@Nonnull String __typename, @Nonnull Fragments fragments) {
      // Both parts are required, so a Geometry whose fragment data could not be built is never
      // created.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // After geometry's own __typename, the fragment's fields go to the same writer. They
          // therefore sit alongside it in the geometry object rather than under a nested key.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Geometry{"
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
      if (o instanceof Geometry) {
        Geometry that = (Geometry) o;
        // No null handling is needed here because the constructor rejects null for both fields.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same scheme as the outer hash: h = ((1000003 ^ t) * 1000003) ^ f, where t and f
        // are the hashes of the typename and of fragments.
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
      public final GraphQLFragment_LocationGeometry graphQLFragment_LocationGeometry;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(
          @Nonnull GraphQLFragment_LocationGeometry graphQLFragment_LocationGeometry) {
        // The constructor rejects null, so every Fragments holds a fragment instance.
        this.graphQLFragment_LocationGeometry = Utils.checkNotNull(graphQLFragment_LocationGeometry, "graphQLFragment_LocationGeometry == null");
      }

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
          // Delegates to GraphQLFragment_LocationGeometry.equals, which means the same typename
          // and equal coordinates lists.
          return this.graphQLFragment_LocationGeometry.equals(that.graphQLFragment_LocationGeometry);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With one field the hash is 1000003 XOR the fragment's hash; for example, a fragment hash
        // of 0 gives 1000003.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= graphQLFragment_LocationGeometry.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * A type outside GraphQLFragment_LocationGeometry.POSSIBLE_TYPES leaves the value null, and
       * construction throws.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        /**
         * Built once per Mapper and reused across map calls; the fragment mapper holds no state.
         */
        final GraphQLFragment_LocationGeometry.Mapper graphQLFragment_LocationGeometryFieldMapper = new GraphQLFragment_LocationGeometry.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          GraphQLFragment_LocationGeometry graphQLFragment_LocationGeometry = null;
          // Example: a conditionalType of "LocationGeometry" is in POSSIBLE_TYPES, so the fragment
          // is read from the same reader that holds geometry's fields.
          if (GraphQLFragment_LocationGeometry.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_LocationGeometry = graphQLFragment_LocationGeometryFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(graphQLFragment_LocationGeometry, "graphQLFragment_LocationGeometry == null"));
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Geometry> {
      /**
       * Created once with this Mapper, so every geometry read reuses the same Fragments.Mapper.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Geometry map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional supplies the object's __typename as conditionalType. The callback only
        // forwards it to fragmentsFieldMapper, with the argument order swapped.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Geometry(__typename, fragments);
      }
    }
  }

  public static final class Mapper implements ResponseFieldMapper<GraphQLFragment_Location> {
    /**
     * Created once per outer Mapper and reused for each geometry object that is read.
     */
    final Geometry.Mapper geometryFieldMapper = new Geometry.Mapper();

    @Override
    public GraphQLFragment_Location map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readString($responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      final String fullAddress = reader.readString($responseFields[3]);
      final String note = reader.readString($responseFields[4]);
      final String street = reader.readString($responseFields[5]);
      final String unit = reader.readString($responseFields[6]);
      // The ObjectReader gives Geometry.Mapper a reader for the geometry object. Its indexes
      // therefore refer to Geometry.$responseFields, not to this class's table.
      final Geometry geometry = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Geometry>() {
        @Override
        public Geometry read(ResponseReader reader) {
          return geometryFieldMapper.map(reader);
        }
      });
      // Construction checks only __typename, so any nullable field the response leaves null stays
      // null in the result.
      return new GraphQLFragment_Location(__typename, id, name, fullAddress, note, street, unit, geometry);
    }
  }
}
