/*
 * Sends a mutation asking the server to generate a mobile token for a phone number and country
 * code, then maps the reply. The constructor or the Builder checks that both strings are non-null
 * and stores them in Variables. Variables exposes them both as an ordered map and through a
 * marshaller that writes them as GraphQL input. On response, Data.Mapper reads the optional
 * authGenerateMobileToken object, whose arguments are bound to those variables, and
 * AuthGenerateMobileToken.Mapper reads its type name and nullable integer token. The value classes
 * memoize toString and hashCode, which holds because their fields are final.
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

public final class GetMobileTokenMutation implements Mutation<GetMobileTokenMutation.Data, GetMobileTokenMutation.Data, GetMobileTokenMutation.Variables> {
  /**
   * Both variables are declared String!, matching the null checks in the constructor and builder;
   * with no fragments, QUERY_DOCUMENT is this string alone.
   */
  public static final String OPERATION_DEFINITION = "mutation getMobileToken($number: String!, $countryCode: String!) {\n"
      + "  authGenerateMobileToken(number: $number, countryCode: $countryCode) {\n"
      + "    __typename\n"
      + "    token\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "getMobileToken";
    }
  };

  private final GetMobileTokenMutation.Variables variables;

  /**
   * Checking both arguments first makes a null fail at construction rather than later when the
   * request is serialized.
   */
  public GetMobileTokenMutation(@Nonnull String number, @Nonnull String countryCode) {
    Utils.checkNotNull(number, "number == null");
    Utils.checkNotNull(countryCode, "countryCode == null");
    variables = new GetMobileTokenMutation.Variables(number, countryCode);
  }

  @Override
  public String operationId() {
    return "14596b9df17f687303f3a3e0e5a97830058d9eb38a7120126eefd2bff3dc6d20";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetMobileTokenMutation.Data wrapData(GetMobileTokenMutation.Data data) {
    return data;
  }

  @Override
  public GetMobileTokenMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetMobileTokenMutation.Data> responseFieldMapper() {
    return new GetMobileTokenMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields start null and build applies the same checks, so both number and countryCode must be
   * set before build or it throws.
   */
  public static final class Builder {
    private @Nonnull String number;
    private @Nonnull String countryCode;

    Builder() {
    }

    public Builder number(@Nonnull String number) {
      this.number = number;
      return this;
    }

    public Builder countryCode(@Nonnull String countryCode) {
      this.countryCode = countryCode;
      return this;
    }

    public GetMobileTokenMutation build() {
      Utils.checkNotNull(number, "number == null");
      Utils.checkNotNull(countryCode, "countryCode == null");
      return new GetMobileTokenMutation(number, countryCode);
    }
  }

  /**
   * Keeps each value in two forms that must agree: the fields the marshaller writes and the
   * entries in valueMap.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nonnull String number;
    private final @Nonnull String countryCode;

    /**
     * LinkedHashMap keeps number ahead of countryCode in insertion order; transient leaves the map
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String number, @Nonnull String countryCode) {
      this.number = number;
      this.countryCode = countryCode;
      // Keys match the $number and $countryCode names in the operation definition and the
      // variableName entries in Data's field arguments.
      this.valueMap.put("number", number);
      this.valueMap.put("countryCode", countryCode);
    }

    public @Nonnull String number() {
      return number;
    }

    public @Nonnull String countryCode() {
      return countryCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot alter the values sent with the request.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        // Writes the same two values, by variable name without the $ sign, in the same order as
        // valueMap.
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("number", number);
          writer.writeString("countryCode", countryCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Each argument is described as kind Variable with a variableName, telling the reader to take
     * its value from this operation's Variables rather than a literal; the true flag marks the
     * object optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("authGenerateMobileToken", "authGenerateMobileToken", new UnmodifiableMapBuilder<String, Object>(2)
        .put("number", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "number")
          .build())
        .put("countryCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "countryCode")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable public final AuthGenerateMobileToken authGenerateMobileToken;

    public Data(@Nullable AuthGenerateMobileToken authGenerateMobileToken) {
      this.authGenerateMobileToken = authGenerateMobileToken;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          // Passes null through when the server returned no token object, so a write-back keeps
          // the null.
          writer.writeObject($responseFields[0], authGenerateMobileToken != null ? authGenerateMobileToken.marshaller() : null);
        }
      };
    }

    private volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "authGenerateMobileToken=" + authGenerateMobileToken + "}";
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
        return ((this.authGenerateMobileToken == null) ? (that.authGenerateMobileToken == null) : this.authGenerateMobileToken.equals(that.authGenerateMobileToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With no token object the hash is 1 * 1000003 ^ 0 = 1000003; caching is sound because the
      // field is final.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (authGenerateMobileToken == null) ? 0 : authGenerateMobileToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<GetMobileTokenMutation.Data> {
      final AuthGenerateMobileToken.Mapper authGenerateMobileTokenFieldMapper = new AuthGenerateMobileToken.Mapper();

      @Override
      public GetMobileTokenMutation.Data map(ResponseReader reader) {
        final AuthGenerateMobileToken authGenerateMobileToken = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AuthGenerateMobileToken>() {
          @Override
          public AuthGenerateMobileToken read(ResponseReader reader) {
            return authGenerateMobileTokenFieldMapper.map(reader);
          }
        });
        return new GetMobileTokenMutation.Data(authGenerateMobileToken);
      }
    }
  }

  public static class AuthGenerateMobileToken {
    /**
     * __typename is required (false) while token is optional (true), which is why only __typename
     * is null-checked in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("token", "token", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull public final String __typename;

    /**
     * The token is an integer field, so it is held as a boxed Integer that is null when the server
     * sends none.
     */
    @Nullable public final Integer token;

    public AuthGenerateMobileToken(@Nonnull String __typename, @Nullable Integer token) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.token = token;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], token);
        }
      };
    }

    private volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AuthGenerateMobileToken{"
          + "__typename=" + __typename + ", "
          + "token=" + token + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AuthGenerateMobileToken) {
        AuthGenerateMobileToken that = (AuthGenerateMobileToken) o;
        // Compares token null-safely, so two replies with no token and the same type name are
        // equal.
        return ((this.__typename.equals(that.__typename)) && ((this.token == null) ? (that.token == null) : this.token.equals(that.token)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // h = ((1000003 ^ typenameHash) * 1000003) ^ tokenHash, with a null token contributing 0;
        // int overflow in the multiply wraps, which is harmless for a hash.
        h ^= (token == null) ? 0 : token.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<AuthGenerateMobileToken> {
      @Override
      public AuthGenerateMobileToken map(ResponseReader reader) {
        // Reads the fields in the order they are declared in $responseFields: the required type
        // name first, then the nullable token.
        final String __typename = reader.readString($responseFields[0]);
        final Integer token = reader.readInt($responseFields[1]);
        return new AuthGenerateMobileToken(__typename, token);
      }
    }
  }
}
