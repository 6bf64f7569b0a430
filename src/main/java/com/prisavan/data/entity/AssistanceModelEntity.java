/*
 * Realm-stored assistance entry for a ride, holding a category, a type and an instruction text.
 */
package com.prisavan.data.entity;

import io.realm.RealmObject;

/**
 * ActiveRideModel links to a list of these entries, and each one is set field by field through its
 * setters.
 */
public class AssistanceModelEntity extends RealmObject {
    private String category;
    private String type;
    private String instruction;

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
}
