/*
 * Drives the ride-request screen: checks for an active ride, polls the server for available rides
 * while the driver is online, and sends accept and reject status changes. Each result is reported
 * to the view held between bind and unbind. Every view call is guarded by isViewAttached, so
 * replies that arrive after unbind are dropped. Polling runs on a Handler tied to the thread that
 * created the presenter, and the next poll is posted after each successful reply. The stored
 * active ride in RealmManager and the online flag in PreferenceManager both decide whether polling
 * continues.
 */
package com.prisavan.ui.home.request;

import android.os.Handler;
import android.view.View;

import co.allevan.GetAvailableRidesQuery;
import co.allevan.GetCurrentRideQuery;
import co.allevan.UpdateRideMutation;

import com.annimon.stream.Stream;
import com.prisavan.R;
import com.prisavan.data.entity.RideDetailsModel;
import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.repository.RepositoryListener;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.notification.INotificationManager;

import java.util.ArrayList;
import java.util.List;

public class RequestsPresenter implements RequestsContract.Presenter {

    /**
     * Milliseconds between a successful reply and the next poll. With 5000 there is at most one
     * request every five seconds plus the network time.
     */
    private static final int POLLING_INTERVAL = 5000;

    private RequestsContract.ContractView mView = null;

    private RealmManager mRealmManager;

    private RepositoryHandler mRepositoryHandler;

    private Handler mHandler = new Handler();

    private ResourceManager mResourceManager;

    private PreferenceManager mPreferenceManager;

    private INotificationManager mNotificationManager;

    /**
     * Held as one field so every post schedules the same getAvailableRides task.
     */
    private final Runnable mRunnable = this::getAvailableRides;

    public RequestsPresenter(RealmManager realmManager, RepositoryHandler repositoryHandler, ResourceManager resourceManager, PreferenceManager prefManager, INotificationManager notificationManager) {
        mRealmManager = realmManager;
        mRepositoryHandler = repositoryHandler;
        mResourceManager = resourceManager;
        mPreferenceManager = prefManager;
        mNotificationManager = notificationManager;
    }

    @Override
    public void bind(RequestsContract.ContractView view) {
        mView = view;
    }

    @Override
    public void unbind() {
        mView = null;
    }

