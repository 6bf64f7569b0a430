/*
 * Builds the loginToOrganization request from one org id and turns its reply into a Data object. A
 * caller creates an instance directly or through Builder, and the instance keeps one immutable
 * Variables. That Variables exposes orgId by name through valueMap and writes it into the request
 * through its marshaller. responseFieldMapper supplies a Mapper that reads the single
 * loginOrgMobile string into Data. Data's marshaller writes that string back through the same
 * $responseFields entry, so reading and writing use one field description.
 */
package co.allevan;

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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Mutation taking one required String variable, orgId. The result is a plain String scalar: the
 * token for the chosen organization.
 */
public final class LoginToOrganizationMutation implements Mutation<LoginToOrganizationMutation.Data, LoginToOrganizationMutation.Data, LoginToOrganizationMutation.Variables> {
  /**
   * GraphQL binds variables by name, so $orgId must stay equal to the valueMap key, the marshaller
   * key and the variableName in $responseFields.
   */
  public static final String OPERATION_DEFINITION = "mutation loginToOrganization($orgId: String!) {\n"
      + "  loginOrgMobile(orgId: $orgId)\n"
      + "}";

  /**
   * The document holds only this one operation with nothing appended, so both constants are the
   * same text.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      // Matches the operation name written after "mutation" in OPERATION_DEFINITION.
      return "loginToOrganization";
    }
  };

  private final LoginToOrganizationMutation.Variables variables;

  public LoginToOrganizationMutation(@Nonnull String orgId) {
    // The builder checks the same thing, but this constructor is public, so a direct caller
    // passing null is also stopped here.
    Utils.checkNotNull(orgId, "orgId == null");
    variables = new LoginToOrganizationMutation.Variables(orgId);
  }

  @Override
  public String operationId() {
    // Returned as a fixed constant; nothing in this class derives it from OPERATION_DEFINITION, so
    // editing that text leaves it unchanged.
    return "08006910c529a5e4d71a43b52b069e04ca154ee25dd438e4f99b7173e33aabd3";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public LoginToOrganizationMutation.Data wrapData(LoginToOrganizationMutation.Data data) {
    // Data serves as both the raw and the wrapped result type, so it is passed through unchanged.
    return data;
  }

  @Override
  public LoginToOrganizationMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LoginToOrganizationMutation.Data> responseFieldMapper() {
    return new LoginToOrganizationMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Starts null despite the annotation; build() rejects it while unset, so a missing orgId fails
     * at build time and not later.
     */
    private @Nonnull String orgId;

    Builder() {
    }

    public Builder orgId(@Nonnull String orgId) {
      this.orgId = orgId;
      return this;
    }

    public LoginToOrganizationMutation build() {
      Utils.checkNotNull(orgId, "orgId == null");
      return new LoginToOrganizationMutation(orgId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull String orgId;

    /**
     * LinkedHashMap keeps keys in the order the constructor adds them. transient leaves the map
     * out of Java serialization, so orgId is the serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String orgId) {
      this.orgId = orgId;
      this.valueMap.put("orgId", orgId);
    }

    public @Nonnull String orgId() {
      return orgId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view and cannot change the variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          // Writes from the field, not from valueMap; both were set from the same constructor
          // argument, so they agree.
          writer.writeString("orgId", orgId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A scalar root field: it is read straight from the data object, with no nested mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("loginOrgMobile", "loginOrgMobile", new UnmodifiableMapBuilder<String, Object>(1)
        .put("orgId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orgId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null is allowed because the field is marked optional (the true flag) in $responseFields.
     */
    @Nullable public final String loginOrgMobile;

    public Data(@Nullable String loginOrgMobile) {
      this.loginOrgMobile = loginOrgMobile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          // Index 0 is the only entry, and Mapper reads the same index, so a new field must be
          // added to the array and handled in both places.
          writer.writeString($responseFields[0], loginOrgMobile);
        }
      };
    }

    private volatile String $toString;

    @Override
    public String toString() {
      // Null means not built yet. The field is final, so a string built once stays correct, and a
      // race between threads only builds it twice.
      if ($toString == null) {
        $toString = "Data{"
          + "loginOrgMobile=" + loginOrgMobile + "}";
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
        // Equal when both tokens are null or the strings are equal; a null o fails instanceof and
        // returns false.
        return ((this.loginOrgMobile == null) ? (that.loginOrgMobile == null) : this.loginOrgMobile.equals(that.loginOrgMobile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The separate flag marks a computed hash, so a result of 0 is still cached. Example: a null
      // token gives 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (loginOrgMobile == null) ? 0 : loginOrgMobile.hashCode();
        // $hashCode is written before the flag, and both are volatile, so a thread that sees the
        // flag set also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<LoginToOrganizationMutation.Data> {
      @Override
      public LoginToOrganizationMutation.Data map(ResponseReader reader) {
        // The entry's argument map names the orgId variable rather than a literal value, so the
        // same entry serves every org id.
        final String loginOrgMobile = reader.readString($responseFields[0]);
        return new LoginToOrganizationMutation.Data(loginOrgMobile);
      }
    }
  }
}
