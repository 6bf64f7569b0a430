/*
 * Dagger module that binds the profile presenter interface to a ProfilePresenter built from the
 * repository handler, Realm manager and preference manager in the graph.
 */
package com.prisavan.di.profile;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.profile.ProfileContract;
import com.prisavan.ui.profile.ProfilePresenter;

import dagger.Provides;

@dagger.Module
public class ProfileModule {

    @Provides
    ProfileContract.Presenter providePresenter(RepositoryHandler repositoryHandler, RealmManager realm, PreferenceManager prefs) {
        // This binding has no scope, so every request for the presenter builds a fresh instance.
        return new ProfilePresenter(repositoryHandler, realm, prefs);
    }
}
