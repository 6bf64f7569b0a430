/*
 * Dagger module that binds the user details presenter interface to a UserDetailsPresenter. It
 * passes the four graph dependencies on in the same order they are received.
 */
package com.prisavan.di.profile.user;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.profile.user.UserDetailsContract;
import com.prisavan.ui.profile.user.UserDetailsPresenter;

import dagger.Provides;

@dagger.Module
public class UserModule {

    @Provides
    UserDetailsContract.Presenter providePresenter(RepositoryHandler repositoryHandler, PreferenceManager preferenceManager,
                                                   RealmManager realmManager, ResourceManager resourceManager) {
        // No scope annotation, so Dagger creates a new presenter for every request.
        return new UserDetailsPresenter(repositoryHandler, preferenceManager, realmManager, resourceManager);
    }
}
