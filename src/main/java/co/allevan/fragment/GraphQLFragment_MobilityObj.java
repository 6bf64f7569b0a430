/*
 * Holds a mobility record's __typename, type, name and driverNotes as immutable strings and
 * converts them to and from a GraphQL response. Mapper reads the four $responseFields entries in
 * index order into the constructor, and marshaller writes them back in the same order. The table,
 * the reader calls and the writer calls must therefore stay aligned. Equality and hashing cover
 * all four fields, and both toString and hashCode are cached in volatile fields after the first
 * call.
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

public class GraphQLFragment_MobilityObj implements GraphqlFragment {
  /**
   * The marshaller and the Mapper address these entries by index. Only __typename is
   * non-optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("driverNotes", "driverNotes", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  @Nonnull
  public final String __typename;

  @Nullable
  public final String type;

  @Nullable
  public final String name;

  @Nullable
  public final String driverNotes;

  /**
   * Null means the string is not built yet. Concurrent first calls each build an equal string, so
   * the order of the writes does not matter.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * A computed hash of 0 is still remembered, because this flag, not the stored value, marks
   * completion.
   */
  private volatile boolean $hashCodeMemoized;

  public GraphQLFragment_MobilityObj(@Nonnull String __typename, @Nullable String type,
      @Nullable String name, @Nullable String driverNotes) {
    // A missing typename is rejected; type, name and driverNotes may each be null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.type = type;
    this.name = name;
    this.driverNotes = driverNotes;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], GraphQLFragment_MobilityObj.this.__typename);
        writer.writeString($responseFields[1], GraphQLFragment_MobilityObj.this.type);
        writer.writeString($responseFields[2], GraphQLFragment_MobilityObj.this.name);
        writer.writeString($responseFields[3], GraphQLFragment_MobilityObj.this.driverNotes);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "GraphQLFragment_MobilityObj{"
        + "__typename=" + __typename + ", "
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "driverNotes=" + driverNotes
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GraphQLFragment_MobilityObj) {
      GraphQLFragment_MobilityObj that = (GraphQLFragment_MobilityObj) o;
      // instanceof also admits subclasses. The nullable fields count as equal when both are null.
      return this.__typename.equals(that.__typename)
       && (this.type == null ? that.type == null : this.type.equals(that.type))
       && (this.name == null ? that.name == null : this.name.equals(that.name))
       && (this.driverNotes == null ? that.driverNotes == null : this.driverNotes.equals(that.driverNotes));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Example with type, name and driverNotes all null: each XOR adds 0, so the result is
      // (1000003 ^ t) multiplied by 1000003 three more times, where t is __typename's hash. Int
      // overflow wraps.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (type == null) ? 0 : type.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (driverNotes == null) ? 0 : driverNotes.hashCode();
      // Stored before the flag, so a thread that sees the flag true reads the finished value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<GraphQLFragment_MobilityObj> {
    @Override
    public GraphQLFragment_MobilityObj map(ResponseReader reader) {
      // Indexes 0 through 3 here must match the writes in marshaller. Swapping two indexes would
      // silently exchange fields, for example name and type.
      final String __typename = reader.readString($responseFields[0]);
      final String type = reader.readString($responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      final String driverNotes = reader.readString($responseFields[3]);
      return new GraphQLFragment_MobilityObj(__typename, type, name, driverNotes);
    }
  }

  /**
   * This must select exactly the fields in $responseFields.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment GraphQLFragment_MobilityObj on MobilityObj {\n"
      + "  __typename\n"
      + "  type\n"
      + "  name\n"
      + "  driverNotes\n"
      + "}";

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "MobilityObj"));
}
