/*
 * Two-string holder for Gson, which uses the field names as the JSON keys.
 */
package com.prisavan.data.entity;

/**
 * Gson body of the profile part of a user upsert: {"firstName": ..., "lastName": ...}.
 */
@SuppressWarnings("WeakerAccess")
public class UserModelProfile {

    /**
     * Renaming either field changes its JSON key, since neither carries SerializedName.
     */
    private String firstName, lastName;

    public UserModelProfile() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
