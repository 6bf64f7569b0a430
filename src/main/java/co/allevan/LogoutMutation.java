/*
 * Represents the logout operation and its one-field reply. The text, id and name are constants,
 * and Builder has nothing to set, so every instance sends an identical request.
 * responseFieldMapper supplies a Mapper that reads the logout field into Data. Data's marshaller
 * writes that field back through the same $responseFields entry, which keeps reading and writing
 * in step.
 */
package co.allevan;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import java.util.Collections;

import javax.annotation.Nullable;

/**
 * Mutation with no variables, so every instance sends the same text together with
 * Operation.EMPTY_VARIABLES. The result is a Boolean scalar.
 */
public final class LogoutMutation implements Mutation<LogoutMutation.Data, LogoutMutation.Data, Operation.Variables> {
  public static final String OPERATION_DEFINITION = "mutation logout {\n"
      + "  logout\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "logout";
    }
  };

  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override public String operationId() {
    // A fixed constant; nothing here derives it from OPERATION_DEFINITION, so editing that text
    // leaves it unchanged.
    return "6c7fe8c3471ff045ada0851b4d0c374e23e4877fe23726fad5476f5c75943c1d";
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override public Data wrapData(Data data) {
    return data;
  }

  @Override public Operation.Variables variables() {
    return variables;
  }

  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    public LogoutMutation build() {
      return new LogoutMutation();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The arguments are null because the field is called without any; true marks it optional,
     * which matches the nullable logout field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("logout", "logout", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable public final Boolean logout;

    public Data(@Nullable Boolean logout) {
      this.logout = logout;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], logout);
        }
      };
    }

    private volatile String $toString;

    @Override
    public String toString() {
      // Null means not built yet. logout is final, so the cached string stays valid, and
      // concurrent callers at worst build it twice.
      if ($toString == null) {
        $toString = "Data{"
          + "logout=" + logout + "}";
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
        return ((this.logout == null) ? (that.logout == null) : this.logout.equals(that.logout));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag lets a hash of 0 be cached too. Example: Boolean.TRUE hashes to 1231, giving
      // 1000003 ^ 1231; a null logout gives 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (logout == null) ? 0 : logout.hashCode();
        // Stored before the flag is set; both fields are volatile, so seeing the flag true
        // guarantees the hash is visible.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Uses the same entry the marshaller writes, so the reply field name is defined in one
        // place.
        final Boolean logout = reader.readBoolean($responseFields[0]);
        return new Data(logout);
      }
    }
  }
}
