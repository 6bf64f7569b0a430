/*
 * Two-field holder that Gson fills and writes by field name: the token string and a nested
 * NumberModel.
 */
package com.prisavan.data.entity;

/**
 * Gson body of the PIN-token request: the PIN token and the phone number the PIN was sent to.
 */
public class PinTokenModel {

    /**
     * Mapped to the JSON key "token", since it carries no SerializedName.
     */
    private String token;
    /**
     * Read by Gson from "phoneData", whose keys are NumberModel's field names (countryCode,
     * phoneNumber).
     */
    private NumberModel phoneData;

    public PinTokenModel() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public NumberModel getPhoneData() {
        return phoneData;
    }

    public void setPhoneData(NumberModel phoneData) {
        this.phoneData = phoneData;
    }
}
