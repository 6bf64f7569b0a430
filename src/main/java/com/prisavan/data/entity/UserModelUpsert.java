/*
 * Holds a user id and a nested profile for Gson, which writes the id under "_id" and the profile
 * as a nested object.
 */
package com.prisavan.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the user upsert object: {"_id": id, "profile": {...}}.
 */
@SuppressWarnings("WeakerAccess")
public class UserModelUpsert {

    @SerializedName("_id")
    private String id;
    /**
     * A null profile is left out of the JSON under Gson's default settings.
     */
    private UserModelProfile profile;

    public UserModelUpsert() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserModelProfile getProfile() {
        return profile;
    }

    public void setProfile(UserModelProfile profile) {
        this.profile = profile;
    }
}
