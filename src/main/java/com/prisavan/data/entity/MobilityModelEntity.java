/*
 * Realm-persisted record with three optional strings for a mobility entry: a name, a type and
 * driver notes. Each is read and written through a plain getter and setter with no validation.
 */
package com.prisavan.data.entity;

import io.realm.RealmObject;

@SuppressWarnings("WeakerAccess")
public class MobilityModelEntity extends RealmObject {
    private String name, type, driverNotes;

    public MobilityModelEntity() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDriverNotes() {
        return driverNotes;
    }

    public void setDriverNotes(String driverNotes) {
        this.driverNotes = driverNotes;
    }
}
