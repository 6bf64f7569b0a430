/*
 * Stores a phone number as a country code, a raw number, a formatted number and a country ISO
 * code. It is persisted by Realm and can be passed through a Parcel. Only the raw number and the
 * country code travel through a parcel, so formattedNumber and countryISO come back null after
 * unparcelling.
 */
package com.prisavan.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

@SuppressWarnings("WeakerAccess")
public class NumberModel extends RealmObject implements Parcelable {
    private String countryCode, phoneNumber, formattedNumber;
    private String countryISO;

    public NumberModel() {
    }

    public String getCountryISO() {
        return countryISO;
    }

    public void setCountryISO(String countryISO) {
        this.countryISO = countryISO;
    }

    public String getFormattedNumber() {
        return formattedNumber;
    }

    public void setFormattedNumber(String formattedNumber) {
        this.formattedNumber = formattedNumber;
    }

    /**
     * Returns the phoneNumber field; this accessor pair is named getNumber and setNumber rather
     * than after the field.
     */
    public String getNumber() {
        return phoneNumber;
    }

    public void setNumber(String number) {
        this.phoneNumber = number;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Reads the phone number first, then the country code, matching writeToParcel's order.
     * Swapping either side would exchange the two values, since the parcel holds no field names.
     */
    protected NumberModel(Parcel in) {
        phoneNumber = in.readString();
        countryCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        dest.writeString(countryCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NumberModel> CREATOR = new Creator<NumberModel>() {
        @Override
        public NumberModel createFromParcel(Parcel in) {
            return new NumberModel(in);
        }

        @Override
        public NumberModel[] newArray(int size) {
            return new NumberModel[size];
        }
    };
}
