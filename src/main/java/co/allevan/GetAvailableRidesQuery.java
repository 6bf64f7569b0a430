/*
 * Describes a GraphQL query with no arguments that fetches a list of available rides, and turns
 * the JSON response into typed Java objects and back. The runtime asks the query for its document
 * text, its name and its empty variables, then hands the response to Data.Mapper. That mapper
 * reads the list, and for each element AvailableRidesListForMobileDriver.Mapper reads __typename.
 * It then passes that type to Fragments.Mapper, which delegates the element's real fields to the
 * imported fragment class. Each marshaller walks the same tree in the opposite direction, writing
 * into a ResponseWriter.
 */
package co.allevan;

import co.allevan.fragment.GraphQLFragment_AvailableRidesListForMobileDriverType;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert, and
 * the query takes no variables.
 */
public final class GetAvailableRidesQuery implements Query<GetAvailableRidesQuery.Data, GetAvailableRidesQuery.Data, Operation.Variables> {
   /**
    * Holds only the operation body; the fragment definitions it spreads are not included here but
    * appear in QUERY_DOCUMENT.
    */
   public static final String OPERATION_DEFINITION = "query getAvailableRides {\n  availableRidesListForMobileDriver {\n    __typename\n    ...GraphQLFragment_AvailableRidesListForMobileDriverType\n  }\n}";
   /**
    * Appends every fragment reachable from the operation, including nested ones such as the
    * location and geometry fragments, so the server receives a self-contained document.
    */
   public static final String QUERY_DOCUMENT = "query getAvailableRides {\n  availableRidesListForMobileDriver {\n    __typename\n    ...GraphQLFragment_AvailableRidesListForMobileDriverType\n  }\n}\nfragment GraphQLFragment_LocationGeometry on LocationGeometry {\n  __typename\n  coordinates\n}\nfragment GraphQLFragment_Location on Location {\n  __typename\n  id\n  name\n  fullAddress\n  note\n  street\n  unit\n  geometry {\n    __typename\n    ...GraphQLFragment_LocationGeometry\n  }\n}\nfragment GraphQLFragment_AvailableRidesListForMobileDriverType on AvailableRidesListForMobileDriverType {\n  __typename\n  _id\n  status\n  riderCount\n  hasAttendant\n  pickUpLocation {\n    __typename\n    ...GraphQLFragment_Location\n  }\n  dropOffLocation {\n    __typename\n    ...GraphQLFragment_Location\n  }\n  assistance {\n    __typename\n    ...GraphQLFragment_AssistanceSchema\n  }\n  mobility {\n    __typename\n    ...GraphQLFragment_MobilityObj\n  }\n  customer {\n    __typename\n    ...GraphQLFragment_CustomerSchema\n  }\n  rideInitialPolyline\n  expectedTimeTravel\n}\nfragment GraphQLFragment_AssistanceSchema on AssistanceSchema {\n  __typename\n  category\n  type\n  instruction\n}\nfragment GraphQLFragment_MobilityObj on MobilityObj {\n  __typename\n  type\n  name\n  driverNotes\n}\nfragment GraphQLFragment_CustomerSchema on CustomerSchema {\n  __typename\n  name\n  countryCode\n  phoneNumber\n}";
   /**
    * Built once as a shared anonymous instance, so every query object reports the same name.
    */
   private static final OperationName OPERATION_NAME = new OperationName() {
      public String name() {
         return "getAvailableRides";
      }
   };
   /**
    * With no variables, every instance of this query sends an identical request.
    */
   private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

   /**
    * Returns a fixed identifier string; it is tied to the document text and has to change together
    * with it.
    */
   public String operationId() {
      return "53c1fd26b67861aed5074f282db670885ea0d138c538ae0beee03872fe17d6f8";
   }

