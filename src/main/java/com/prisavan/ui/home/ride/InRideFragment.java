/*
 * Shows an active ride and passes the driver's actions to the injected presenter. The presenter is
 * bound in onStart and unbound in onStop. On each bind it receives the ride's current status, so
 * its next status is worked out from that. Status changes come back through onUpdateRideSuccess,
 * which updates the shared ride view model before redrawing. The presenter's cancellation checks
 * and the driver's own cancel dialog both end in cancelDialogClosed, which stops the checks and
 * closes this screen.
 */
package com.prisavan.ui.home.ride;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.prisavan.DriverApplication;
import com.prisavan.R;
import com.prisavan.data.entity.RideDetailsModel;
import com.prisavan.di.ride.InRideModule;
import com.prisavan.ui.home.baseRide.InRideBaseFragment;
import com.prisavan.ui.home.dialogs.cancel.driver.CancelDriverFragment;
import com.prisavan.ui.home.dialogs.cancel.rider.CancelDialogCallback;
import com.prisavan.ui.home.dialogs.cancel.rider.CancelDialogFragment;
import com.prisavan.utils.AppConstants;
import com.prisavan.utils.MsgUtils;

import javax.inject.Inject;

public class InRideFragment extends InRideBaseFragment implements InRideContract.View, CancelDialogCallback, CancelDriverFragment.SuccessCallback, CancelDriverFragment.ClosedCallback {
    private static final String TAG_CANCEL = "fragment_dialog_cancel_ride";

    /**
     * Set true in onResume and false in onPause. Being static, it is shared by all instances and
     * tells other code whether an in-ride screen is in the foreground.
     */
    public static boolean IN_FOCUS = false;

    private static final int REQUEST_CODE = 100;
    @Inject
    InRideContract.Presenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, so mPresenter is set before onStart binds it.
        initDependency();
    }

    private void initDependency() {
        DriverApplication.getComponent()
                .include(new InRideModule())
                .inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Apply the current ride state once the view has had time to settle
        new Handler().postDelayed(() -> {
            // The 1000 ms task does nothing if no ride detail is loaded yet.
            if (getRideDetail() != null)
                viewStateChanged(getRideStatus());
        }, 1000);
    }

    private void init() {
        // Binding first, then pushing the status, means the presenter's next-status step starts
        // from this ride's status rather than its default of STATE_ACCEPTED.
        mPresenter.bind(this);

        mPresenter.saveRideStatus(getRideStatus());
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so after onStop has unbound the presenter, a restart binds it
        // again and re-sends the status.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume starts the checks at once. They go on while the screen is paused and are
        // cleared only by unbind in onStop or by stopHandlingCancelStatus.
        mPresenter.catchCancelStatus(getRideId());
        IN_FOCUS = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        IN_FOCUS = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.unbind();
    }

    @Override
    protected void onNextActionCalled() {
        // The result arrives later through onUpdateRideSuccess or onUpdateRideError.
        mPresenter.updateRideStatus(getRideId());
    }

    @Override
    protected void onCancelClicked(String rideId) {
        callCancelWindow(rideId);
    }

    @Override
    public void onUpdateRideSuccess(int status) {
        // If no ride is held in the view model, only the view is redrawn and no stored ride is
        // updated.
        RideDetailsModel ride = mRideViewModel.getRideDetails().getValue();
        if (ride != null) {
            ride.setStatus(status);
            mRideViewModel.setRideDetails(ride);
        }
        viewStateChanged(status);
    }

    @Override
    public void onUpdateRideError(String message) {
        MsgUtils.showShortSnackBar(getCheckedActivity(), message);
    }

    @Override
    public void showRideCancelled(String reason) {
        Fragment fragment = getMFragmentManager().findFragmentById(R.id.common_container);
        // Prevents a second cancel dialog from being stacked when the presenter reports the
        // cancellation again.
        if (fragment != null && fragment instanceof CancelDialogFragment) {
            return;
        }

        // Passing this fragment as the callback makes closing the dialog call cancelDialogClosed.
        getTransactionManager().addFragment(CancelDialogFragment.newInstance(reason, this),
                R.id.common_container);
    }

    @Override
    public void cancelDialogClosed() {
        // The checks are stopped before closing so that no later result can show another cancel
        // dialog.
        mPresenter.stopHandlingCancelStatus();
        closeInRideFragment();
    }

    @Override
    public void showLoadingIndicator() {
        showProgressBar(null);
    }

    @Override
    public void hideLoadingIndicator() {
        dismissProgressBar();
    }

    @Override
    public void lockScreen() {
        showScreenLocker(getScreenLocker());
    }

    @Override
    public void unlockScreen() {
        hideScreenLocker(getScreenLocker());
    }

    @Override
    public void onRideCancel(String reason) {
        // A cancellation made by the driver ends the same way as one reported by the rider's
        // cancel dialog.
        cancelDialogClosed();
    }

    @Override
    public void onDialogClosed() {
        // Closing the driver's dialog without cancelling only unfreezes the progress, and the ride
        // stays open.
        unFreezeProgress();
    }

    private void callCancelWindow(String rideId) {
        // Status 11 selects a different canceller and reason type
        int reasonType = getRideStatus() == AppConstants.STATE_ARRIVED_AT_PICKUP
                ? AppConstants.REASONS_TYPE_BEFORE_PICKING : AppConstants.REASONS_TYPE_AFTER_ACCEPTED;

        // At STATE_ARRIVED_AT_PICKUP it passes 98 with the before-picking reasons, and otherwise
        // 91 with the after-accepted reasons. Both values are among those the presenter's check
        // treats as a cancelled ride.
        CancelDriverFragment cancelDialog = CancelDriverFragment.newInstance(rideId,
                getRideStatus() == AppConstants.STATE_ARRIVED_AT_PICKUP ? 98 : 91,
                reasonType
        );
        // Registers this fragment as the dialog's target under REQUEST_CODE.
        cancelDialog.setTargetFragment(this, REQUEST_CODE);
        cancelDialog.show(getMFragmentManager(), TAG_CANCEL);
    }
}
