/*
 * Describes a vehicle's capacity as display labels. It is stored in Realm and can be passed
 * through an Android Parcel.
 */
package com.prisavan.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

import java.util.Locale;

/**
 * The setters turn numeric counts into label strings, and getCapacityDescription joins the
 * non-empty labels into one text.
 */
public class Capacity extends RealmObject implements Parcelable{

    private String cot;
    private String amble;
    private String wheelchair;


    public Capacity() {
    }

    public String getCot() {
        return cot;
    }

    /**
     * Any positive count gives the same fixed label, so 1 and 3 both store "COT ACC."; zero or a
     * negative count stores "".
     */
    public void setCot(double cot) {
        this.cot = cot > 0 ? "COT ACC." : "";
    }

    public String getAmble() {
        return amble;
    }

    public void setAmble(double amble) {
        // Math.round returns a long, which %d accepts, so 2.6 becomes "3AMB" and 0 becomes "".
        this.amble = amble > 0 ? String.format(Locale.getDefault(), "%dAMB", Math.round(amble)) : "";
    }

    public String getWheelchair() {
        return wheelchair;
    }

    public void setWheelchair(double wheelchair) {
        // Uses the same rounding as amble, so 1.2 becomes "1WC".
        this.wheelchair = wheelchair > 0 ? String.format(Locale.getDefault(), "%dWC", Math.round(wheelchair)) : "";
    }

    /**
     * Builds the description in the fixed order cot, amble, wheelchair, skipping null or empty
     * labels. A system line separator goes before amble and a dash goes before wheelchair, each
     * only when something is already written. With all three set to 1, 2 and 1 the result is "COT
     * ACC.", a newline, then "2AMB-1WC". With only cot and wheelchair set it is "COT ACC.-1WC".
     */
    public String getCapacityDescription() {
        String description = "";
        if (cot != null && !cot.isEmpty()){
            description += cot;
        }

        if (amble != null && !amble.isEmpty()) {
            if (!description.isEmpty()) {
                description += System.getProperty("line.separator");
            }
            description += amble;
        }

        if (wheelchair != null && !wheelchair.isEmpty()) {
            if (!description.isEmpty()) {
                description += "-";
            }
            description += wheelchair;
        }

        return description;
    }

    /**
     * Reads the three labels in the order writeToParcel wrote them, so the two methods must change
     * together.
     */
    protected Capacity(Parcel in) {
        cot = in.readString();
        amble = in.readString();
        wheelchair = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cot);
        dest.writeString(amble);
        dest.writeString(wheelchair);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Capacity> CREATOR = new Creator<Capacity>() {
        @Override
        public Capacity createFromParcel(Parcel in) {
            return new Capacity(in);
        }

        @Override
        public Capacity[] newArray(int size) {
            return new Capacity[size];
        }
    };


}