    @Override
    public void startAvailableRidesPolling(boolean shouldPoll) {
        // The empty-list text follows the requested state right away, showing either the waiting
        // or the offline message.
        if (isViewAttached()) mView.updateEmptyListMessage(shouldPoll
                ? mResourceManager.getStringResource(R.string.we_will_notify_you)
                : mResourceManager.getStringResource(R.string.you_are_offline));

        if (shouldPoll) {
            // Pending posts are cleared first, so repeated starts do not stack two polling chains.
            // The first poll runs immediately, not after the interval.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.post(mRunnable);
        } else {
            if (isViewAttached()) mView.clearRequests();
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void checkForActiveRide() {
        // The locally saved ride is shown at once and the server is asked afterwards, so the view
        // may get showCurrentActiveRide twice.
        RideDetailsModel currentRide = mRealmManager.getActiveRide();

        if (currentRide != null && isViewAttached()) mView.showCurrentActiveRide(currentRide);

        mRepositoryHandler.getActiveCurrentRide(new RepositoryListener<GetCurrentRideQuery.Data>() {
            @Override
            public void onSuccess(GetCurrentRideQuery.Data data) {
                if (data.activeRideForDriver != null) {
                    // A server-side active ride stops polling, marks the driver online and
                    // overwrites the stored ride with the server copy.
                    removeHandlerCallbacks();
                    mPreferenceManager.setDriverOnline(true);
                    RideDetailsModel serverRide = new RideDetailsModel(data.activeRideForDriver.fragments.graphQLFragment_AvailableRidesListForMobileDriverType);

                    mRealmManager.saveActiveRide(serverRide);

                    if (isViewAttached()) mView.showCurrentActiveRide(serverRide);
                } else {
                    // With no active ride, polling starts or stops according to the saved online
                    // flag.
                    startAvailableRidesPolling(mPreferenceManager.isDriverOnline());
                }
            }

            @Override
            public void onError(String errorMessage) {
                // On error polling is neither started nor stopped; the view only gets a message.
                if (isViewAttached()) mView.showCurrentRideError(mResourceManager.getStringResource(R.string.failed_to_get_current_ride_info));
            }
        });
    }

    @Override
    public void removeHandlerCallbacks() {
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void cancelRide(int status, String id) {
        // Both the lock and the progress indicator are undone in each reply branch. A row is
        // removed only when the reply carries the updated task.
        if (isViewAttached()) {
            mView.lockScreen();
            mView.showLoadingIndicator();
        }

        mRepositoryHandler.updateRideStatus(status, id, null, new RepositoryListener<UpdateRideMutation.Data>() {
            @Override
            public void onSuccess(UpdateRideMutation.Data data) {
                if (isViewAttached()) {
                    if (data.updateTaskOnDriver != null) {
                        mView.cancelRideSuccess(data.updateTaskOnDriver.fragments.graphQLFragment_AvailableRidesListForMobileDriverType._id.toString());
                    }

                    mView.unlockScreen();
                    mView.hideLoadingIndicator();
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (isViewAttached()) {
                    mView.unlockScreen();
                    mView.cancelRideError(errorMessage);
                    mView.hideLoadingIndicator();
                }
            }
        });
    }

    @Override
    public void updateRideStatus(int status, String id, View itemView) {
        // Only the screen is locked here, with no progress indicator. The ride is stored before
        // the view check, so it is saved even when the view has been unbound.
        if (isViewAttached()) mView.lockScreen();

        mRepositoryHandler.updateRideStatus(status, id, null, new RepositoryListener<UpdateRideMutation.Data>() {
            @Override
            public void onSuccess(UpdateRideMutation.Data data) {
                if (data.updateTaskOnDriver != null) {
                    RideDetailsModel serverRide = new RideDetailsModel(data.updateTaskOnDriver.fragments.graphQLFragment_AvailableRidesListForMobileDriverType);

                    mRealmManager.saveActiveRide(serverRide);
                }

                if (isViewAttached()) {
                    mView.unlockScreen();
                    // The view is told of success even when the reply has no task; in that case
                    // nothing is stored.
                    mView.rideAcceptedSuccess(itemView);
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (isViewAttached()){
                    mView.unlockScreen();
                    mView.rideAcceptedError(errorMessage);
                }
            }
        });
    }

    @Override
    public void showNotification(RideDetailsModel rideDetailsModel) {
        mNotificationManager.showNotification(rideDetailsModel, "profileNotification");
    }

    /**
     * The next poll is scheduled only after a successful response. An error, a detached view, an
     * offline driver or an active ride ends the chain until polling is started again.
     */
    private synchronized void getAvailableRides() {
        mRepositoryHandler.getAvailableRides(new RepositoryListener<GetAvailableRidesQuery.Data>() {
            @Override
            public void onSuccess(GetAvailableRidesQuery.Data data) {
                // A reply that arrives after an active ride was found does not restart polling.
                if (isViewAttached() && mPreferenceManager.isDriverOnline() && mRealmManager.getActiveRide() == null) {
                    mView.showAvailableRideList(getFormattedArrayList(data));
                    // Clearing just before postDelayed leaves exactly one pending poll, even if a
                    // start posted another one in the meantime.
                    removeHandlerCallbacks();
                    mHandler.postDelayed(mRunnable, POLLING_INTERVAL);
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (isViewAttached()) {
                    // An error ends polling: pending posts are cleared and the view switches the
                    // driver off duty.
                    removeHandlerCallbacks();
                    mView.showAvailableRidesError(errorMessage);
                }
            }
        });
    }

    /**
     * A missing list becomes an empty list, which makes the view clear its rows and the map.
     * Otherwise each server item is wrapped in a RideDetailsModel, keeping its order.
     */
    private List<RideDetailsModel> getFormattedArrayList(GetAvailableRidesQuery.Data data) {
        List<RideDetailsModel> result = new ArrayList<>();
        if(data.availableRidesListForMobileDriver != null) {
            result = Stream.of(data.availableRidesListForMobileDriver)
                    .map(ride -> new RideDetailsModel(ride.fragments.graphQLFragment_AvailableRidesListForMobileDriverType))
                    .toList();
        }
        return result;
    }

    private boolean isViewAttached() {
        return mView != null;
    }
}
