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

public class GraphQLFragment_VehicleCapacity implements GraphqlFragment {
  /**
   * Index 0 is the required __typename and indices 1 to 3 are the three capacity numbers; the
   * Mapper and the marshaller depend on this order.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("amble", "amble", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("cot", "cot", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("wheelchair", "wheelchair", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  @Nonnull
  public final String __typename;

  @Nullable
  public final Double amble;

  @Nullable
  public final Double cot;

  @Nullable
  public final Double wheelchair;

  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * Written only after $hashCode, so seeing true guarantees the cached hash is visible; a flag is
   * used because a computed hash of 0 is legal.
   */
  private volatile boolean $hashCodeMemoized;

  public GraphQLFragment_VehicleCapacity(@Nonnull String __typename, @Nullable Double amble,
      @Nullable Double cot, @Nullable Double wheelchair) {
    // Rejects a null __typename; the capacity values are stored as given, including null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.amble = amble;
    this.cot = cot;
    this.wheelchair = wheelchair;
  }

  public ResponseFieldMarshaller marshaller() {
    // A new marshaller is returned on each call, and it reads the enclosing instance's fields at
    // marshal time.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], GraphQLFragment_VehicleCapacity.this.__typename);
        writer.writeDouble($responseFields[1], GraphQLFragment_VehicleCapacity.this.amble);
        writer.writeDouble($responseFields[2], GraphQLFragment_VehicleCapacity.this.cot);
        writer.writeDouble($responseFields[3], GraphQLFragment_VehicleCapacity.this.wheelchair);
      }
    };
  }

  @Override
  public String toString() {
    // Safe to cache because no field can change after construction; a concurrent first call may
    // only build the string twice.
    if ($toString == null) {
      $toString = "GraphQLFragment_VehicleCapacity{"
        + "__typename=" + __typename + ", "
        + "amble=" + amble + ", "
        + "cot=" + cot + ", "
        + "wheelchair=" + wheelchair
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GraphQLFragment_VehicleCapacity) {
      GraphQLFragment_VehicleCapacity that = (GraphQLFragment_VehicleCapacity) o;
      // Comparison uses Double.equals, so two NaN values are equal and 0.0 differs from -0.0; a
      // null capacity equals only another null.
      return this.__typename.equals(that.__typename)
       && (this.amble == null ? that.amble == null : this.amble.equals(that.amble))
       && (this.cot == null ? that.cot == null : this.cot.equals(that.cot))
       && (this.wheelchair == null ? that.wheelchair == null : this.wheelchair.equals(that.wheelchair));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Same multiply-and-XOR scheme as equals' field order: after __typename, each of amble, cot
      // and wheelchair multiplies h by 1000003 and XORs in its hash or 0 for null.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (amble == null) ? 0 : amble.hashCode();
      h *= 1000003;
      h ^= (cot == null) ? 0 : cot.hashCode();
      h *= 1000003;
      h ^= (wheelchair == null) ? 0 : wheelchair.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<GraphQLFragment_VehicleCapacity> {
    @Override
    public GraphQLFragment_VehicleCapacity map(ResponseReader reader) {
      // Reads follow the array order; the constructor throws if the reader yields a null
      // __typename.
      final String __typename = reader.readString($responseFields[0]);
      final Double amble = reader.readDouble($responseFields[1]);
      final Double cot = reader.readDouble($responseFields[2]);
      final Double wheelchair = reader.readDouble($responseFields[3]);
      return new GraphQLFragment_VehicleCapacity(__typename, amble, cot, wheelchair);
    }
  }

  /**
   * GraphQL text naming the same four fields that $responseFields reads and writes.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment GraphQLFragment_VehicleCapacity on VehicleCapacity {\n"
      + "  __typename\n"
      + "  amble\n"
      + "  cot\n"
      + "  wheelchair\n"
      + "}";

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "VehicleCapacity"));
}
