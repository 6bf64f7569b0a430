/*
 * Carries a ride notification made of a ride id, a pickup place name, two comment strings and a
 * nested message. Gson can fill it from JSON, and Android can pass it between components through a
 * Parcel. The parcel constructor must read fields in exactly the order writeToParcel writes them:
 * rideId, placeName, comment, cancelComment, then the message.
 */
package com.prisavan.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NotificationModel implements Parcelable {
    private String rideId;
    /**
     * Gson reads and writes this field under the JSON key pickupPlaceName, so renaming the Java
     * field does not change the wire format.
     */
    @SerializedName("pickupPlaceName")
    private String placeName;
    private String comment, cancelComment;
    private MessageModel message;

    public NotificationModel() {
    }

    public String getRideId() {
        return rideId;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public MessageModel getMessage() {
        return message;
    }

    public void setMessage(MessageModel message) {
        this.message = message;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public String getCancelComment() {
        return cancelComment;
    }

    public void setCancelComment(String cancelComment) {
        this.cancelComment = cancelComment;
    }

    protected NotificationModel(Parcel in) {
        rideId = in.readString();
        placeName = in.readString();
        comment = in.readString();
        cancelComment = in.readString();
        // The MessageModel class loader lets the parcel resolve the nested message's class on
        // read. The cast expects whatever writeToParcel stored in this last slot.
        message = (MessageModel) in.readValue(MessageModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rideId);
        dest.writeString(placeName);
        dest.writeString(comment);
        dest.writeString(cancelComment);
        dest.writeValue(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationModel> CREATOR = new Creator<NotificationModel>() {
        @Override
        public NotificationModel createFromParcel(Parcel in) {
            return new NotificationModel(in);
        }

        @Override
        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };
}
