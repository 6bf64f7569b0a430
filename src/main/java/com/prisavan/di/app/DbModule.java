/*
 * Binds the database layer: one Realm from the default configuration, wrapped by one RealmService
 * that is exposed as RealmManager.
 */
package com.prisavan.di.app;

import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.data.storage.realm.RealmService;

import dagger.Provides;

import io.realm.Realm;

import javax.inject.Singleton;

@dagger.Module
@Singleton
public class DbModule {

    @Provides
    @Singleton
    Realm provideRealm() {
        // Relies on the default configuration that DbManager.initRealmConfig registers.
        return Realm.getDefaultInstance();
    }

    @Provides
    @Singleton
    RealmManager provideRealmManager(Realm instance) {
        return new RealmService(instance);
    }
}
