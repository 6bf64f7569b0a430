/*
 * Realm-stored customer details for a ride: the name, the country code and the phone number, kept
 * as separate strings.
 */
package com.prisavan.data.entity;

import io.realm.RealmObject;

/**
 * ActiveRideModel links to one of these, and its fields are set one by one through the setters.
 */
public class CustomerModelEntity extends RealmObject {
    private String name;
    private String countryCode;
    private String phoneNumber;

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
}
