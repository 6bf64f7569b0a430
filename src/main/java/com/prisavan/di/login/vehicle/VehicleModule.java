/*
 * Dagger module supplying the vehicle screen's presenter, built from the repository handler,
 * preference manager, resource manager and Realm manager that the enclosing graph provides.
 */
package com.prisavan.di.login.vehicle;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.login.base.vehicle.VehicleContract;
import com.prisavan.ui.login.base.vehicle.VehiclePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class VehicleModule {

    @Provides
    VehicleContract.Presenter providePresenter(RepositoryHandler handler,
                                               PreferenceManager preferenceManager,
                                               ResourceManager resourceManager,
                                               RealmManager realmManager) {
        // The method is unscoped, so each injection gets a new VehiclePresenter. The arguments
        // follow the presenter's constructor order, with preferences before resources.
        return new VehiclePresenter(handler, preferenceManager, resourceManager, realmManager);
    }

}
