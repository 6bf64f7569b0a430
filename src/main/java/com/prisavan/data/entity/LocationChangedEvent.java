/*
 * Carries one Android Location as an event value that is set once in the constructor and has no
 * setter.
 */
package com.prisavan.data.entity;

import android.location.Location;

public class LocationChangedEvent {
    private Location location;

    public Location getLocation() {
        return location;
    }

    public LocationChangedEvent(Location location) {
        this.location = location;
    }
}