   /**
    * Returns a literal equal to QUERY_DOCUMENT rather than the constant, so an edit to one must be
    * copied to the other.
    */
   public String queryDocument() {
      return "query getAvailableRides {\n  availableRidesListForMobileDriver {\n    __typename\n    ...GraphQLFragment_AvailableRidesListForMobileDriverType\n  }\n}\nfragment GraphQLFragment_LocationGeometry on LocationGeometry {\n  __typename\n  coordinates\n}\nfragment GraphQLFragment_Location on Location {\n  __typename\n  id\n  name\n  fullAddress\n  note\n  street\n  unit\n  geometry {\n    __typename\n    ...GraphQLFragment_LocationGeometry\n  }\n}\nfragment GraphQLFragment_AvailableRidesListForMobileDriverType on AvailableRidesListForMobileDriverType {\n  __typename\n  _id\n  status\n  riderCount\n  hasAttendant\n  pickUpLocation {\n    __typename\n    ...GraphQLFragment_Location\n  }\n  dropOffLocation {\n    __typename\n    ...GraphQLFragment_Location\n  }\n  assistance {\n    __typename\n    ...GraphQLFragment_AssistanceSchema\n  }\n  mobility {\n    __typename\n    ...GraphQLFragment_MobilityObj\n  }\n  customer {\n    __typename\n    ...GraphQLFragment_CustomerSchema\n  }\n  rideInitialPolyline\n  expectedTimeTravel\n}\nfragment GraphQLFragment_AssistanceSchema on AssistanceSchema {\n  __typename\n  category\n  type\n  instruction\n}\nfragment GraphQLFragment_MobilityObj on MobilityObj {\n  __typename\n  type\n  name\n  driverNotes\n}\nfragment GraphQLFragment_CustomerSchema on CustomerSchema {\n  __typename\n  name\n  countryCode\n  phoneNumber\n}";
   }

   public GetAvailableRidesQuery.Data wrapData(GetAvailableRidesQuery.Data data) {
      return data;
   }

   public Operation.Variables variables() {
      return this.variables;
   }

   /**
    * Each call creates a fresh mapper, which in turn creates its nested element mapper.
    */
   public ResponseFieldMapper<GetAvailableRidesQuery.Data> responseFieldMapper() {
      return new GetAvailableRidesQuery.Data.Mapper();
   }

   /**
    * The builder has no settings to configure, so build() always yields an equivalent,
    * variable-free query.
    */
   public static GetAvailableRidesQuery.Builder builder() {
      return new GetAvailableRidesQuery.Builder();
   }

   public OperationName name() {
      return OPERATION_NAME;
   }

   /**
    * Root of the response, holding the possibly absent list of rides.
    */
   public static class Data implements Operation.Data {
      /**
       * Filled in by the static initializer; index 0 describes the only top-level field.
       */
      static final ResponseField[] $responseFields;
      @Nullable
      public final List<GetAvailableRidesQuery.AvailableRidesListForMobileDriver> availableRidesListForMobileDriver;
      /**
       * These three fields cache toString and hashCode. Two threads may both compute a value, but
       * they store the same result, and the volatile flags make the stored value visible to the
       * other thread.
       */
      private volatile String $toString;
      private volatile int $hashCode;
      private volatile boolean $hashCodeMemoized;

      public Data(@Nullable List<GetAvailableRidesQuery.AvailableRidesListForMobileDriver> availableRidesListForMobileDriver) {
         this.availableRidesListForMobileDriver = availableRidesListForMobileDriver;
      }

