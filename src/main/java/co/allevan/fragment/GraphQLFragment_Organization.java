/*
 * Holds an organization's __typename, its _id and an optional name, and converts them to and from
 * a GraphQL response. _id is a custom scalar: the Mapper reads it with readCustomType and the
 * marshaller writes it with writeCustom, both through the CustomTypeField at index 1. _id
 * therefore holds whatever object the reader produces for that scalar, which is why it is typed
 * Object. The constructor requires both __typename and _id, and toString and hashCode are cached
 * in volatile fields after the first call.
 */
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

public class GraphQLFragment_Organization implements GraphqlFragment {
  /**
   * The marshaller and the Mapper address these entries by index. _id is a required MongoID.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("_id", "_id", null, false, CustomType.MONGOID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  @Nonnull
  public final String __typename;

  @Nonnull
  public final Object _id;

  @Nullable
  public final String name;

  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  public GraphQLFragment_Organization(@Nonnull String __typename, @Nonnull Object _id,
      @Nullable String name) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    // A response whose _id is null fails here, just as one missing __typename fails on the line
    // above.
    this._id = Utils.checkNotNull(_id, "_id == null");
    this.name = name;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], GraphQLFragment_Organization.this.__typename);
        // The cast is needed because the table is typed ResponseField[]. It holds because index 1
        // is built with forCustomType.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], GraphQLFragment_Organization.this._id);
        writer.writeString($responseFields[2], GraphQLFragment_Organization.this.name);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "GraphQLFragment_Organization{"
        + "__typename=" + __typename + ", "
        + "_id=" + _id + ", "
        + "name=" + name
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GraphQLFragment_Organization) {
      GraphQLFragment_Organization that = (GraphQLFragment_Organization) o;
      // _id is compared with its own equals, so equality depends on the object type the reader
      // produced. No null check is needed because the constructor rejects null.
      return this.__typename.equals(that.__typename)
       && this._id.equals(that._id)
       && (this.name == null ? that.name == null : this.name.equals(that.name));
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
      // Unlike name, _id needs no null branch. For example, with name null the result is ((1000003
      // ^ t) * 1000003 ^ i) * 1000003, where t and i are the hashes of the typename and of _id.
      h ^= _id.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      $hashCode = h;
      // Set after $hashCode, so a thread that sees the flag true also sees the hash.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<GraphQLFragment_Organization> {
    @Override
    public GraphQLFragment_Organization map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Uses the same cast as the marshaller. The index must keep pointing at the forCustomType
      // entry, or the cast fails at runtime.
      final Object _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      return new GraphQLFragment_Organization(__typename, _id, name);
    }
  }

  /**
   * This must select exactly the fields in $responseFields.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment GraphQLFragment_Organization on Organization {\n"
      + "  __typename\n"
      + "  _id\n"
      + "  name\n"
      + "}";

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "Organization"));
}
