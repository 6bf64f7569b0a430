/*
 * Delegates clearing the active ride straight to the RealmManager supplied at construction,
 * holding no state of its own.
 */
package com.prisavan.ui.home.dialogs.cancel.rider;

import com.prisavan.data.storage.realm.RealmManager;

public class CancelRiderPresenter implements CancelRiderContract.Presenter {

    private RealmManager mRealmManager;

    public CancelRiderPresenter(final RealmManager realmManager)    {
        this.mRealmManager = realmManager;
    }

    @Override
    public void clearActiveRide() {
        mRealmManager.clearActiveRide();
    }
}
