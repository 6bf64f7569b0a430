/*
 * Holds one customer record's __typename, name, countryCode and phoneNumber as immutable strings
 * and converts them to and from a GraphQL response. Mapper reads the four $responseFields entries
 * through a ResponseReader and builds an instance. marshaller writes the same entries back through
 * a ResponseWriter in the same index order. toString and hashCode are computed once and cached in
 * volatile fields, which works because every data field is final. FRAGMENT_DEFINITION is the query
 * text that the field table mirrors, and POSSIBLE_TYPES names the single schema type it applies
 * to.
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

public class GraphQLFragment_CustomerSchema implements GraphqlFragment {
  /**
   * The marshaller and the Mapper address these entries by index. countryCode and phoneNumber
   * are separate nullable strings.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("countryCode", "countryCode", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  @Nonnull
  public final String __typename;

  @Nullable
  public final String name;

  @Nullable
  public final String countryCode;

  @Nullable
  public final String phoneNumber;

  /**
   * Null until toString first runs. If two threads race on the first call, both build an equal
   * string, so it does not matter which write lands last.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * A separate flag is needed because a computed hash may legitimately be 0, and $hashCode alone
   * could not tell that apart from "not yet computed".
   */
  private volatile boolean $hashCodeMemoized;

  public GraphQLFragment_CustomerSchema(@Nonnull String __typename, @Nullable String name,
      @Nullable String countryCode, @Nullable String phoneNumber) {
    // Only __typename is required, so a response without it fails here with the given message. The
    // other three fields may stay null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.name = name;
    this.countryCode = countryCode;
    this.phoneNumber = phoneNumber;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], GraphQLFragment_CustomerSchema.this.__typename);
        writer.writeString($responseFields[1], GraphQLFragment_CustomerSchema.this.name);
        writer.writeString($responseFields[2], GraphQLFragment_CustomerSchema.this.countryCode);
        writer.writeString($responseFields[3], GraphQLFragment_CustomerSchema.this.phoneNumber);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "GraphQLFragment_CustomerSchema{"
        + "__typename=" + __typename + ", "
        + "name=" + name + ", "
        + "countryCode=" + countryCode + ", "
        + "phoneNumber=" + phoneNumber
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GraphQLFragment_CustomerSchema) {
      GraphQLFragment_CustomerSchema that = (GraphQLFragment_CustomerSchema) o;
      // instanceof also admits subclasses. __typename is compared directly because the constructor
      // guarantees it is non-null, and the other fields count as equal when both are null.
      return this.__typename.equals(that.__typename)
       && (this.name == null ? that.name == null : this.name.equals(that.name))
       && (this.countryCode == null ? that.countryCode == null : this.countryCode.equals(that.countryCode))
       && (this.phoneNumber == null ? that.phoneNumber == null : this.phoneNumber.equals(that.phoneNumber));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies by 1000003 and XORs in the next field, so field order matters and a
      // null contributes 0. Example: with all three nullable fields null, h = (1000003 ^ t) *
      // 1000003 * 1000003 * 1000003, where t is __typename's hash; int overflow wraps silently.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (countryCode == null) ? 0 : countryCode.hashCode();
      h *= 1000003;
      h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
      // $hashCode is written before the volatile flag, so a thread that sees the flag true also
      // sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<GraphQLFragment_CustomerSchema> {
    @Override
    public GraphQLFragment_CustomerSchema map(ResponseReader reader) {
      // Each call builds a fresh instance, and the Mapper keeps no state, so one Mapper can be
      // reused for many reads.
      final String __typename = reader.readString($responseFields[0]);
      final String name = reader.readString($responseFields[1]);
      final String countryCode = reader.readString($responseFields[2]);
      final String phoneNumber = reader.readString($responseFields[3]);
      return new GraphQLFragment_CustomerSchema(__typename, name, countryCode, phoneNumber);
    }
  }

  /**
   * This must select exactly the fields in $responseFields.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment GraphQLFragment_CustomerSchema on CustomerSchema {\n"
      + "  __typename\n"
      + "  name\n"
      + "  countryCode\n"
      + "  phoneNumber\n"
      + "}";

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "CustomerSchema"));
}
