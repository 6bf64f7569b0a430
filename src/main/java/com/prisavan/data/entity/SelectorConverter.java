/*
 * Serialises a UserIdSelector carrying the given id to JSON with Gson once, in the constructor;
 * getSelector returns that fixed string.
 */
package com.prisavan.data.entity;

import com.google.gson.Gson;

@SuppressWarnings("WeakerAccess")
public class SelectorConverter {

    private String selector;

    public SelectorConverter(String id) {
        UserIdSelector userIdSelector = new UserIdSelector();
        userIdSelector.setId(id);

        this.selector = new Gson().toJson(userIdSelector);
    }

    public String getSelector() {
        return selector;
    }
}
