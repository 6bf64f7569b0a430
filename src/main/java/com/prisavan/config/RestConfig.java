/*
 * Relative REST paths for generating and verifying pin tokens.
 */
package com.prisavan.config;

public final class RestConfig {

    public static final String URL_GENERATE_TOKEN = "/authorization/doGeneratePinTokenByCredentials";
    public static final String URL_VERIFY_TOKEN = "/authorization/doVerifyPinToken";
}
