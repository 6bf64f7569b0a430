/*
 * Represents the updateRide GraphQL mutation for the Apollo runtime. It sends an integer status, a
 * task id and an optional cancel comment to updateTaskOnDriver, and reads back one object shaped
 * by the GraphQLFragment_AvailableRidesListForMobileDriverType fragment. Inputs flow from the
 * constructor or Builder into Variables, which the runtime writes with marshaller(). The reply
 * flows down a chain of mappers: Data.Mapper reads the updateTaskOnDriver object,
 * UpdateTaskOnDriver.Mapper reads __typename and then the fragment under that type, and
 * Fragments.Mapper hands the same reader to the fragment's own Mapper. Each level's marshaller
 * walks the same chain back out, using the $responseFields entries the mappers read with.
 */
package co.allevan;

import co.allevan.fragment.GraphQLFragment_AvailableRidesListForMobileDriverType;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class UpdateRideMutation implements Mutation<UpdateRideMutation.Data, UpdateRideMutation.Data, UpdateRideMutation.Variables> {
  /**
   * Requires status and taskId and leaves cancelComment optional. The selection asks only for
   * __typename and the named fragment, whose body is appended in QUERY_DOCUMENT.
   */
  public static final String OPERATION_DEFINITION = "mutation updateRide($status: Int!, $taskId: String!, $cancelComment: String) {\n"
      + "  updateTaskOnDriver(status: $status, taskId: $taskId, cancelComment: $cancelComment) {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_AvailableRidesListForMobileDriverType\n"
      + "  }\n"
      + "}";

  /**
   * This is the full text sent to the server: the operation plus every fragment it reaches,
   * directly or through other fragments.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION
      + "\n"
      + "fragment GraphQLFragment_LocationGeometry on LocationGeometry {\n"
      + "  __typename\n"
      + "  coordinates\n"
      + "}"
      + "\n"
      + "fragment GraphQLFragment_Location on Location {\n"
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
      + "}"
      + "\n"
      + "fragment GraphQLFragment_AvailableRidesListForMobileDriverType on AvailableRidesListForMobileDriverType {\n"
      + "  __typename\n"
      + "  _id\n"
      + "  status\n"
      + "  riderCount\n"
      + "  hasAttendant\n"
      + "  pickUpLocation {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_Location\n"
      + "  }\n"
      + "  dropOffLocation {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_Location\n"
      + "  }\n"
      + "  assistance {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_AssistanceSchema\n"
      + "  }\n"
      + "  mobility {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_MobilityObj\n"
      + "  }\n"
      + "  customer {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_CustomerSchema\n"
      + "  }\n"
      + "  rideInitialPolyline\n"
      + "  expectedTimeTravel\n"
      + "}"
      + "\n"
      + "fragment GraphQLFragment_AssistanceSchema on AssistanceSchema {\n"
      + "  __typename\n"
      + "  category\n"
      + "  type\n"
      + "  instruction\n"
      + "}"
      + "\n"
      + "fragment GraphQLFragment_MobilityObj on MobilityObj {\n"
      + "  __typename\n"
      + "  type\n"
      + "  name\n"
      + "  driverNotes\n"
      + "}"
      + "\n"
      + "fragment GraphQLFragment_CustomerSchema on CustomerSchema {\n"
      + "  __typename\n"
      + "  name\n"
      + "  countryCode\n"
      + "  phoneNumber\n"
      + "}";

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateRide";
    }
  };

  private final UpdateRideMutation.Variables variables;

  /**
   * cancelComment may be null; it is still sent, as a null value.
   */
  public UpdateRideMutation(int status, @Nonnull String taskId, @Nullable String cancelComment) {
    Utils.checkNotNull(taskId, "taskId == null");
    variables = new UpdateRideMutation.Variables(status, taskId, cancelComment);
  }

  @Override
  public String operationId() {
    // Returns a fixed string. It is not computed from QUERY_DOCUMENT, so changing the operation or
    // any fragment text does not change it.
    return "7d48e07021a7103ad0a47bee73f6112dbfc90f74a1386abd18aaea3e6f8c143f";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateRideMutation.Data wrapData(UpdateRideMutation.Data data) {
    // Data is both the raw and the wrapped result type, so it is returned unchanged.
    return data;
  }

  @Override
  public UpdateRideMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateRideMutation.Data> responseFieldMapper() {
    // Each call returns a new mapper, which builds its nested mappers once, in its own fields.
    return new UpdateRideMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * status is a primitive int and starts at 0, so build() without status(...) sends 0 rather than
   * failing; only taskId is checked. Setters return the Builder, and a later call replaces an
   * earlier value.
   */
  public static final class Builder {
    private int status;

    private @Nonnull String taskId;

    private @Nullable String cancelComment;

    Builder() {
    }

    public Builder status(int status) {
      this.status = status;
      return this;
    }

    public Builder taskId(@Nonnull String taskId) {
      this.taskId = taskId;
      return this;
    }

    public Builder cancelComment(@Nullable String cancelComment) {
      this.cancelComment = cancelComment;
      return this;
    }

    /**
     * taskId stays null until the setter is called, so calling build() without it throws.
     */
    public UpdateRideMutation build() {
      Utils.checkNotNull(taskId, "taskId == null");
      return new UpdateRideMutation(status, taskId, cancelComment);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Kept as a primitive, so the required Int variable can never be null.
     */
    private final int status;

    @Nonnull
    private final String taskId;

    @Nullable
    private final String cancelComment;

    /**
     * LinkedHashMap keeps the declaration order. Keys are stored even when the value is null.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int status, @Nonnull String taskId, @Nullable String cancelComment) {
      this.status = status;
      this.taskId = taskId;
      this.cancelComment = cancelComment;
      // Keys use the exact variable names from OPERATION_DEFINITION, and status is boxed to an
      // Integer for the map.
      this.valueMap.put("status", status);
      this.valueMap.put("taskId", taskId);
      this.valueMap.put("cancelComment", cancelComment);
    }

    public int status() {
      return status;
    }

    @Nonnull
    public String taskId() {
      return taskId;
    }

    @Nullable
    public String cancelComment() {
      return cancelComment;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view. The map itself is only filled in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The names must match the $-names in OPERATION_DEFINITION.
          writer.writeInt("status", status);
          writer.writeString("taskId", taskId);
          // A null cancelComment is passed to the writer as null, matching the null stored in
          // valueMap.
          writer.writeString("cancelComment", cancelComment);
        }
      };
    }
  }

  /**
   * Top-level reply holding the single updateTaskOnDriver object. The runtime builds it through
   * Mapper and can turn it back into response fields through marshaller().
   */
  public static class Data implements Operation.Data {
    /**
     * Each "Variable" entry is resolved by name from Variables.valueMap(). The true flag marks the
     * result as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateTaskOnDriver", "updateTaskOnDriver", new UnmodifiableMapBuilder<String, Object>(3)
        .put("status", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "status")
          .build())
        .put("taskId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "taskId")
          .build())
        .put("cancelComment", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cancelComment")
          .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null is allowed here, and equals(), hashCode(), toString() and marshaller() each handle it.
     */
    @Nullable
    public final UpdateTaskOnDriver updateTaskOnDriver;

    /**
     * Caches for toString() and hashCode(). All fields are final, so the cached values never go
     * stale.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateTaskOnDriver updateTaskOnDriver) {
      this.updateTaskOnDriver = updateTaskOnDriver;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null. Otherwise the nested marshaller writes its
          // __typename and then the fragment fields.
          writer.writeObject($responseFields[0], updateTaskOnDriver != null ? updateTaskOnDriver.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateTaskOnDriver=" + updateTaskOnDriver
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.updateTaskOnDriver == null) ? (that.updateTaskOnDriver == null) : this.updateTaskOnDriver.equals(that.updateTaskOnDriver));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized the same way as in the other classes. The result is 1000003 XOR the object's
      // hash, or exactly 1000003 when updateTaskOnDriver is null. The flag is set after $hashCode,
      // so a reader that sees it set also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateTaskOnDriver == null) ? 0 : updateTaskOnDriver.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused by every map() call on that instance.
       */
      final UpdateTaskOnDriver.Mapper updateTaskOnDriverFieldMapper = new UpdateTaskOnDriver.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes a reader for the nested object to the callback, which delegates to
        // UpdateTaskOnDriver.Mapper. The result goes into Data without a null check, because the
        // field is nullable.
        final UpdateTaskOnDriver updateTaskOnDriver = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateTaskOnDriver>() {
          @Override
          public UpdateTaskOnDriver read(ResponseReader reader) {
            return updateTaskOnDriverFieldMapper.map(reader);
          }
        });
        return new Data(updateTaskOnDriver);
      }
    }
  }

  /**
   * Order in $responseFields matters: index 0 is read and written as __typename, and index 1 reads
   * the fragment keyed on that same __typename.
   */
  public static class UpdateTaskOnDriver {
    /**
     * Entry 0 is a String whose nullable flag is false. Entry 1 names
     * AvailableRidesListForMobileDriverType as the type list for which the fragment applies.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("AvailableRidesListForMobileDriverType"))
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public UpdateTaskOnDriver(@Nonnull String __typename, @Nonnull Fragments fragments) {
      // Both parts are required, so a null __typename or a null Fragments fails in this
      // constructor.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields go into this same writer after __typename, so they appear flat
          // in the object rather than nested under a fragment key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateTaskOnDriver{"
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
      if (o instanceof UpdateTaskOnDriver) {
        UpdateTaskOnDriver that = (UpdateTaskOnDriver) o;
        // Both fields are non-null after construction, so they are compared directly without null
        // guards.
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
        // Two-field version of the same scheme: h = ((1000003 ^ typeHash) * 1000003) ^
        // fragmentsHash. The multiplication wraps on int overflow without error.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateTaskOnDriver> {
      /**
       * Built once per mapper and reused for every object it maps.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UpdateTaskOnDriver map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional gives the callback a type name together with a reader for the same
        // object. Fragments.Mapper decides from that name which fragment to read.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new UpdateTaskOnDriver(__typename, fragments);
      }
    }

    /**
     * Wrapper for the fragment data of one UpdateTaskOnDriver. With a single fragment, the
     * constructor check means it always holds exactly one non-null
     * GraphQLFragment_AvailableRidesListForMobileDriverType.
     */
    public static class Fragments {
      @Nonnull
      public final GraphQLFragment_AvailableRidesListForMobileDriverType graphQLFragment_AvailableRidesListForMobileDriverType;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull GraphQLFragment_AvailableRidesListForMobileDriverType graphQLFragment_AvailableRidesListForMobileDriverType) {
        this.graphQLFragment_AvailableRidesListForMobileDriverType = Utils.checkNotNull(graphQLFragment_AvailableRidesListForMobileDriverType, "graphQLFragment_AvailableRidesListForMobileDriverType == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final GraphQLFragment_AvailableRidesListForMobileDriverType $graphQLFragment_AvailableRidesListForMobileDriverType = graphQLFragment_AvailableRidesListForMobileDriverType;
            if ($graphQLFragment_AvailableRidesListForMobileDriverType != null) {
              // The fragment writes its own fields into the writer it is given, which is the
              // enclosing object's writer.
              $graphQLFragment_AvailableRidesListForMobileDriverType.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "graphQLFragment_AvailableRidesListForMobileDriverType=" + graphQLFragment_AvailableRidesListForMobileDriverType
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
          // The field is never null after construction, so it is compared without a null guard.
          return this.graphQLFragment_AvailableRidesListForMobileDriverType.equals(that.graphQLFragment_AvailableRidesListForMobileDriverType);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // For the one field, the result is 1000003 XOR the fragment's hash, memoized like the
          // enclosing classes.
          h ^= graphQLFragment_AvailableRidesListForMobileDriverType.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        /**
         * Built once per Fragments.Mapper and reused for every call.
         */
        final GraphQLFragment_AvailableRidesListForMobileDriverType.Mapper graphQLFragment_AvailableRidesListForMobileDriverTypeFieldMapper = new GraphQLFragment_AvailableRidesListForMobileDriverType.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          // A type outside POSSIBLE_TYPES leaves this null, and the check below then throws.
          GraphQLFragment_AvailableRidesListForMobileDriverType graphQLFragment_AvailableRidesListForMobileDriverType = null;
          // Only a type name contained in the fragment's POSSIBLE_TYPES causes its fields to be
          // read from the reader. Any other name skips the read entirely.
          if (GraphQLFragment_AvailableRidesListForMobileDriverType.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_AvailableRidesListForMobileDriverType = graphQLFragment_AvailableRidesListForMobileDriverTypeFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(graphQLFragment_AvailableRidesListForMobileDriverType, "graphQLFragment_AvailableRidesListForMobileDriverType == null"));
        }
      }
    }
  }
}
