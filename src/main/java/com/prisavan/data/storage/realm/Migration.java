/*
 * Upgrades a Realm schema in place by stored version: moving from version 0 adds active and
 * driverId fields to VehicleModel.
 */
package com.prisavan.data.storage.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        if (oldVersion == 0) {
            RealmObjectSchema objectSchema = schema.get("VehicleModel");
            // Skips the change when the schema has no VehicleModel class, so a database without
            // that class migrates without throwing.
            if (objectSchema != null) {
                objectSchema.addField("active", Boolean.class);
                objectSchema.addField("driverId", String.class);
            }
        }
    }
}
