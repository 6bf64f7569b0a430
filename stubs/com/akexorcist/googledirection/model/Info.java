// Stand-in for GoogleDirection's Info: a value of a leg, such as its duration in seconds, as text.
package com.akexorcist.googledirection.model;

public class Info {

    private final String mValue;

    public Info(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
