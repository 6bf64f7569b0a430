/*
 * Realm-persisted user record keyed by userId, holding name parts, an email and a linked phone
 * number record. Beyond plain getters and setters, it derives one value, the full name.
 */
package com.prisavan.data.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings("WeakerAccess")
public class UserModel extends RealmObject {

    private String firstName, lastName, middleName, email;
    /**
     * Realm uses userId as the primary key, so two stored users cannot share the same id.
     */
    @PrimaryKey
    private String userId;
    private NumberModel numberModel;

    public UserModel() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Joins the first and last name with one space and leaves out middleName. A null part prints
     * as "null", so first name "A" with no last name gives "A null".
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public NumberModel getNumberModel() {
        return numberModel;
    }

    public void setNumberModel(NumberModel numberModel) {
        this.numberModel = numberModel;
    }
}
