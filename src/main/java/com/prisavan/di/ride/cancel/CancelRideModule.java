/*
 * Supplies the presenters for the two cancel dialogs. The driver presenter gets both the Realm
 * storage manager and the repository handler, and the rider presenter gets only the storage
 * manager.
 */
package com.prisavan.di.ride.cancel;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.home.dialogs.cancel.driver.CancelDriverContract;
import com.prisavan.ui.home.dialogs.cancel.driver.CancelDriverPresenter;
import com.prisavan.ui.home.dialogs.cancel.rider.CancelRiderContract;
import com.prisavan.ui.home.dialogs.cancel.rider.CancelRiderPresenter;

import dagger.Provides;

@dagger.Module
public class CancelRideModule {

    /**
     * Each request builds a new presenter because this method carries no scope annotation.
     */
    @Provides
    CancelDriverContract.Presenter provideDriverPresenter(RealmManager storageManager,
                                                          RepositoryHandler repositoryHandler) {
        return new CancelDriverPresenter(storageManager,repositoryHandler);
    }

    @Provides
    CancelRiderContract.Presenter provideRiderPresenter(RealmManager storageManager) {
        return new CancelRiderPresenter(storageManager);
    }
}
