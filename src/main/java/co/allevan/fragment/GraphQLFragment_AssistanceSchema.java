/*
 * Holds one assistance record as four strings, of which only __typename must be present. Mapper
 * builds an instance by reading each entry of $responseFields from a ResponseReader, and
 * marshaller() writes the same entries back through a ResponseWriter in the same index order, so
 * both depend on the array layout. equals compares all four fields. toString and hashCode are
 * computed on first use and then cached in volatile fields.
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

/**
 * All four values are final and set once in the constructor, so the cached toString and hashCode
 * always match the fields.
 */
public class GraphQLFragment_AssistanceSchema implements GraphqlFragment {
  /**
   * The marshaller and the Mapper address these entries by index. Only __typename is
   * non-optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("category", "category", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("instruction", "instruction", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  @Nonnull
  public final String __typename;

  @Nullable
  public final String category;

  @Nullable
  public final String type;

  @Nullable
  public final String instruction;

  private volatile String $toString;

  /**
   * A separate flag marks the hash as ready because a real hash may be 0. Two threads calling at
   * once only compute the same value twice.
   */
  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  /**
   * Optional values are stored as given, null included. A null __typename fails at once in
   * Utils.checkNotNull with the message shown.
   */
  public GraphQLFragment_AssistanceSchema(@Nonnull String __typename, @Nullable String category,
      @Nullable String type, @Nullable String instruction) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.category = category;
    this.type = type;
    this.instruction = instruction;
  }

  /**
   * Each call returns a new marshaller that reads this object's final fields when marshal runs.
   * Null optional values are passed to the writer as null.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], GraphQLFragment_AssistanceSchema.this.__typename);
        writer.writeString($responseFields[1], GraphQLFragment_AssistanceSchema.this.category);
        writer.writeString($responseFields[2], GraphQLFragment_AssistanceSchema.this.type);
        writer.writeString($responseFields[3], GraphQLFragment_AssistanceSchema.this.instruction);
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may both build the string, but the results are equal, so either may be kept.
    // Null fields print as null.
    if ($toString == null) {
      $toString = "GraphQLFragment_AssistanceSchema{"
        + "__typename=" + __typename + ", "
        + "category=" + category + ", "
        + "type=" + type + ", "
        + "instruction=" + instruction
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GraphQLFragment_AssistanceSchema) {
      GraphQLFragment_AssistanceSchema that = (GraphQLFragment_AssistanceSchema) o;
      // __typename cannot be null after construction, so it is compared directly. The other three
      // count two nulls as equal.
      return this.__typename.equals(that.__typename)
       && (this.category == null ? that.category == null : this.category.equals(that.category))
       && (this.type == null ? that.type == null : this.type.equals(that.type))
       && (this.instruction == null ? that.instruction == null : this.instruction.equals(that.instruction));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // h starts at 1, and for each field it is multiplied by 1000003 and then XORed with that
      // field's hash, wrapping on int overflow. A null adds 0 to the XOR but the multiply still
      // runs, so category "x" with type null usually hashes apart from category null with type
      // "x".
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (category == null) ? 0 : category.hashCode();
      h *= 1000003;
      h ^= (type == null) ? 0 : type.hashCode();
      h *= 1000003;
      h ^= (instruction == null) ? 0 : instruction.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<GraphQLFragment_AssistanceSchema> {
    @Override
    public GraphQLFragment_AssistanceSchema map(ResponseReader reader) {
      // If the response has no __typename, readString gives null here and the constructor below
      // throws.
      final String __typename = reader.readString($responseFields[0]);
      final String category = reader.readString($responseFields[1]);
      final String type = reader.readString($responseFields[2]);
      final String instruction = reader.readString($responseFields[3]);
      return new GraphQLFragment_AssistanceSchema(__typename, category, type, instruction);
    }
  }

  /**
   * This must select exactly the fields in $responseFields.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment GraphQLFragment_AssistanceSchema on AssistanceSchema {\n"
      + "  __typename\n"
      + "  category\n"
      + "  type\n"
      + "  instruction\n"
      + "}";

  /**
   * The ride fragment's Assistance.Fragments.Mapper maps this fragment only when the object's
   * __typename is in this list, which holds just AssistanceSchema.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "AssistanceSchema"));
}
