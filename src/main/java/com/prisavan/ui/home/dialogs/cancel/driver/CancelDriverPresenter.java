/*
 * Checks the reason and asks RepositoryHandler to update the ride's status, keeping the view's
 * screen locked until the answer comes back. bind sets the view reference and unbind clears it.
 * cancelRide and both callbacks check it first, so a result that arrives after unbind is dropped.
 */
package com.prisavan.ui.home.dialogs.cancel.driver;

import android.text.TextUtils;

import co.allevan.UpdateRideMutation;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.repository.RepositoryListener;
import com.prisavan.data.storage.realm.RealmManager;

public class CancelDriverPresenter implements CancelDriverContract.Presenter {

    private CancelDriverContract.View mView;
    private RealmManager mRealmManager;
    private RepositoryHandler mRepositoryHandler;

    public CancelDriverPresenter(RealmManager realmManager, RepositoryHandler repositoryHandler) {
        this.mRealmManager = realmManager;
        this.mRepositoryHandler = repositoryHandler;
    }

    @Override
    public void clearActiveRide() {
        mRealmManager.clearActiveRide();
    }

    @Override
    public void cancelRide(String id, int status, String reason) {
        if (!isViewAttached()) return;
        // TextUtils.isEmpty is true for both null and an empty string; either one stops here with
        // an error and sends no request.
        if (TextUtils.isEmpty(reason)) {
            mView.onReasonEmptyError("Enter reason");
            return;
        }

        mView.lockScreen();
        mRepositoryHandler.updateRideStatus(status, id, reason, new RepositoryListener<UpdateRideMutation.Data>() {
            @Override
            public void onSuccess(UpdateRideMutation.Data data) {
                if (isViewAttached()) {
                    // Success is reported before unlocking, so the fragment dismisses itself while
                    // the locker is still shown.
                    mView.onCancelRideSuccess();
                    mView.unlockScreen();
                }
            }

            @Override
            public void onError(String error) {
                // On error the screen is unlocked so the driver can try again.
                if (isViewAttached()) {
                    mView.onCancelRideError(error);
                    mView.unlockScreen();
                }
            }
        });
    }

    @Override
    public void bind(CancelDriverContract.View view) {
        this.mView = view;
    }

    @Override
    public void unbind() {
        mView = null;
    }

    private boolean isViewAttached() {
        return mView != null;
    }
}
