/*
 * Drives a ride through a fixed chain of statuses and watches the server for a cancellation.
 * updateRideStatus sends the next status in the chain. Only after the server accepts it does the
 * presenter update mStatus, the saved preference and the stored active ride, and then notify the
 * view. catchCancelStatus starts a check loop on a Handler: it queries the ride every 5000 ms
 * until a cancellation is found, the view is unbound, an error occurs, or the status reaches
 * pickup or later. The view may be null when a reply arrives, so every view call is guarded.
 */
package com.prisavan.ui.home.ride;

import android.os.Handler;
import android.util.Log;

import co.allevan.GetRideStatusesQuery;
import co.allevan.UpdateRideMutation;
import co.allevan.fragment.GraphQLFragment_Ride;

import com.prisavan.R;
import com.prisavan.data.entity.RideDetailsModel;
import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.repository.RepositoryListener;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.utils.AppConstants;

import java.util.List;

public class InRidePresenter implements InRideContract.Presenter {
    private RealmManager mRealmManager;
    private RepositoryHandler mRepositoryHandler;
    private PreferenceManager mPreferenceManager;
    private ResourceManager mResourceManager;

    /**
     * Null while unbound. Network callbacks can still arrive after unbind, so each view call
     * checks isViewAttached.
     */
    private InRideContract.View mView = null;

    private int mStatus = AppConstants.STATE_ACCEPTED;

    private String mRideId;

    private static final String LOG_TAG_CANCEL_STATUS = "LOG_CANCEL_RIDE";
    /**
     * new Handler() uses the looper of the thread that builds the presenter, so the checks run on
     * that thread.
     */
    private Handler mCancelRideHandler = new Handler();
    /**
     * The runnable reads mStatus and mRideId each time it runs, so later changes to either apply
     * to the next check.
     */
    private final Runnable mRunnable = () -> checkRideStatus(mStatus, mRideId);

    public InRidePresenter(RealmManager realmManager, RepositoryHandler repositoryHandler,
                           PreferenceManager preferenceManager, ResourceManager resourceManager) {
        mRealmManager = realmManager;
        mRepositoryHandler = repositoryHandler;
        mPreferenceManager = preferenceManager;
        mResourceManager = resourceManager;
    }

    @Override
    public void bind(InRideContract.View view) {
        mView = view;
    }

    @Override
    public void unbind() {
        mView = null;
        // Unbinding also clears every pending check, because null removes all callbacks and
        // messages on this handler.
        mCancelRideHandler.removeCallbacksAndMessages(null);
    }

    private boolean isViewAttached() {
        return mView != null;
    }

    @Override
    public void saveRideStatus(int status) {
        mStatus = status;
    }

    @Override
    public void updateRideStatus(String rideId) {
        // The screen stays locked while the request runs, and every exit path below unlocks it.
        if (isViewAttached()) mView.lockScreen();

        final int nextStatus;
        try {
            // A status outside the chain throws, and the request is never sent. STATE_COMPLETED is
            // one such status, since it has no next step.
            nextStatus = getNextStatus(mStatus);
        } catch (Exception e) {
            if (isViewAttached()) mView.unlockScreen();

            e.printStackTrace();
            return;
        }

        // The local and saved status advance only once the server has taken the next one.
        mRepositoryHandler.updateRideStatus(nextStatus, rideId, null, new RepositoryListener<UpdateRideMutation.Data>() {
            @Override
            public void onSuccess(UpdateRideMutation.Data response) {
                // For example, mStatus STATE_ACCEPTED becomes STATE_DRIVING_TO_PICKUP only here,
                // and that value is saved to preferences.
                mStatus = nextStatus;
                mPreferenceManager.saveStatus(mStatus);
                if (response.updateTaskOnDriver != null) {
                    // If updateTaskOnDriver is null, the new status is still kept but the stored
                    // active ride is left unchanged.
                    if (mStatus == AppConstants.STATE_COMPLETED) {
                        // Clear active ride
                        mRealmManager.clearActiveRide();
                    } else {
                        RideDetailsModel activeRide = new RideDetailsModel(response.updateTaskOnDriver.fragments.graphQLFragment_AvailableRidesListForMobileDriverType);
                        Log.i("_______________","pick up lat: " +activeRide.getPickUpLocation().getGeometryModel().getLatLng() + "  pick up address " +activeRide.getPickUpLocation().getFullAddress()+ "  drop off: "
                                + activeRide.getDropOffLocation().getGeometryModel().getLatLng() +" drop off address: "+activeRide.getDropOffLocation().getFullAddress() +" drop off name: "+activeRide.getDropOffLocation().getPlaceName() );
                        mRealmManager.saveActiveRide(activeRide);
                    }
                }

                if (isViewAttached()) {
                    mView.unlockScreen();
                    mView.onUpdateRideSuccess(mStatus);
                }
            }

            @Override
            public void onError(String message) {
                // mStatus is unchanged on error, so a retry sends the same next status.
                if (isViewAttached()) {
                    mView.unlockScreen();
                    mView.onUpdateRideError(message);
                }
            }
        });
    }

