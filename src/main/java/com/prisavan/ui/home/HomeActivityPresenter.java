/*
 * Presenter for the home screen, connecting the attached view to the repository, stored
 * preferences, Realm data, OneSignal and the Google Maps route service. The view is set by bind
 * and cleared by unbind, and each method that touches it checks attachment first. The duty toggle
 * runs through checkPollingIsAvailable, which sends the online flag to the server, stores it
 * locally and updates the view. For an active ride, updateActiveRideDetails picks the pickup or
 * drop-off point and calls showRouteList. Its asynchronous callback then draws the route, shows
 * the ETA and sends the polyline and ETA on through the repository.
 */
package com.prisavan.ui.home;

import android.content.Intent;
import android.location.Location;

import com.prisavan.R;
import com.prisavan.data.entity.NotificationModel;
import com.prisavan.data.entity.RideDetailsModel;
import com.prisavan.data.entity.RouteDetailsModel;
import com.prisavan.data.entity.VehicleModel;
import com.prisavan.data.network.google.GoogleMapCallback;
import com.prisavan.data.network.google.GoogleMapManager;
import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.utils.AppConstants;
import com.google.android.gms.maps.model.LatLng;
import com.onesignal.OneSignal;

public class HomeActivityPresenter implements HomeActivityContract.Presenter {

    /**
     * Null until bind and again after unbind; the map callback re-checks it, so route results that
     * arrive after unbind are dropped.
     */
    private HomeActivityContract.View mView = null;
    private RepositoryHandler mRepositoryHandler;
    private PreferenceManager mPreferenceManager;
    private RealmManager mRealmManager;
    private ResourceManager mResourceManager;
    private GoogleMapManager mGoogleMapManager;

    public HomeActivityPresenter(RepositoryHandler repository, PreferenceManager preferenceManager,
                          RealmManager realmManager, ResourceManager resourceManager,
                          GoogleMapManager googleMapManager) {
        this.mRepositoryHandler = repository;
        this.mPreferenceManager = preferenceManager;
        this.mGoogleMapManager = googleMapManager;
        this.mResourceManager = resourceManager;
        this.mRealmManager = realmManager;
    }

    @Override
    public void bind(HomeActivityContract.View view) {
        this.mView = view;
    }

    @Override
    public void unbind() {
        this.mView = null;
    }

    @Override
    public void updateLocation(Location location) {
        VehicleModel vehicle = mRealmManager.getVehicle();
        // The location is sent only when a vehicle is selected and the view is attached; with a
        // vehicle but no view the update is silently lost, and without a vehicle an error is
        // logged only if a view exists.
        if (isVehicleSelected(vehicle) && isViewAttached()) {
            mRepositoryHandler.updateCurrentLocation(
                    vehicle.getId(),
                    location,
                    location.getBearing(),
                    location.getSpeed());
        } else if (isViewAttached()) {
            mView.showLogError(
                    mResourceManager.getStringResource(R.string.no_vehicle_selected));
        }
    }

    @Override
    public void setDriverStatus(boolean newStatus) {
        if (isViewAttached()) {
            // Going off duty writes false before switching the view. Going on duty writes nothing:
            // it shows whatever flag is already stored and starts location updates.
            if (!newStatus) {
                mPreferenceManager.setDriverOnline(false);
                mView.switchDutyStatus(false);
            } else {
                mView.switchDutyStatus(mPreferenceManager.isDriverOnline());
                mView.startLocationUpdates();
            }
        }
    }

    @Override
    public void checkPollingIsAvailable(boolean isLocationAllowed, boolean isOnline) {
        if (isViewAttached()) {
            if (!isLocationAllowed) {
                mView.showLocationIsDenied();
                return;
            }
            // This check asks Realm only, whereas isVehicleSelected also needs the preference
            // flag. The server is told first, then the local flag and the view follow the same
            // value.
            if (mRealmManager.isVehicleAssigned()) {
                mRepositoryHandler
                        .updateDriverOnlineStatus(mPreferenceManager.getUserId(), isOnline);
                mPreferenceManager.setDriverOnline(isOnline);
                mView.switchDutyStatus(isOnline);
            } else {
                mView.showNoVehicleError(mResourceManager
                        .getStringResource(R.string.you_have_no_vehicle_selected));
            }
        }
    }

