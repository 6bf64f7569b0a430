/*
 * Binds the home screen presenter contract to a HomeActivityPresenter built from five injected
 * data-layer managers. Dagger supplies each argument from the enclosing graph.
 */
package com.prisavan.di.home;

import com.prisavan.data.network.google.GoogleMapManager;
import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.home.HomeActivityContract;
import com.prisavan.ui.home.HomeActivityPresenter;

import dagger.Provides;

/**
 * Module for the home screen.
 */
@dagger.Module
public class HomeModule {

    /**
     * @return {@link HomeActivityContract.Presenter}
     */
    @Provides
    HomeActivityContract.Presenter providePresenter(RepositoryHandler handler, PreferenceManager manager,
                                                    RealmManager realmManager, ResourceManager resourceManager,
                                                    GoogleMapManager mapManager) {
        // The provider method carries no scope annotation, so Dagger builds a new presenter on
        // every request rather than reusing one within HomeScope. Arguments pass in the
        // constructor's order, so reordering the method's parameters alone does not change what
        // the presenter receives.
        return new HomeActivityPresenter(handler, manager, realmManager, resourceManager, mapManager);
    }

}
