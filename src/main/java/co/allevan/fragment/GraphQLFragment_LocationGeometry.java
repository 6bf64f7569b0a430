/*
 * Holds a geometry's __typename and its coordinates as a list of doubles, and converts them to and
 * from a GraphQL response. Mapper reads the typename and then the list, one double per item.
 * marshaller writes the typename and then each element in list order. toString and hashCode are
 * computed once and cached in volatile fields. The location fragment's mapper checks a type name
 * against POSSIBLE_TYPES before calling this Mapper.
 */
package co.allevan.fragment;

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

public class GraphQLFragment_LocationGeometry implements GraphqlFragment {
  /**
   * The marshaller and the Mapper address these entries by index. coordinates is a nullable list
   * of doubles, longitude first: [lng, lat].
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forScalarList("coordinates", "coordinates", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  @Nonnull
  public final String __typename;

  @Nullable
  public final List<Double> coordinates;

  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  public GraphQLFragment_LocationGeometry(@Nonnull String __typename,
      @Nullable List<Double> coordinates) {
    // Only __typename is required. A null coordinates list is kept as null, which is distinct from
    // an empty list.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    // The list is stored as given, so toString and hashCode cache their first result.
    this.coordinates = coordinates;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], GraphQLFragment_LocationGeometry.this.__typename);
        // A null list is written as null, not as an empty list.
        writer.writeList($responseFields[1], GraphQLFragment_LocationGeometry.this.coordinates != null ? new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            // Iterates the stored list at write time, in its own order, writing one double per
            // element.
            for (Double $item : GraphQLFragment_LocationGeometry.this.coordinates) {
              listItemWriter.writeDouble($item);
            }
          }
        } : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "GraphQLFragment_LocationGeometry{"
        + "__typename=" + __typename + ", "
        + "coordinates=" + coordinates
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GraphQLFragment_LocationGeometry) {
      GraphQLFragment_LocationGeometry that = (GraphQLFragment_LocationGeometry) o;
      // List.equals compares element by element in order, so [1.0, 2.0] and [2.0, 1.0] differ, and
      // a null list equals only another null list.
      return this.__typename.equals(that.__typename)
       && (this.coordinates == null ? that.coordinates == null : this.coordinates.equals(that.coordinates));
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
      // List.hashCode is order-sensitive, which keeps it consistent with equals. A null list
      // contributes 0, while an empty list contributes 1.
      h ^= (coordinates == null) ? 0 : coordinates.hashCode();
      // Written before the volatile flag, so readers that see the flag also see the hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<GraphQLFragment_LocationGeometry> {
    @Override
    public GraphQLFragment_LocationGeometry map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The ListReader is called once per element and reads each element as a double. The
      // resulting list is passed to the constructor unchanged.
      final List<Double> coordinates = reader.readList($responseFields[1], new ResponseReader.ListReader<Double>() {
        @Override
        public Double read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readDouble();
        }
      });
      return new GraphQLFragment_LocationGeometry(__typename, coordinates);
    }
  }

  /**
   * This must select exactly the fields in $responseFields.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment GraphQLFragment_LocationGeometry on LocationGeometry {\n"
      + "  __typename\n"
      + "  coordinates\n"
      + "}";

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "LocationGeometry"));
}
