package co.allevan.fragment;

import co.allevan.type.CustomType;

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

public class GraphQLFragment_VehicleProvidersNames implements GraphqlFragment {
  /**
   * Index 1 is a scalar list and index 2 a custom-type field bound to CustomType.ID; marshal and
   * map cast index 2 to CustomTypeField, so its position must not change.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forScalarList("providerNames", "providerNames", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("orgId", "orgId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
  };

  @Nonnull
  public final String __typename;

  /**
   * Stored as passed, so the instance holds whatever list the caller or reader supplied.
   */
  @Nullable
  public final List<String> providerNames;

  @Nullable
  public final String orgId;

  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  public GraphQLFragment_VehicleProvidersNames(@Nonnull String __typename,
      @Nullable List<String> providerNames, @Nullable String orgId) {
    // Only __typename is required; a null list or orgId is kept as null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.providerNames = providerNames;
    this.orgId = orgId;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], GraphQLFragment_VehicleProvidersNames.this.__typename);
        // When the list is null a null ListWriter is passed instead of one that would iterate a
        // null list; otherwise each item is written as a string in list order.
        writer.writeList($responseFields[1], GraphQLFragment_VehicleProvidersNames.this.providerNames != null ? new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (String $item : GraphQLFragment_VehicleProvidersNames.this.providerNames) {
              listItemWriter.writeString($item);
            }
          }
        } : null);
        // The cast works because $responseFields[2] was built with forCustomType.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], GraphQLFragment_VehicleProvidersNames.this.orgId);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Built once; the list is printed through its own toString.
      $toString = "GraphQLFragment_VehicleProvidersNames{"
        + "__typename=" + __typename + ", "
        + "providerNames=" + providerNames + ", "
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
    if (o instanceof GraphQLFragment_VehicleProvidersNames) {
      GraphQLFragment_VehicleProvidersNames that = (GraphQLFragment_VehicleProvidersNames) o;
      // The lists compare with List.equals, so the same names in a different order are not equal.
      return this.__typename.equals(that.__typename)
       && (this.providerNames == null ? that.providerNames == null : this.providerNames.equals(that.providerNames))
       && (this.orgId == null ? that.orgId == null : this.orgId.equals(that.orgId));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // The list contributes List.hashCode, which depends on item order; for example a fragment
      // with both optional fields null has h = ((1 * 1000003) ^ typenameHash) * 1000003 * 1000003,
      // with the XORs of 0 changing nothing.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (providerNames == null) ? 0 : providerNames.hashCode();
      h *= 1000003;
      h ^= (orgId == null) ? 0 : orgId.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<GraphQLFragment_VehicleProvidersNames> {
    @Override
    public GraphQLFragment_VehicleProvidersNames map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Each list element is read as a plain string by the ListReader.
      final List<String> providerNames = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // readCustomType returns an Object, which is cast to String, the type the constructor takes.
      final String orgId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
      return new GraphQLFragment_VehicleProvidersNames(__typename, providerNames, orgId);
    }
  }

  /**
   * GraphQL text whose three fields match the three $responseFields entries.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment GraphQLFragment_VehicleProvidersNames on VehicleProvidersNames {\n"
      + "  __typename\n"
      + "  providerNames\n"
      + "  orgId\n"
      + "}";

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "VehicleProvidersNames"));
}
