/*
 * Pairs an organisation id with a provider name, stored by Realm and passable through a Parcel.
 * Both strings are written and read back in the same order: orgId, then providerName.
 */
package com.prisavan.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

@SuppressWarnings("WeakerAccess")
public class Providers extends RealmObject implements Parcelable {
    private String orgId, providerName;

    public Providers() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Must read orgId before providerName because writeToParcel writes them in that order; the
     * parcel keeps only the sequence, not field names.
     */
    protected Providers(Parcel in) {
        orgId = in.readString();
        providerName = in.readString();
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orgId);
        dest.writeString(providerName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Providers> CREATOR = new Creator<Providers>() {
        @Override
        public Providers createFromParcel(Parcel in) {
            return new Providers(in);
        }

        @Override
        public Providers[] newArray(int size) {
            return new Providers[size];
        }
    };
}
