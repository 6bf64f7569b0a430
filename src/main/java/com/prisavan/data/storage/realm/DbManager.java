/*
 * Sets up Realm for the process: initialise the library with a Context first, then register a
 * default configuration that deletes and recreates the database when its schema needs migration.
 */
package com.prisavan.data.storage.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class DbManager {

    private DbManager() {
    }

    public static void initRealmConfig(Context context) {
        Realm.init(context);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("com.prisavan")
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);
    }
}
