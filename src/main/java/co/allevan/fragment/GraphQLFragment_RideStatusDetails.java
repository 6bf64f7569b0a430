/*
 * Holds a GraphQL fragment on RideStatusDetails as an immutable value and converts it to and from
 * Apollo's response reader and writer. The static $responseFields array is the shared layout:
 * Mapper.map reads each slot and passes the values to the constructor, and marshaller() writes the
 * same slots back. toString and hashCode cache their results, which works because every data field
 * is final.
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

public class GraphQLFragment_RideStatusDetails implements GraphqlFragment {
  /**
   * Mapper.map and marshal address these entries by index, so any reordering or insertion must be
   * mirrored in both; the fourth argument is false only for __typename, the one non-nullable
   * field.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("comments", "comments", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("reason", "reason", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("status", "status", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  @Nonnull
  public final String __typename;

  @Nullable
  public final String comments;

  @Nullable
  public final String reason;

  @Nullable
  public final Double status;

  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a valid hash; it is set after $hashCode so a thread
   * that reads true also sees the stored value.
   */
  private volatile boolean $hashCodeMemoized;

  public GraphQLFragment_RideStatusDetails(@Nonnull String __typename, @Nullable String comments,
      @Nullable String reason, @Nullable Double status) {
    // Only __typename is checked; comments, reason and status may be null, matching their nullable
    // response fields.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.comments = comments;
    this.reason = reason;
    this.status = status;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], GraphQLFragment_RideStatusDetails.this.__typename);
        writer.writeString($responseFields[1], GraphQLFragment_RideStatusDetails.this.comments);
        writer.writeString($responseFields[2], GraphQLFragment_RideStatusDetails.this.reason);
        writer.writeDouble($responseFields[3], GraphQLFragment_RideStatusDetails.this.status);
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may both build the string, but the final fields make the results identical, so
    // the race costs only time.
    if ($toString == null) {
      $toString = "GraphQLFragment_RideStatusDetails{"
        + "__typename=" + __typename + ", "
        + "comments=" + comments + ", "
        + "reason=" + reason + ", "
        + "status=" + status
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GraphQLFragment_RideStatusDetails) {
      GraphQLFragment_RideStatusDetails that = (GraphQLFragment_RideStatusDetails) o;
      // A null field matches only null; status uses Double.equals, so NaN equals NaN while 0.0 and
      // -0.0 differ.
      return this.__typename.equals(that.__typename)
       && (this.comments == null ? that.comments == null : this.comments.equals(that.comments))
       && (this.reason == null ? that.reason == null : this.reason.equals(that.reason))
       && (this.status == null ? that.status == null : this.status.equals(that.status));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, with null as 0;
      // the first step gives 1 * 1000003 = 1000003, then XOR __typename.hashCode(), and int
      // overflow just wraps.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (comments == null) ? 0 : comments.hashCode();
      h *= 1000003;
      h ^= (reason == null) ? 0 : reason.hashCode();
      h *= 1000003;
      h ^= (status == null) ? 0 : status.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<GraphQLFragment_RideStatusDetails> {
    @Override
    public GraphQLFragment_RideStatusDetails map(ResponseReader reader) {
      // A null __typename from the reader makes the constructor throw instead of returning a
      // partial object.
      final String __typename = reader.readString($responseFields[0]);
      final String comments = reader.readString($responseFields[1]);
      final String reason = reader.readString($responseFields[2]);
      final Double status = reader.readDouble($responseFields[3]);
      return new GraphQLFragment_RideStatusDetails(__typename, comments, reason, status);
    }
  }

  /**
   * Query text for the fragment; its field list must stay in step with $responseFields.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment GraphQLFragment_RideStatusDetails on RideStatusDetails {\n"
      + "  __typename\n"
      + "  comments\n"
      + "  reason\n"
      + "  status\n"
      + "}";

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "RideStatusDetails"));
}
