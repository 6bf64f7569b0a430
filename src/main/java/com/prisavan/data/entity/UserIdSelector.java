/*
 * Holds one user id for Gson to write or read under the key "_id".
 */
package com.prisavan.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the user selector: {"_id": id}.
 */
@SuppressWarnings("WeakerAccess")
public class UserIdSelector {

    /**
     * Keeps Gson on "_id" while the Java field is named id, so renaming the field does not change
     * the JSON.
     */
    @SerializedName("_id")
    private String id;

    public UserIdSelector() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
