/*
 * Binds the fleet login presenter contract to a FleetPresenter built from three injected
 * data-layer managers.
 */
package com.prisavan.di.login.fleet;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.ui.login.base.fleet.FleetContract;
import com.prisavan.ui.login.base.fleet.FleetPresenter;

import dagger.Provides;

@dagger.Module
public class FleetModule {

    /**
     * @return {@link FleetContract.Presenter}
     */
    @Provides
    FleetContract.Presenter providePresenter(RepositoryHandler handler, PreferenceManager manager, ResourceManager resourceManager) {
        // The method has no scope annotation, so every injection gets a new FleetPresenter.
        return new FleetPresenter(handler, manager, resourceManager);
    }

}
