/*
 * Builds a GraphQL query that fetches vehicles matching a JSON filter, returning each vehicle's
 * type name, id, make, model and license plate. A caller creates it through the constructor or
 * Builder, and both wrap the filter in Variables, whose marshaller writes it into the request as a
 * JSON custom scalar. When a response arrives, Data.Mapper reads the vehicleFindMany list and
 * hands each element to VehicleFindMany.Mapper. Marshallers write the same fields back in the same
 * positional order as each class's $responseFields array. The result classes hold final fields and
 * cache their toString and hashCode after the first call.
 */
package co.allevan;

import co.allevan.type.CustomType;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class AvailableVehiclesQuery implements Query<AvailableVehiclesQuery.Data, AvailableVehiclesQuery.Data, AvailableVehiclesQuery.Variables> {
  /**
   * The selected fields must line up with VehicleFindMany.$responseFields, and $filter is declared
   * as JSON to match the CustomType.JSON written by Variables.marshaller.
   */
  public static final String OPERATION_DEFINITION = "query availableVehicles($filter: JSON) {\n"
      + "  vehicleFindMany(filter: $filter) {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    make\n"
      + "    model\n"
      + "    licensePlate\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "availableVehicles";
    }
  };

  private final AvailableVehiclesQuery.Variables variables;

  /**
   * A null filter is allowed; the value map then holds the key "filter" mapped to null.
   */
  public AvailableVehiclesQuery(@Nullable Object filter) {
    variables = new AvailableVehiclesQuery.Variables(filter);
  }

  @Override
  public AvailableVehiclesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AvailableVehiclesQuery.Data> responseFieldMapper() {
    // Each call returns a fresh mapper, which builds its own nested vehicle mapper.
    return new AvailableVehiclesQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Returns a constant that does not depend on the variables, so every instance reports the same
    // id.
    return "34c7c0d66e1456c6e677cec8534c3669eadc05e9f454a6ed96d885e3a000b3be";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AvailableVehiclesQuery.Data wrapData(AvailableVehiclesQuery.Data data) {
    return data;
  }

  public static class VehicleFindMany {
    /**
     * Fields are addressed by index in marshaller() and Mapper.map, so reordering this array
     * changes which value is read or written for each name. __typename and _id are marked
     * non-optional (false); make, model and licensePlate may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.MONGOID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("make", "make", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("model", "model", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("licensePlate", "licensePlate", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final Object _id;

    @Nullable
    public final String make;

    @Nullable
    public final String model;

    @Nullable
    public final String licensePlate;

    /**
     * Volatile, so a cached string is visible to other threads; a race only builds the same string
     * twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * A null __typename or _id is rejected by checkNotNull, while the three descriptive fields
     * accept null.
     */
    public VehicleFindMany(@Nonnull String __typename, @Nonnull Object _id, @Nullable String make,
        @Nullable String model, @Nullable String licensePlate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.make = make;
      this.model = model;
      this.licensePlate = licensePlate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is required because writeCustom takes a CustomTypeField, which forCustomType
          // produced for index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], make);
          writer.writeString($responseFields[3], model);
          writer.writeString($responseFields[4], licensePlate);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VehicleFindMany{"
          + "__typename=" + __typename + ", "
          + "_id=" + _id + ", "
          + "make=" + make + ", "
          + "model=" + model + ", "
          + "licensePlate=" + licensePlate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VehicleFindMany) {
        VehicleFindMany that = (VehicleFindMany) o;
        // The nullable fields are compared null-safely, so two null makes count as equal.
        return this.__typename.equals(that.__typename)
         && this._id.equals(that._id)
         && ((this.make == null) ? (that.make == null) : this.make.equals(that.make))
         && ((this.model == null) ? (that.model == null) : this.model.equals(that.model))
         && ((this.licensePlate == null) ? (that.licensePlate == null) : this.licensePlate.equals(that.licensePlate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set; because both are volatile, a thread that sees
      // the flag as true also sees the stored hash.
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in one field's hash, with null fields
        // adding 0. Under that rule, a Data with a null list hashes to 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= _id.hashCode();
        h *= 1000003;
        h ^= (make == null) ? 0 : make.hashCode();
        h *= 1000003;
        h ^= (model == null) ? 0 : model.hashCode();
        h *= 1000003;
        h ^= (licensePlate == null) ? 0 : licensePlate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<VehicleFindMany> {
      @Override
      public VehicleFindMany map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The MONGOID custom type is read through the reader's custom-type handling and kept as a
        // plain Object.
        final Object _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String make = reader.readString($responseFields[2]);
        final String model = reader.readString($responseFields[3]);
        final String licensePlate = reader.readString($responseFields[4]);
        // Passing a null __typename or _id from the response makes the constructor's check fail.
        return new VehicleFindMany(__typename, _id, make, model, licensePlate);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The arguments map tells the reader that the filter argument comes from the variable named
     * "filter". The true flag marks the list as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObjectList("vehicleFindMany", "vehicleFindMany", new UnmodifiableMapBuilder<String, Object>(1)
        .put("filter", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "filter")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    public final List<VehicleFindMany> vehicleFindMany;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * The list is stored by reference without a null check, so null stands for an absent list.
     */
    public Data(@Nullable List<VehicleFindMany> vehicleFindMany) {
      this.vehicleFindMany = vehicleFindMany;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null list is written as null, not as an empty list, which keeps the distinction
          // through a round trip.
          writer.writeList($responseFields[0], vehicleFindMany != null ? new ResponseWriter.ListWriter() {
            @Override
            public void write(ResponseWriter.ListItemWriter listItemWriter) {
              for (VehicleFindMany $item : vehicleFindMany) {
                // Each element's own marshaller writes its five fields in array order.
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
        $toString = "Data{"
          + "vehicleFindMany=" + vehicleFindMany
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AvailableVehiclesQuery.Data) {
        AvailableVehiclesQuery.Data that = (AvailableVehiclesQuery.Data) o;
        // Equality delegates to List.equals, so element order and each VehicleFindMany.equals both
        // matter.
        return ((this.vehicleFindMany == null) ? (that.vehicleFindMany == null) : this.vehicleFindMany.equals(that.vehicleFindMany));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (vehicleFindMany == null) ? 0 : vehicleFindMany.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AvailableVehiclesQuery.Data> {
      /**
       * A single item mapper is reused for every list element, because map keeps no per-call
       * state.
       */
      final AvailableVehiclesQuery.VehicleFindMany.Mapper vehicleFindManyFieldMapper = new AvailableVehiclesQuery.VehicleFindMany.Mapper();

      @Override
      public AvailableVehiclesQuery.Data map(ResponseReader reader) {
        final List<VehicleFindMany> vehicleFindMany = reader.readList($responseFields[0], new ResponseReader.ListReader<VehicleFindMany>() {
          @Override
          public VehicleFindMany read(ResponseReader.ListItemReader listItemReader) {
            // Each list element is read as a nested object and passed through the shared vehicle
            // mapper.
            return listItemReader.readObject(new ResponseReader.ObjectReader<VehicleFindMany>() {
              @Override
              public VehicleFindMany read(ResponseReader reader) {
                return vehicleFindManyFieldMapper.map(reader);
              }
            });
          };
        });
        // The list returned by the reader is stored as is.
        return new AvailableVehiclesQuery.Data(vehicleFindMany);
      }
    }
  }

  public static final class Builder {
    @Nullable
    private Object filter;

    /**
     * Package-private, so outside callers start from AvailableVehiclesQuery.builder().
     */
    Builder() {
    }

    /**
     * Returns this, so calls can be chained; calling it again replaces the earlier filter.
     */
    public Builder filter(@Nullable Object filter) {
      this.filter = filter;
      return this;
    }

    public AvailableVehiclesQuery build() {
      // Without a filter call, filter stays null and the query is built with a null filter.
      return new AvailableVehiclesQuery(filter);
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nullable
    private final Object filter;

    /**
     * LinkedHashMap keeps insertion order. The field is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable Object filter) {
      this.filter = filter;
      // The key is always present, even when the filter is null.
      this.valueMap.put("filter", filter);
    }

    @Nullable
    public Object filter() {
      return filter;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The filter is written under the same name declared in the query text, as the JSON
          // custom type, including when it is null.
          writer.writeCustom("filter", CustomType.JSON, filter);
        }
      };
    }
  }
}
