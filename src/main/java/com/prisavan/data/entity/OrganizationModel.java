/*
 * Holds an organization's id and display name, copied from the GraphQL fragment or set by hand.
 */
package com.prisavan.data.entity;

import co.allevan.fragment.GraphQLFragment_Organization;

/**
 * An organization the driver can work for, built from the organization GraphQL fragment.
 */
public class OrganizationModel {

    private String id;
    private String name;

    public OrganizationModel() {
        // Do nothing
    }

    public OrganizationModel(GraphQLFragment_Organization organization) {
        // The fragment's _id object is kept as its string form; a null _id throws here.
        setId(organization._id.toString());
        setName(organization.name);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
