/*
 * Describes a GraphQL query with no variables that fetches a list of organizations, turns the JSON
 * response into immutable Java objects, and writes them back out. The client builds the request
 * from QUERY_DOCUMENT and variables(), then calls responseFieldMapper(). Its Data.Mapper reads the
 * list and hands each element to OrgFindMany.Mapper. That mapper reads __typename and lets
 * Fragments.Mapper build the GraphQLFragment_Organization view of the same JSON object. Writing
 * goes the other way, through the nested marshallers into one ResponseWriter. Each value class
 * caches its toString and hashCode after the first call, which works because all of its fields are
 * final.
 */
package co.allevan;

import co.allevan.fragment.GraphQLFragment_Organization;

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
 * Query with no variables, so every instance sends the same text together with
 * Operation.EMPTY_VARIABLES.
 */
public final class GetOrganizationsQuery implements Query<GetOrganizationsQuery.Data, GetOrganizationsQuery.Data, Operation.Variables> {
  /**
   * Holds only the operation text. QUERY_DOCUMENT begins with this exact string, so any change
   * here carries into both.
   */
  public static final String OPERATION_DEFINITION = "query getOrganizations {\n"
      + "  orgFindMany {\n"
      + "    __typename\n"
      + "    ...GraphQLFragment_Organization\n"
      + "  }\n"
      + "}";

  /**
   * The full text sent with the request. The operation spreads the fragment by name, so its
   * definition has to travel with it, and each list element in the response carries the fields
   * selected here (__typename, _id, name).
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION
      + "\n"
      + "fragment GraphQLFragment_Organization on Organization {\n"
      + "  __typename\n"
      + "  _id\n"
      + "  name\n"
      + "}";

  /**
   * One shared instance; the name it returns matches the name after the query keyword in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getOrganizations";
    }
  };

  /**
   * The shared empty variables, since the query text declares none.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    // A fixed value returned by every instance. It is not computed from QUERY_DOCUMENT at run
    // time, so editing the query text leaves it unchanged.
    return "8c3c341abee1e5567e05277cc88ed2e493f79e20e265e835e1a4e3ace196a7f3";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // Data is already the type callers receive, so it is passed through unchanged.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper on each call, and each mapper builds its own child mappers.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    // Builder's constructor is package-private, so code outside the package gets a builder only
    // through this method. There is nothing to set, so build() always succeeds.
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    public GetOrganizationsQuery build() {
      return new GetOrganizationsQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The list itself is nullable (true); a null list is kept as null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObjectList("orgFindMany", "orgFindMany", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    public final List<OrgFindMany> orgFindMany;

    /**
     * Cached result of toString(), null until the first call.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode is written, so a thread that reads true also reads the stored hash.
     * Until then, hashCode() recomputes.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<OrgFindMany> orgFindMany) {
      this.orgFindMany = orgFindMany;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null list is written as null rather than as an empty list, so a round trip keeps the
          // difference between no list and an empty one.
          writer.writeList($responseFields[0], orgFindMany != null ? new ResponseWriter.ListWriter() {
            @Override
            public void write(ResponseWriter.ListItemWriter listItemWriter) {
              // Elements are written in list order. Every element must be non-null, because
              // marshaller() is called on each one.
              for (OrgFindMany $item : orgFindMany) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
      };
    }

    @Override
    public String toString() {
      // The text is built once; the fields are final, so the cached string stays accurate.
      if ($toString == null) {
        $toString = "Data{"
          + "orgFindMany=" + orgFindMany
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
        // Null lists equal only each other; otherwise List.equals compares the elements one by
        // one, in order.
        return ((this.orgFindMany == null) ? (that.orgFindMany == null) : this.orgFindMany.equals(that.orgFindMany));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with a null list, h becomes 1 × 1000003 = 1000003, and XOR with 0 leaves
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (orgFindMany == null) ? 0 : orgFindMany.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every list element.
       */
      final OrgFindMany.Mapper orgFindManyFieldMapper = new OrgFindMany.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The library calls the list reader once per element of the JSON array, and each element
        // is read as an object through the nested reader.
        final List<OrgFindMany> orgFindMany = reader.readList($responseFields[0], new ResponseReader.ListReader<OrgFindMany>() {
          @Override
          public OrgFindMany read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<OrgFindMany>() {
              @Override
              public OrgFindMany read(ResponseReader reader) {
                return orgFindManyFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(orgFindMany);
      }
    }
  }

  public static class OrgFindMany {
    /**
     * Both entries read the key __typename. The first reads it as a required string; the second
     * uses its value to choose the fragment, with Organization as the only listed type condition.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Organization"))
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OrgFindMany(@Nonnull String __typename, @Nonnull Fragments fragments) {
      // Nulls are rejected at construction, which lets equals, hashCode and marshaller use both
      // fields without null checks.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first and the fragment's fields follow into the same writer, so
          // they end up in one JSON object rather than a nested one.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OrgFindMany{"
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
      if (o instanceof OrgFindMany) {
        OrgFindMany that = (OrgFindMany) o;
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
        // Each field gets its own multiply and XOR; int overflow in these steps wraps around and
        // does not throw.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<OrgFindMany> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public OrgFindMany map(ResponseReader reader) {
        // Read first because readConditional, on the next line, selects the fragment by this
        // object's __typename.
        final String __typename = reader.readString($responseFields[0]);
        // The library passes the type name it read to this callback as conditionalType.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new OrgFindMany(__typename, fragments);
      }
    }

    public static class Fragments {
      @Nonnull
      public final GraphQLFragment_Organization graphQLFragment_Organization;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull GraphQLFragment_Organization graphQLFragment_Organization) {
        this.graphQLFragment_Organization = Utils.checkNotNull(graphQLFragment_Organization, "graphQLFragment_Organization == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final GraphQLFragment_Organization $graphQLFragment_Organization = graphQLFragment_Organization;
            if ($graphQLFragment_Organization != null) {
              $graphQLFragment_Organization.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "graphQLFragment_Organization=" + graphQLFragment_Organization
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
          return this.graphQLFragment_Organization.equals(that.graphQLFragment_Organization);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= graphQLFragment_Organization.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        /**
         * Created once per Fragments.Mapper and reused for every object it maps.
         */
        final GraphQLFragment_Organization.Mapper graphQLFragment_OrganizationFieldMapper = new GraphQLFragment_Organization.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          // A type outside POSSIBLE_TYPES leaves this null, and the check below then throws.
          GraphQLFragment_Organization graphQLFragment_Organization = null;
          if (GraphQLFragment_Organization.POSSIBLE_TYPES.contains(conditionalType)) {
            graphQLFragment_Organization = graphQLFragment_OrganizationFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(graphQLFragment_Organization, "graphQLFragment_Organization == null"));
        }
      }
    }
  }
}
