/*
 * Holds the single type string of a push message and moves it through a Parcel by writing and
 * reading that one string.
 */
package com.prisavan.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "message" object of a push's additional data, read by Gson. Its type names the event, such
 * as "rideAvailable", "rideCancelled" or "rideUnavailable".
 */
public class MessageModel implements Parcelable {

    /**
     * Left null by Gson when the message has no type key.
     */
    private String type;

    public MessageModel() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads the one string writeToParcel wrote; null round-trips as null.
     */
    protected MessageModel(Parcel in) {
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field under the name CREATOR when unparceling.
     */
    public static final Creator<MessageModel> CREATOR = new Creator<MessageModel>() {
        @Override
        public MessageModel createFromParcel(Parcel in) {
            return new MessageModel(in);
        }

        @Override
        public MessageModel[] newArray(int size) {
            return new MessageModel[size];
        }
    };
}
