/*
 * Holds one country entry: its ISO code, its dialling code with a leading plus, and a number. It
 * can be built from one comma-separated line or rebuilt from an Android Parcel.
 */
package com.prisavan.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryModel implements Parcelable {

    private String countryISO;
    private String countryCode;
    private int number;

    public CountryModel() {
        // Do nothing
    }

    /**
     * Splits data on commas and ignores field 0. Field 1 becomes the ISO code and field 2 becomes
     * the dialling code with a "+" in front, so "Canada,CA,1" gives "CA" and "+1". Input with
     * fewer than three fields throws ArrayIndexOutOfBoundsException.
     */
    public CountryModel(String data, int number) {
        String[] countryData = data.split(",");
        this.number = number;
        countryISO = countryData[1];
        countryCode = "+" + countryData[2];
    }

    public String getCountryISO() {
        return countryISO;
    }

    public void setCountryISO(String countryISO) {
        this.countryISO = countryISO;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Fields are read back in the order writeToParcel writes them, two strings and then the int,
     * so both methods must change together.
     */
    protected CountryModel(Parcel in) {
        countryISO = in.readString();
        countryCode = in.readString();
        number = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryISO);
        dest.writeString(countryCode);
        dest.writeInt(number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CountryModel> CREATOR = new Creator<CountryModel>() {
        @Override
        public CountryModel createFromParcel(Parcel in) {
            return new CountryModel(in);
        }

        @Override
        public CountryModel[] newArray(int size) {
            return new CountryModel[size];
        }
    };

}