    @Override
    public void catchCancelStatus(String rideId) {
        // Kept in a field because the runnable reads the ride id from there on every check.
        mRideId = rideId;
        mCancelRideHandler.post(mRunnable);
    }


    @Override
    public void stopHandlingCancelStatus() {
        mCancelRideHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The status passed in is mStatus at run time. Once the ride reaches pickup or later, no
     * request is made and no further check is scheduled.
     */
    private void checkRideStatus(int status, String rideId) {
        // Polling stops once the ride has reached status 20, 21 or 22
        if (status == AppConstants.STATE_PICKED_UP || status == AppConstants.STATE_DRIVING_TO_DROP_OFF
                || status == AppConstants.STATE_ARRIVED_AT_DROP_OFF) {
            mCancelRideHandler.removeCallbacksAndMessages(null);
            return;
        }

        mRepositoryHandler.getRideStatus(rideId, new RepositoryListener<GetRideStatusesQuery.Data>() {

            @Override
            public void onSuccess(GetRideStatusesQuery.Data response) {
                // Polling stops when the view has been unbound meanwhile, or when a cancellation
                // is found. Otherwise the next check is scheduled.
                if (!isViewAttached() || handleRideIsCancelled(response.rideFindById)) {
                    mCancelRideHandler.removeCallbacksAndMessages(null);
                    return;
                }

                // Each cycle waits 5000 ms after the previous reply, so checks never overlap.
                mCancelRideHandler.postDelayed(mRunnable, 5000);
            }

            @Override
            public void onError(String message) {
                // Nothing is rescheduled here, so after an error the checks stay stopped until
                // catchCancelStatus is called again.
                Log.e(LOG_TAG_CANCEL_STATUS, message);
            }
        });
    }

    private boolean handleRideIsCancelled(GetRideStatusesQuery.RideFindById ride) {
        if (ride != null) {
            // The last entry of statusDetails is taken as the ride's current status.
            List<GraphQLFragment_Ride.StatusDetail> statusesList = ride.fragments.graphQLFragment_Ride.statusDetails;
            if (statusesList != null && !statusesList.isEmpty()) {
                Double status = statusesList.get(statusesList.size() - 1).fragments.graphQLFragment_RideStatusDetails.status;
                // Latest status 93, 91 or 98 means the ride was cancelled
                if ((status != null && status == 93.0) || (status != null && status == 91.0)
                        || (status != null && status == 98.0)) {

                    String reason = statusesList.get(statusesList.size() - 1).fragments.graphQLFragment_RideStatusDetails.comments;
                    // A null comment gives an empty message rather than the formatted reason. The
                    // method returns true even if the view is detached, so the checks still stop.
                    if (isViewAttached()) mView.showRideCancelled(reason != null ? String.format(mResourceManager.getStringResource(R.string.ride_cancelled_common_reason), reason) : "");
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Maps each status to the next: accepted, driving to pickup, arrived at pickup, picked up,
     * driving to drop-off, arrived at drop-off, completed. Any other value throws.
     */
    private int getNextStatus(int status) throws Exception {
        switch (status) {
            case AppConstants.STATE_ACCEPTED:
                return AppConstants.STATE_DRIVING_TO_PICKUP;
            case AppConstants.STATE_DRIVING_TO_PICKUP:
                return AppConstants.STATE_ARRIVED_AT_PICKUP;
            case AppConstants.STATE_ARRIVED_AT_PICKUP:
                return AppConstants.STATE_PICKED_UP;
            case AppConstants.STATE_PICKED_UP:
                return AppConstants.STATE_DRIVING_TO_DROP_OFF;
            case AppConstants.STATE_DRIVING_TO_DROP_OFF:
                return AppConstants.STATE_ARRIVED_AT_DROP_OFF;
            case AppConstants.STATE_ARRIVED_AT_DROP_OFF:
                return AppConstants.STATE_COMPLETED;
            default:
                throw new Exception("Invalid status");
        }
    }
}
