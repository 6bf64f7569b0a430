/*
 * Holds a rider's name and phone parts, filled from the GraphQL fragment or a Parcel, and writes
 * them back to a Parcel in the order the Parcel constructor reads them. getFormattedNumber is the
 * only logic: it joins the country code to the number and passes the result to AppUtils for
 * formatting.
 */
package com.prisavan.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import co.allevan.fragment.GraphQLFragment_CustomerSchema;

import com.prisavan.utils.AppUtils;

/**
 * The rider of a ride, built from the customer GraphQL fragment and passed around as a Parcel. Its
 * Realm twin is CustomerModelEntity. countryCode and phoneNumber stay separate strings.
 */
public class CustomerModel implements Parcelable {

    /**
     * Region used to read a number that carries no country code of its own.
     */
    private static final String DEFAULT_COUNTRY_ISO = "US";

    private String name;
    private String countryCode;
    private String phoneNumber;

    public CustomerModel() {
        // Do nothing
    }

    /**
     * Copies the fragment's values unchanged, nulls included.
     */
    public CustomerModel(GraphQLFragment_CustomerSchema customer) {
        setName(customer.name);
        setCountryCode(customer.countryCode);
        setPhoneNumber(customer.phoneNumber);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * The country code and the number joined and formatted in international style, such as
     * "+1" and "2125550100" giving "+1 212-555-0100". Never null: no number, or one that cannot be
     * parsed, gives "".
     */
    public String getFormattedNumber() {
        // A null or blank number returns early, so the formatter never sees it.
        if (phoneNumber == null || phoneNumber.trim().isEmpty()) {
            return "";
        }

        String number = phoneNumber;
        // Only a non-blank code is prefixed: code "1" and number "2125550100" become
        // "+12125550100", and a code of "+1" is used as is; the code is trimmed but the number is
        // not.
        if (countryCode != null && !countryCode.trim().isEmpty()) {
            String code = countryCode.trim();
            number = (code.startsWith("+") ? code : "+" + code) + phoneNumber;
        }

        // With no country code the number is passed on as is, and DEFAULT_COUNTRY_ISO decides how
        // it is read.
        return AppUtils.getFormattedNumber(number, DEFAULT_COUNTRY_ISO);
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected CustomerModel(Parcel in) {
        name = in.readString();
        countryCode = in.readString();
        phoneNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(countryCode);
        dest.writeString(phoneNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field under the name CREATOR when unparceling.
     */
    public static final Creator<CustomerModel> CREATOR = new Creator<CustomerModel>() {
        @Override
        public CustomerModel createFromParcel(Parcel in) {
            return new CustomerModel(in);
        }

        @Override
        public CustomerModel[] newArray(int size) {
            return new CustomerModel[size];
        }
    };
}
