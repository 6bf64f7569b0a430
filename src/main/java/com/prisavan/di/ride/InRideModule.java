/*
 * Dagger module that binds the in-ride presenter interface to an InRidePresenter built from the
 * Realm, repository, preference and resource managers.
 */
package com.prisavan.di.ride;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.home.ride.InRideContract;
import com.prisavan.ui.home.ride.InRidePresenter;

import dagger.Provides;

@dagger.Module
public class InRideModule {

    @Provides
    InRideContract.Presenter providePresenter(RealmManager realmManager, RepositoryHandler repositoryHandler, PreferenceManager preferenceManager, ResourceManager resourceManager) {
        // Unscoped binding: every request for the presenter builds a fresh instance.
        return new InRidePresenter(realmManager, repositoryHandler, preferenceManager, resourceManager);
    }
}