    @Override
    public void setOneSignalParams() {
        String token = mPreferenceManager.getUserId();
        String playerId = OneSignal.getPermissionSubscriptionState()
                .getSubscriptionStatus().getUserId();
        // No view is needed here; the player id is sent only when both the stored user id and the
        // OneSignal id are non-null.
        if (token != null && playerId != null) {
            mRepositoryHandler.sendPlayerId(token, playerId);
        }
    }

    @Override
    public void checkNotificationStatus() {
        // The push subscription follows the stored online flag, so an offline driver is
        // unsubscribed.
        OneSignal.setSubscription(mPreferenceManager.isDriverOnline());
    }

    @Override
    public void handleNotificationAction(Intent intent) {
        String action = intent.getAction();
        // A null action or any action other than the two constants is ignored.
        if (action != null && isViewAttached()) {
            if (action.equals(AppConstants.ACTION_FROM_SERVICE)) {
                NotificationModel model =
                        intent.getParcelableExtra(AppConstants.EXTRA_MODEL);
                if (model != null) {
                    mView.showRideCancelled(model);
                }
            } else if (action.equals(AppConstants.ACTION_GO_TO_REQUESTS_FRAGMENT)) {
                mView.showRequestsFragment();
            }
        }
    }

    @Override
    public void updateActiveRideDetails(RideDetailsModel model, LatLng currentLocation) {
        // routeAvailable tests the model for null before getStatus is reached, so the
        // short-circuit keeps this from dereferencing null; completed rides get no route.
        if (routeAvailable(currentLocation, model) && !isRideFinished(model.getStatus())) {
            // A status below STATE_PICKED_UP routes to the pickup point; any status at or above it
            // routes to the drop-off point.
            boolean isPickUpTarget = isPickUpTarget(model.getStatus());
            showRouteList(currentLocation,
                    isPickUpTarget ?
                            model.getPickUpLocation().getLatLng() :
                            model.getDropOffLocation().getLatLng(),
                    isPickUpTarget,
                    model.getRideId());
        }
    }

    private void showRouteList(LatLng current, LatLng destination, boolean isPickUpTarget, String rideId) {
        mGoogleMapManager.getRouteList(current,
                destination,
                mResourceManager.getStringResource(R.string.GOOGLE_MAPS_ANDROID_API_KEY),
                new GoogleMapCallback<RouteDetailsModel>() {
                    @Override
                    public void onSuccess(RouteDetailsModel routeList) {
                        // The route arrives asynchronously, so attachment is checked again; if the
                        // view is gone, the rider is not sent the polyline or ETA either.
                        if (isViewAttached()) {
                            if (isPickUpTarget) {
                                mView.drawRouteToPickUpLocation(routeList.getRouteList());
                            } else {
                                mView.drawRouteToDropOffLocation(routeList.getRouteList());
                            }
                            // "%s" passes the duration's string form through unchanged.
                            mView.updateEta(String.format("%s", routeList.getDuration()));
                            sendRideDetailsToRider(
                                    rideId,
                                    routeList.getPolyline(),
                                    routeList.getDurationInSeconds());
                        }
                    }

                    @Override
                    public void onError(String errorResponse) {
                        if (isViewAttached()) {
                            mView.showError(errorResponse);
                        }
                    }
                });
    }

    private void sendRideDetailsToRider(String rideId, String polyline, int eta) {
        mRepositoryHandler.updateActiveRideDetails(rideId, polyline, eta);
    }

    private boolean routeAvailable(LatLng current, RideDetailsModel model) {
        // Only the drop-off coordinates are checked, even when the pickup point is the chosen
        // target.
        return current != null && model != null && model.getDropOffLocation().getLatLng() != null;
    }

    private boolean isViewAttached() {
        return mView != null;
    }

    private boolean isPickUpTarget(int rideStatus) {
        return rideStatus < AppConstants.STATE_PICKED_UP;
    }

    private boolean isRideFinished(int status) {
        return status == AppConstants.STATE_COMPLETED;
    }

    private boolean isVehicleSelected(VehicleModel model) {
        // Requires both the preference flag and a non-null Realm vehicle.
        return mPreferenceManager.isVehicleAssigned() && model != null;
    }
}
