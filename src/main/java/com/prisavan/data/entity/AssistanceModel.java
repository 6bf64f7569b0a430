/*
 * Holds three strings describing a rider's needed assistance, filled either from the GraphQL
 * fragment or from a Parcel, and written back to a Parcel for passing between components. The
 * Parcel constructor and writeToParcel must keep the same field order, and CREATOR is how Android
 * rebuilds the object.
 */
package com.prisavan.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import co.allevan.fragment.GraphQLFragment_AssistanceSchema;

/**
 * Assistance a rider needs, built from the assistance GraphQL fragment and passed around as a
 * Parcel. Its Realm twin is AssistanceModelEntity.
 */
public class AssistanceModel implements Parcelable {

    private String category;
    private String type;
    private String instruction;

    /**
     * Leaves all fields null; callers fill them through the setters.
     */
    public AssistanceModel() {
        // Do nothing
    }

    /**
     * Copies the three fragment fields as they are, nulls included; a null fragment throws on the
     * first read.
     */
    public AssistanceModel(GraphQLFragment_AssistanceSchema assistance) {
        setCategory(assistance.category);
        setType(assistance.type);
        setInstruction(assistance.instruction);
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected AssistanceModel(Parcel in) {
        category = in.readString();
        type = in.readString();
        instruction = in.readString();
    }

    /**
     * The order is category, type, instruction; null strings are written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(type);
        dest.writeString(instruction);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR when it unparcels the class, so it must stay
     * public, static and named so.
     */
    public static final Creator<AssistanceModel> CREATOR = new Creator<AssistanceModel>() {
        @Override
        public AssistanceModel createFromParcel(Parcel in) {
            return new AssistanceModel(in);
        }

        @Override
        public AssistanceModel[] newArray(int size) {
            return new AssistanceModel[size];
        }
    };
}
