/*
 * Builds a user upsert object whose profile holds the first and last name and whose id is the
 * email. It serialises the object with Gson once, at construction, and getUpsert returns that
 * fixed JSON string.
 */
package com.prisavan.data.entity;

import com.google.gson.Gson;

@SuppressWarnings("WeakerAccess")
public class UpsertConverter {

    private String upsert;

    public UpsertConverter(String firstName, String lastName, String email) {
        UserModelUpsert userModel = new UserModelUpsert();
        UserModelProfile profile = new UserModelProfile();
        profile.setFirstName(firstName);
        profile.setLastName(lastName);
        userModel.setProfile(profile);
        userModel.setId(email);

        upsert = new Gson().toJson(userModel);
    }

    public String getUpsert() {
        return upsert;
    }
}
