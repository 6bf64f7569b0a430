/*
 * One-field holder; Gson maps the token field to the JSON key "token".
 */
package com.prisavan.data.entity;

/**
 * Gson body of the PIN check: the session token that replaces the PIN token.
 */
public class TokenModel {

    private String token;

    public TokenModel() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
