/*
 * Holds one Ride object from a GraphQL response shaped by the fragment text below, and converts it
 * between the Apollo response reader and writer and immutable Java values. Reading runs top-down:
 * Mapper reads the four top-level fields by their index in $responseFields and hands each
 * statusDetails element to StatusDetail.Mapper. That mapper reads the element's __typename and
 * then lets Fragments.Mapper read the nested RideStatusDetails fragment when that type applies.
 * Writing retraces the same path through the chained marshaller() methods, in the same field
 * order. Each of the three classes is immutable once built and caches its toString text and hash
 * code on first use.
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

public class GraphQLFragment_Ride implements GraphqlFragment {
  /**
   * This spreads GraphQLFragment_RideStatusDetails, so that definition must travel in the same
   * document.
   */
  public static final String FRAGMENT_DEFINITION = "fragment GraphQLFragment_Ride on Ride {\n"
      + "  __typename\n"
      + "  _id\n"
      + "  status\n"
      + "  statusDetails {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_RideStatusDetails\n"
      + "  }\n"
      + "}";

  /**
   * The marshaller and the Mapper address these entries by index. _id is a required MongoID;
   * statusDetails is a nullable list, oldest entry first.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("_id", "_id", null, false, CustomType.MONGOID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObjectList("statusDetails", "statusDetails", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The concrete GraphQL type names this fragment can apply to; the list is unmodifiable, so any
   * attempt to add to it throws.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "Ride"));

  @Nonnull
  public final String __typename;

  @Nonnull
  public final Object _id;

  /**
   * Null when the response carries no status, and written back as null.
   */
  @Nullable
  public final Double status;

  @Nullable
  public final List<StatusDetail> statusDetails;

  /**
   * Filled on the first toString call; the fields are final, so the text stays current as long as
   * the caller does not change the statusDetails list it passed in.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * Set only after $hashCode is stored, and both fields are volatile, so a thread that reads true
   * also sees the stored hash; two threads racing on the first call just compute the same value
   * twice.
   */
  private volatile boolean $hashCodeMemoized;

  /**
   * The two required fields are rejected when null; statusDetails is kept by reference, not
   * copied.
   */
  public GraphQLFragment_Ride(@Nonnull String __typename, @Nonnull Object _id,
      @Nullable Double status, @Nullable List<StatusDetail> statusDetails) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this._id = Utils.checkNotNull(_id, "_id == null");
    this.status = status;
    this.statusDetails = statusDetails;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Fields are written in the same index order Mapper reads them, so both sides address the
        // same entries.
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
        writer.writeDouble($responseFields[2], status);
        // A null list is written as null, not as an empty list.
        writer.writeList($responseFields[3], statusDetails != null ? new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            // Each entry writes itself as a nested object through its own marshaller.
            for (StatusDetail $item : statusDetails) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        } : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "GraphQLFragment_Ride{"
        + "__typename=" + __typename + ", "
        + "_id=" + _id + ", "
        + "status=" + status + ", "
        + "statusDetails=" + statusDetails
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GraphQLFragment_Ride) {
      GraphQLFragment_Ride that = (GraphQLFragment_Ride) o;
      // status uses Double.equals, so two NaN values count as equal while 0.0 and -0.0 do not; two
      // null lists are equal, but a null list and an empty list are not.
      return this.__typename.equals(that.__typename)
       && this._id.equals(that._id)
       && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
       && ((this.statusDetails == null) ? (that.statusDetails == null) : this.statusDetails.equals(that.statusDetails));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // For each field in turn, the running value is multiplied by 1000003 and the field's hash is
      // XORed in, with null counting as 0, so the result depends on field order as well as on the
      // values.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= _id.hashCode();
      h *= 1000003;
      h ^= (status == null) ? 0 : status.hashCode();
      h *= 1000003;
      h ^= (statusDetails == null) ? 0 : statusDetails.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One statusDetails entry: its __typename plus the RideStatusDetails fragment data. Both fields
   * are required.
   */
  public static class StatusDetail {
    /**
     * The second entry is a fragment field keyed on __typename with the type condition
     * RideStatusDetails; Mapper reads it with readConditional, which passes the entry's concrete
     * type name to Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("RideStatusDetails"))
    };

    @Nonnull
    public final String __typename;

    /**
     * Holds the data of the spread fragment; never null, since the constructor rejects null.
     */
    @Nonnull
    public final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public StatusDetail(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields go into the same writer as this entry's __typename, because a
          // spread adds its fields at the same level rather than as a child object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StatusDetail{"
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
      if (o instanceof StatusDetail) {
        StatusDetail that = (StatusDetail) o;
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
     * Wraps the one fragment spread inside a statusDetails entry, kept apart from the entry's own
     * __typename.
     */
    public static class Fragments {
      @Nonnull
      public final GraphQLFragment_RideStatusDetails graphQLFragment_RideStatusDetails;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(
          @Nonnull GraphQLFragment_RideStatusDetails graphQLFragment_RideStatusDetails) {
        this.graphQLFragment_RideStatusDetails = Utils.checkNotNull(graphQLFragment_RideStatusDetails, "graphQLFragment_RideStatusDetails == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the nested fragment's fields straight into the caller's writer.
            final GraphQLFragment_RideStatusDetails $graphQLFragment_RideStatusDetails = graphQLFragment_RideStatusDetails;
            if ($graphQLFragment_RideStatusDetails != null) {
              $graphQLFragment_RideStatusDetails.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "graphQLFragment_RideStatusDetails=" + graphQLFragment_RideStatusDetails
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
          return this.graphQLFragment_RideStatusDetails.equals(that.graphQLFragment_RideStatusDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= graphQLFragment_RideStatusDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * A type outside GraphQLFragment_RideStatusDetails.POSSIBLE_TYPES leaves the value null, and
       * construction throws.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        /**
         * Created once per Fragments.Mapper and reused for every entry it reads.
         */
        final GraphQLFragment_RideStatusDetails.Mapper graphQLFragment_RideStatusDetailsFieldMapper = new GraphQLFragment_RideStatusDetails.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          GraphQLFragment_RideStatusDetails graphQLFragment_RideStatusDetails = null;
          // conditionalType is the entry's __typename as passed by readConditional; the fragment
          // is read only when that name is one the fragment accepts.
          if (GraphQLFragment_RideStatusDetails.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_RideStatusDetails = graphQLFragment_RideStatusDetailsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(graphQLFragment_RideStatusDetails, "graphQLFragment_RideStatusDetails == null"));
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<StatusDetail> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public StatusDetail map(ResponseReader reader) {
        // __typename is read first because readConditional needs the type name before the fragment
        // fields can be read.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new StatusDetail(__typename, fragments);
      }
    }
  }

  public static final class Mapper implements ResponseFieldMapper<GraphQLFragment_Ride> {
    final StatusDetail.Mapper statusDetailFieldMapper = new StatusDetail.Mapper();

    @Override
    public GraphQLFragment_Ride map(ResponseReader reader) {
      // Read in the same index order the marshaller writes them; _id is cast because the
      // custom-type read needs a CustomTypeField.
      final String __typename = reader.readString($responseFields[0]);
      final Object _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final Double status = reader.readDouble($responseFields[2]);
      // Each element is read as a nested object and mapped by the shared StatusDetail.Mapper.
      final List<StatusDetail> statusDetails = reader.readList($responseFields[3], new ResponseReader.ListReader<StatusDetail>() {
        @Override
        public StatusDetail read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<StatusDetail>() {
            @Override
            public StatusDetail read(ResponseReader reader) {
              return statusDetailFieldMapper.map(reader);
            }
          });
        }
      });
      return new GraphQLFragment_Ride(__typename, _id, status, statusDetails);
    }
  }
}