      /**
       * The marshaller reads the list through Data.this each time it runs, so it writes whatever
       * the field holds at call time.
       */
      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
               // A null list is written as a JSON null rather than as an empty list, which keeps
               // "absent" distinct from "no rides".
               writer.writeList(GetAvailableRidesQuery.Data.$responseFields[0], Data.this.availableRidesListForMobileDriver != null?new ResponseWriter.ListWriter() {
                  public void write(ResponseWriter.ListItemWriter listItemWriter) {
                     // Each element writes itself through its own marshaller, so the element's
                     // __typename and fragment fields are nested under one list item.
                     for (GetAvailableRidesQuery.AvailableRidesListForMobileDriver $item : Data.this.availableRidesListForMobileDriver) {
                        listItemWriter.writeObject($item.marshaller());
                     }

                  }
               }:null);
            }
         };
      }

      public String toString() {
         if(this.$toString == null) {
            // The string is built on first use and reused afterwards.
            this.$toString = "Data{availableRidesListForMobileDriver=" + this.availableRidesListForMobileDriver + "}";
         }

         return this.$toString;
      }

      public boolean equals(Object o) {
         if(o == this) {
            return true;
         } else if(o instanceof GetAvailableRidesQuery.Data) {
            GetAvailableRidesQuery.Data that = (GetAvailableRidesQuery.Data)o;
            // Two Data objects with null lists are equal; a null list never equals an empty one.
            return this.availableRidesListForMobileDriver == null?that.availableRidesListForMobileDriver == null:this.availableRidesListForMobileDriver.equals(that.availableRidesListForMobileDriver);
         } else {
            return false;
         }
      }

      /**
       * Follows the 1000003 multiply-and-xor scheme. With a null list, h = 1 * 1000003 ^ 0 =
       * 1000003. Otherwise the list's own hash is xored in.
       */
      public int hashCode() {
         if(!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.availableRidesListForMobileDriver == null?0:this.availableRidesListForMobileDriver.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      static {
         // Declares the field as a nullable object list, with no arguments and no conditions, so a
         // missing or null value maps to null in Data.
         $responseFields = new ResponseField[]{ResponseField.forObjectList("availableRidesListForMobileDriver", "availableRidesListForMobileDriver", null, true, Collections.emptyList())};
      }

      /**
       * Holds one element mapper and reuses it for every list item.
       */
      public static final class Mapper implements ResponseFieldMapper<GetAvailableRidesQuery.Data> {
         final GetAvailableRidesQuery.AvailableRidesListForMobileDriver.Mapper availableRidesListForMobileDriverFieldMapper = new GetAvailableRidesQuery.AvailableRidesListForMobileDriver.Mapper();

         public Mapper() {
         }

         public GetAvailableRidesQuery.Data map(ResponseReader reader) {
            // readList invokes the ListReader once per element. Each element is read as a nested
            // object and mapped by the shared element mapper.
            return new GetAvailableRidesQuery.Data(reader.readList(GetAvailableRidesQuery.Data.$responseFields[0], new ResponseReader.ListReader<GetAvailableRidesQuery.AvailableRidesListForMobileDriver>() {
               public GetAvailableRidesQuery.AvailableRidesListForMobileDriver read(ResponseReader.ListItemReader listItemReader) {
                  return listItemReader.readObject(new ResponseReader.ObjectReader<GetAvailableRidesQuery.AvailableRidesListForMobileDriver>() {
                     public GetAvailableRidesQuery.AvailableRidesListForMobileDriver read(ResponseReader reader) {
                        return Mapper.this.availableRidesListForMobileDriverFieldMapper.map(reader);
                     }
                  });
               }
            }));
         }
      }
   }

   /**
    * One ride entry, split into its GraphQL __typename and the fragment data that carries the
    * ride's actual fields.
    */
   public static class AvailableRidesListForMobileDriver {
      static final ResponseField[] $responseFields;
      @Nonnull
      public final String __typename;
      @Nonnull
      public final GetAvailableRidesQuery.AvailableRidesListForMobileDriver.Fragments fragments;
      private volatile String $toString;
      private volatile int $hashCode;
      private volatile boolean $hashCodeMemoized;

      public AvailableRidesListForMobileDriver(@Nonnull String __typename, @Nonnull GetAvailableRidesQuery.AvailableRidesListForMobileDriver.Fragments fragments) {
         // Both parts are required; a null from the mapper makes construction fail here with the
         // given message.
         this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         this.fragments = Utils.checkNotNull(fragments, "fragments == null");
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
               // __typename is written first with field 0. The fragment then writes its own fields
               // into the same writer, so they sit flat beside __typename in one JSON object.
               writer.writeString(GetAvailableRidesQuery.AvailableRidesListForMobileDriver.$responseFields[0], AvailableRidesListForMobileDriver.this.__typename);
               AvailableRidesListForMobileDriver.this.fragments.marshaller().marshal(writer);
            }
         };
      }

      public String toString() {
         if(this.$toString == null) {
            // Caches the text on first call, like Data.toString.
            this.$toString = "AvailableRidesListForMobileDriver{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
         }

         return this.$toString;
      }

      public boolean equals(Object o) {
         if(o == this) {
            return true;
         } else if(o instanceof GetAvailableRidesQuery.AvailableRidesListForMobileDriver) {
            GetAvailableRidesQuery.AvailableRidesListForMobileDriver that = (GetAvailableRidesQuery.AvailableRidesListForMobileDriver)o;
            // Non-null fields are guaranteed by the constructor, so the fields are compared
            // directly without null checks.
            return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
         } else {
            return false;
         }
      }

      /**
       * Same scheme with two fields: h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash.
       */
      public int hashCode() {
         if(!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.fragments.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      static {
         // Index 0 reads __typename as a required string. Index 1 is a fragment condition, also
         // keyed on __typename, that applies only when the type is
         // AvailableRidesListForMobileDriverType.
         $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"AvailableRidesListForMobileDriverType"}))};
      }

      /**
       * Wraps the single fragment spread on this selection.
       */
      public static class Fragments {
         @Nonnull
         public final GraphQLFragment_AvailableRidesListForMobileDriverType graphQLFragment_AvailableRidesListForMobileDriverType;
         private volatile String $toString;
         private volatile int $hashCode;
         private volatile boolean $hashCodeMemoized;

         public Fragments(@Nonnull GraphQLFragment_AvailableRidesListForMobileDriverType graphQLFragment_AvailableRidesListForMobileDriverType) {
            // The fragment is required, so a Fragments object always holds a value.
            this.graphQLFragment_AvailableRidesListForMobileDriverType = Utils.checkNotNull(graphQLFragment_AvailableRidesListForMobileDriverType, "graphQLFragment_AvailableRidesListForMobileDriverType == null");
         }

         public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
               public void marshal(ResponseWriter writer) {
                  // The field is copied into a local and null-checked before marshalling; the
                  // fragment's own marshaller then emits the ride fields.
                  GraphQLFragment_AvailableRidesListForMobileDriverType $graphQLFragment_AvailableRidesListForMobileDriverType = Fragments.this.graphQLFragment_AvailableRidesListForMobileDriverType;
                  if($graphQLFragment_AvailableRidesListForMobileDriverType != null) {
                     $graphQLFragment_AvailableRidesListForMobileDriverType.marshaller().marshal(writer);
                  }

               }
            };
         }

         public String toString() {
            if(this.$toString == null) {
               this.$toString = "Fragments{graphQLFragment_AvailableRidesListForMobileDriverType=" + this.graphQLFragment_AvailableRidesListForMobileDriverType + "}";
            }

            return this.$toString;
         }

         public boolean equals(Object o) {
            if(o == this) {
               return true;
            } else if(o instanceof GetAvailableRidesQuery.AvailableRidesListForMobileDriver.Fragments) {
               GetAvailableRidesQuery.AvailableRidesListForMobileDriver.Fragments that = (GetAvailableRidesQuery.AvailableRidesListForMobileDriver.Fragments)o;
               // Equality and hashing rely on the fragment class's own equals and hashCode.
               return this.graphQLFragment_AvailableRidesListForMobileDriverType.equals(that.graphQLFragment_AvailableRidesListForMobileDriverType);
            } else {
               return false;
            }
         }

         public int hashCode() {
            if(!this.$hashCodeMemoized) {
               int h = 1;
               h *= 1000003;
               h ^= this.graphQLFragment_AvailableRidesListForMobileDriverType.hashCode();
               this.$hashCode = h;
               this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
         }

         public static final class Mapper implements FragmentResponseFieldMapper<GetAvailableRidesQuery.AvailableRidesListForMobileDriver.Fragments> {
            /**
             * A single fragment mapper instance is reused across all list elements.
             */
            final GraphQLFragment_AvailableRidesListForMobileDriverType.Mapper graphQLFragment_AvailableRidesListForMobileDriverTypeFieldMapper = new GraphQLFragment_AvailableRidesListForMobileDriverType.Mapper();

            public Mapper() {
            }

            @Nonnull
            public GetAvailableRidesQuery.AvailableRidesListForMobileDriver.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
               // The fragment is mapped only when the reported type is among its POSSIBLE_TYPES;
               // otherwise the value is null. For example, an element whose __typename is outside
               // that set yields null here, and checkNotNull on the next line then throws instead
               // of returning a partial object.
               GraphQLFragment_AvailableRidesListForMobileDriverType graphQLFragment_AvailableRidesListForMobileDriverType = GraphQLFragment_AvailableRidesListForMobileDriverType.POSSIBLE_TYPES.contains(conditionalType)?this.graphQLFragment_AvailableRidesListForMobileDriverTypeFieldMapper.map(reader):null;
               return new GetAvailableRidesQuery.AvailableRidesListForMobileDriver.Fragments(Utils.checkNotNull(graphQLFragment_AvailableRidesListForMobileDriverType, "graphQLFragment_AvailableRidesListForMobileDriverType == null"));
            }
         }
      }

      /**
       * Reads one list element by combining the typename read with the conditional fragment read.
       */
      public static final class Mapper implements ResponseFieldMapper<GetAvailableRidesQuery.AvailableRidesListForMobileDriver> {
         final GetAvailableRidesQuery.AvailableRidesListForMobileDriver.Fragments.Mapper fragmentsFieldMapper = new GetAvailableRidesQuery.AvailableRidesListForMobileDriver.Fragments.Mapper();

         public Mapper() {
         }

         public GetAvailableRidesQuery.AvailableRidesListForMobileDriver map(ResponseReader reader) {
            // Reads __typename before the fragment, because the conditional read that follows is
            // keyed on that same type name.
            String __typename = reader.readString(GetAvailableRidesQuery.AvailableRidesListForMobileDriver.$responseFields[0]);
            // readConditional passes the type name it resolved to this callback, which forwards
            // both the reader and the type to Fragments.Mapper.
            GetAvailableRidesQuery.AvailableRidesListForMobileDriver.Fragments fragments = reader.readConditional(GetAvailableRidesQuery.AvailableRidesListForMobileDriver.$responseFields[1], new ResponseReader.ConditionalTypeReader<GetAvailableRidesQuery.AvailableRidesListForMobileDriver.Fragments>() {
               public GetAvailableRidesQuery.AvailableRidesListForMobileDriver.Fragments read(String conditionalType, ResponseReader reader) {
                  return Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
               }
            });
            // The constructor's null checks reject a response missing __typename or the fragment.
            return new GetAvailableRidesQuery.AvailableRidesListForMobileDriver(__typename, fragments);
         }
      }
   }

   /**
    * The constructor is package-private, so code outside the package obtains a builder only
    * through GetAvailableRidesQuery.builder().
    */
   public static final class Builder {
      Builder() {
      }

      public GetAvailableRidesQuery build() {
         // Every built query is identical, because the query has no inputs to carry.
         return new GetAvailableRidesQuery();
      }
   }
}
