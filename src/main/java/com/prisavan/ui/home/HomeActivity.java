/*
 * Runs the driver's home map screen. It shows the car, the routes and the ETA on a Google map, and
 * turns presenter callbacks into changes to the map and the widgets. onCreate injects the
 * presenter, requests the map asynchronously and starts observing ride details from a view model.
 * onMapReady then loads the requests list when location permission is held. Each location fix goes
 * through locationChanged, which hands it to the presenter, creates the car marker once and
 * animates it. The presenter is bound in onStart and unbound in onStop, and the cached ride
 * details decide how the camera frames the route.
 */
package com.prisavan.ui.home;

import android.animation.ValueAnimator;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.akexorcist.googledirection.util.DirectionConverter;
import com.prisavan.DriverApplication;
import com.prisavan.R;
import com.prisavan.data.entity.NotificationModel;
import com.prisavan.data.entity.RideDetailsModel;
import com.prisavan.di.home.HomeModule;
import com.prisavan.ui.custom.TextViewRobotoLight;
import com.prisavan.ui.home.baseRide.InRideViewModel;
import com.prisavan.ui.home.request.RequestsFragment;
import com.prisavan.ui.home.ride.HomeScreenController;
import com.prisavan.ui.home.ride.InRideFragment;
import com.prisavan.ui.profile.ProfileFragment;
import com.prisavan.utils.AppConstants;
import com.prisavan.utils.AppUtils;
import com.prisavan.utils.MsgUtils;
import com.prisavan.utils.PermissionUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends HomeMenuController implements HomeScreenController, OnMapReadyCallback,
        View.OnClickListener, HomeActivityContract.View {

    //BindView
    @BindView(R.id.btnDuty)
    ImageView mBtnDuty;

    @BindView(R.id.checkBox)
    CheckBox mCheckBox;

    @BindView(R.id.fab)
    View mDutyButtonView;

    @BindView(R.id.etaLayout)
    RelativeLayout mEtaLayout;

    @BindView(R.id.tvEta)
    TextViewRobotoLight mEta;

    @BindView(R.id.tvDuty)
    TextViewRobotoLight mDuty;

    //logic
    @Inject
    HomeActivityContract.Presenter mPresenter;
    /**
     * Created on the main thread, so runnables posted here run on the main looper, where the map
     * and the marker may be touched.
     */
    private final Handler mCarAnimateHandler = new Handler();
    /**
     * Holds only the most recently started car animator, which is the one onDestroy cancels.
     */
    private ValueAnimator mCarAnimator;
    private GoogleMap mGoogleMap;
    private Marker mCarMarker;
    /**
     * Last rotation set on the car marker; each animation turns the car from this value toward the
     * new heading.
     */
    private float mRotation;
    /**
     * Ends of the current car movement. Update listeners read these fields on every frame, so a
     * later location fix also changes the path of an animator that is still running.
     */
    private LatLng mStartPosition, mEndPosition;
    private Marker mPickUpMarker, mDropOffMarker;
    private Polyline mRoutePolyline;
    private Polyline mProgressPolyline;
    private AlertDialog mAlertDialog;
    /**
     * Latest value from the view model's ride-details LiveData. It is null when no ride is cached,
     * and then every ride-state check below returns false.
     */
    private RideDetailsModel mRideDetailsModel;
    private InRideViewModel mRideViewModel;
    /**
     * Fixed point the camera moves to, at zoom 10, when the driver declines either location
     * dialog.
     */
    private LatLng mLatLngFlorida = new LatLng(27.965853299999996, -82.8001026);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initDependency();
        initMap();
        initUI();
        initRideViewModel();
        // Checked again in onMapReady, because enableMyLocation does nothing until the map exists.
        checkForLocationPermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Bound on every start and unbound in onStop, so presenter callbacks reach the screen only
        // between those two calls.
        initPresenter();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) {
            // Runs while the presenter is still bound, before the unbind below.
            mPresenter.checkNotificationStatus();
        }
        if (mPresenter != null) {
            mPresenter.unbind();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        setTitle(R.string.trip_requests_caps);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nothing of this screen outlives it: a shown dialog, a pending or running car animation.
        if (mAlertDialog != null) mAlertDialog.dismiss();
        mCarAnimateHandler.removeCallbacksAndMessages(null);
        if (mCarAnimator != null) mCarAnimator.cancel();
        if (mGoogleMap != null) {
            mGoogleMap.clear();
        }
    }

    private void initDependency() {
        DriverApplication.getComponent().include(new HomeModule())
                .inject(this);
    }

    /**
     * getMapAsync calls onMapReady on the main thread once the map is ready; until then mGoogleMap
     * stays null.
     */
    private void initMap() {
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    private void initUI() {
        // Only clicks are listened to, so onClick sees the box after the tap has already toggled
        // it.
        mCheckBox.setOnClickListener(this);
    }

    private void initPresenter() {
        mPresenter.bind(this);
        mPresenter.setOneSignalParams();
    }

    private void initRideViewModel() {
        // The view model is scoped to this activity and survives configuration changes. Anything
        // that requests the same class with this activity gets the same instance.
        mRideViewModel = ViewModelProviders.of(this)
                .get(InRideViewModel.class);
        mRideViewModel
                .getRideDetails()
                .observe(this,
                        (rideDetailsModel) -> {
                            // The observer only caches the value; the state checks read it later
                            // when the camera frames a route.
                            this.mRideDetailsModel = rideDetailsModel;
                        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Retried now that the map exists, so the my-location layer can be enabled.
        checkForLocationPermission();
        if (PermissionUtils.checkLocationPermissions(this)) {
            // The requests list goes into the ride container only when permission is held;
            // otherwise onRequestPermissionsResult adds it once permission is granted.
            getTransactionManager().replaceFragment(new RequestsFragment(), R.id.in_ride_container, false);
            // Posted on a new main-thread handler, so the inherited check runs about one second
            // later.
            new Handler().postDelayed(this::checkLocationPermission, 1000);
        }
    }

    @Override
    protected void onProfileItemClicked() {
        // Added in its own container on top of the screen; showRequestsFragment later leaves it
        // through back navigation.
        getTransactionManager().addFragment(new ProfileFragment(), R.id.profileContainer);
    }

    @Override
    public void showLocationIsDenied() {
        showPermissionDeniedDialog();
    }

    @Override
    public void showNoVehicleError(String message) {
        // Duty stays off without a vehicle, so the tap that checked the box is undone.
        mCheckBox.setChecked(false);
        showNoVehicleAssignedDialog(message);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request code is handled; other codes go no further than the superclass
        // call.
        switch (requestCode) {
            case AppConstants.REQUEST_CODE_LOCATION_PERMISSIONS: {
                // Only the first result is checked. An empty array, as when the request is
                // interrupted, matches neither branch and does nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    enableMyLocation();
                    // Same fragment load as in onMapReady, for the case where permission arrives
                    // after the map is ready.
                    getTransactionManager().replaceFragment(new RequestsFragment(), R.id.in_ride_container, false);
                } else if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    callLocationDeniedAlertDialog();
                }
                break;
            }
        }
    }

    protected void callLocationDeniedAlertDialog() {
        // Overwrites the stored dialog reference, so onDestroy dismisses only the latest dialog.
        mAlertDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.permission_denied_explanation)
                .setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Opens the system details page for the package named here, in a new task.
                    Uri uri = Uri.fromParts("package", "com.prisavan", null);
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {
                    dialog.dismiss();
                    if (mGoogleMap != null) {
                        // Declining moves the camera to the fixed fallback point instead of the
                        // driver's position.
                        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLngFlorida, 10));
                    }
                })
                .create();
        mAlertDialog.show();
    }

    @Override
    public void drawRouteToPickUpLocation(ArrayList<LatLng> points) {
        // Only the progress line is replaced, and the new one is dashed; the full route from
        // showFullRoute stays beneath it.
        removeTargetPolyline();
        mProgressPolyline = mGoogleMap.addPolyline(getPolylineOpt(points, true));
    }

    @Override
    public void drawRouteToDropOffLocation(ArrayList<LatLng> points) {
        // Once the car is heading to drop-off, the full route and the old progress line are both
        // removed, and a solid line replaces them.
        removeFullRoutePolyline();
        removeTargetPolyline();
        mProgressPolyline = mGoogleMap.addPolyline(getPolylineOpt(points, false));
    }

    @Override
    public void showFullRoute(LatLng pickUp, LatLng dropOff, List<LatLng> points) {

        // Old markers and the old route are removed first, so only one pickup, one drop-off and
        // one full route are drawn at a time.
        if (mPickUpMarker != null) {
            mPickUpMarker.remove();
        }

        if (mDropOffMarker != null) {
            mDropOffMarker.remove();
        }

        if (mRoutePolyline != null) {
            mRoutePolyline.remove();
        }

        mPickUpMarker = mGoogleMap.addMarker(getMarkerOpt(pickUp, true));
        mDropOffMarker = mGoogleMap.addMarker(getMarkerOpt(dropOff, false));
        // The full route uses the solid style, and getPolylineOpt needs points to be an ArrayList.
        mRoutePolyline = mGoogleMap.addPolyline(getPolylineOpt(points, false));
    }

    @Override
    public void showDuration(int duration) {
        // The duration is shown as its plain number, with no unit added here.
        updateEta(String.valueOf(duration));
    }

    @Override
    public void focusCameraOnFullRoute(LatLng pickUp, LatLng dropOff) {
        showAllRoutePointsOnTheMap(pickUp, dropOff);
    }

    /**
     * Frames the camera by ride state. While the car is heading to or standing at a stop, it zooms
     * to the car at 15 and returns. Otherwise it builds bounds. If both ends are known or the ride
     * is accepted, the bounds take whichever ends exist; if the ride is picked up, only the
     * drop-off. The car position is then added if a marker exists. Example: accepted, with pickup,
     * drop-off and car all known, gives bounds over three points.
     */
    private synchronized void showAllRoutePointsOnTheMap(LatLng pickUp, LatLng dropOff) {
        Log.i("_____________", "__________" + (mRideDetailsModel != null ? mRideDetailsModel.getStatus() : null));

        if (isDrivingCurrentlyState() && mCarMarker != null) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mCarMarker.getPosition(), 15));
            return;
        }

        List<LatLng> points = new ArrayList<>();

        // Having both ends overrides the state, so a full route is framed even when no ride
        // details are cached.
        boolean showFullRoute = pickUp != null && dropOff != null;

        if (isAcceptedState() || showFullRoute) {

            if (pickUp != null) {
                points.add(pickUp);
            }

            if (dropOff != null) {
                points.add(dropOff);
            }

        } else if (isDrivingState()) {
            if (dropOff != null) {
                points.add(dropOff);
            }
        }

        if (mCarMarker != null && mCarMarker.getPosition() != null) {
            points.add(mCarMarker.getPosition());
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (LatLng point : points) {
            builder.include(point);
        }

        // 125 dp is used both as the map's bottom padding and as the bounds padding, keeping the
        // points away from the edges.
        int padding = AppUtils.dpToPixels(this, 125);
        mGoogleMap.setPadding(0, 0, 0, padding);
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }

    /**
     * True for the four statuses in which the car is heading to or standing at the pickup or the
     * drop-off; the picked-up status is checked separately by isDrivingState.
     */
    private boolean isDrivingCurrentlyState() {
        return mRideDetailsModel != null && (mRideDetailsModel.getStatus() == AppConstants.STATE_DRIVING_TO_PICKUP
                || mRideDetailsModel.getStatus() == AppConstants.STATE_ARRIVED_AT_PICKUP
                || mRideDetailsModel.getStatus() == AppConstants.STATE_ARRIVED_AT_DROP_OFF
                || mRideDetailsModel.getStatus() == AppConstants.STATE_DRIVING_TO_DROP_OFF);
    }

    private boolean isAcceptedState() {
        return mRideDetailsModel != null && mRideDetailsModel.getStatus() == AppConstants.STATE_ACCEPTED;
    }

    private boolean isRequestedState() {
        return mRideDetailsModel != null && mRideDetailsModel.getStatus() == AppConstants.REQUEST_CODE_RIDE_REQUESTED;
    }

    private boolean isDrivingState() {
        return mRideDetailsModel != null && mRideDetailsModel.getStatus() == AppConstants.STATE_PICKED_UP;
    }

    /**
     * Removes the pickup and drop-off markers and both route lines, but leaves the car marker.
     */
    private void clearAllRideDetailsOnMap() {
        removeTargetPolyline();
        removeFullRoutePolyline();
        removeRouteMarkers();
    }

    private void removeRouteMarkers() {
        if (mPickUpMarker != null) {
            mPickUpMarker.remove();
        }

        if (mDropOffMarker != null) {
            mDropOffMarker.remove();
        }
    }

    private void removeTargetPolyline() {
        if (mProgressPolyline != null) {
            mProgressPolyline.remove();
        }
    }

    private void removeFullRoutePolyline() {
        if (mRoutePolyline != null) {
            mRoutePolyline.remove();
        }
    }

    private PolylineOptions getPolylineOpt(List<LatLng> points, boolean isPickup) {

        int color = Color.parseColor("#4A90E2");
        // Width 5 in the chosen blue. The cast needs the list to be an ArrayList, or it throws
        // ClassCastException.
        PolylineOptions options = DirectionConverter.createPolyline(this, (ArrayList<LatLng>) points, 5, color);

        if (isPickup) {
            // Pickup routes repeat a 25 px gap and a 15 px dash, so they look dashed; other routes
            // stay solid.
            options.pattern(new ArrayList<PatternItem>() {{
                add(new Gap(25.0F));
                add(new Dash(15.0F));
            }});
        }
        return options;
    }

    private MarkerOptions getMarkerOpt(LatLng latLng, boolean isPickUp) {

        // Pickup and drop-off get different icons.
        int resource = isPickUp ? R.drawable.ic_start_location : R.drawable.ic_destination;

        return new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(resource));
    }

    private void startRequestsPolling(boolean isChecked) {
        // Polling starts or stops only when the ride container currently holds the requests list;
        // otherwise nothing happens.
        Fragment fr = getSupportFragmentManager().findFragmentById(R.id.in_ride_container);
        if (fr instanceof RequestsFragment) {
            ((RequestsFragment) fr).startRequestsPolling(isChecked);
        }
    }

    private void changeDutyStatus(boolean checked) {
        // Turning off also clears the route shapes and hides the ETA, but the car marker stays.
        mBtnDuty.setEnabled(checked);
        mCheckBox.setChecked(checked);
        Animation fade = AnimationUtils.loadAnimation(this, R.anim.fade);
        mDuty.startAnimation(fade);
        mDuty.setText(checked ? R.string.you_are_on : R.string.you_are_off);
        if (!checked) {
            clearAllRideDetailsOnMap();
            switchEtaIndicator(false);
        }
    }

    /**
     * Runs on every fix but acts only on the first one after the map is ready; later fixes are
     * left to animateCar.
     */
    private void drawCarMarkerIfNotExists(LatLng latLng) {
        if (mCarMarker == null && mGoogleMap != null) {
            MarkerOptions options = new MarkerOptions()
                    .position(latLng)
                    .flat(true);
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car));
            // Both ends start at the first fix, so no movement is pending yet.
            mStartPosition = latLng;
            mEndPosition = latLng;
            if (options != null) {
                mCarMarker = mGoogleMap.addMarker(options);
                mCarMarker.setAnchor(0.5f, 0.5f);

                //Paddings
                int contentPadding = AppUtils.dpToPixels(this, 80);
                // The bottom padding is half of 80 dp, that is 40 dp.
                mGoogleMap.setPadding(0, 0, 0, contentPadding / 2);


                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            }
        }
    }

    private void updateRideDetailsIfNeeded(LatLng latLng) {
        // Called only while a ride is cached; the presenter gets both the ride and the new
        // position.
        if (mRideDetailsModel != null) {
            mPresenter.updateActiveRideDetails(mRideDetailsModel, latLng);
        }
    }

    /**
     * Moves the car marker from its current position to the new fix over 5000 ms with a linear
     * interpolator. It turns the marker from the last rotation toward the heading between the two
     * points and recenters the camera at zoom 15 on every frame. Example: car at A, a fix B due
     * east and rotation 0 give a heading of about 90, and halfway through the marker sits at the
     * great-circle midpoint.
     */
    private synchronized void animateCar(LatLng latLng) {
        // No car marker yet (map not ready), nothing to animate
        if (mCarMarker == null) {
            return;
        }
        if (mCarMarker.getPosition().equals(latLng)) {
            // At the same position, only a posted animator that has not started yet is dropped; an
            // animator that is already running keeps going.
            mCarAnimateHandler.removeCallbacksAndMessages(null);
            return;
        }
        mStartPosition = mCarMarker.getPosition();
        mEndPosition = latLng;

        final Interpolator interpolator = new LinearInterpolator();
        final long start = SystemClock.elapsedRealtime();
        // The heading is in degrees clockwise from north, from -180 to 180.
        float bearing = (float) SphericalUtil.computeHeading(mStartPosition, mEndPosition);
        // Captured now, so the lambda starts from the rotation as it was when this fix arrived.
        final float rotation = mRotation;
        mCarAnimateHandler.post(() -> {
            // Animates from the old rotation to the bearing, but the listener reads only the
            // fraction, never these values.
            ValueAnimator valueAnimator = mCarAnimator = ValueAnimator.ofFloat(rotation, bearing);
            valueAnimator.setDuration(5000);
            valueAnimator.setInterpolator(interpolator);
            valueAnimator.addUpdateListener(animation -> {
                float fraction = animation.getAnimatedFraction();
                LatLng target = null;
                // Below 1 the point is interpolated along the great circle; at 1 the blend gives
                // exactly the end point.
                if (fraction < 1.0D) {
                    target = SphericalUtil.interpolate(mStartPosition, mEndPosition, fraction);
                } else {
                    double lng = fraction * mEndPosition.longitude + (1.0F - fraction) * mStartPosition.longitude;
                    double lat = fraction * mEndPosition.latitude + (1.0F - fraction) * mStartPosition.latitude;
                    target = new LatLng(lat, lng);
                }
                // Heading uses elapsed time, not the animator fraction, up to 1 at the end. Example:
                // rotation 10, heading 90, at 2500 ms t = 0.5 gives 50 degrees.
                float t = interpolator.getInterpolation(Math.min(1.0F,
                        (float) (SystemClock.elapsedRealtime() - start) / 5000.0F));
                float frameBearing = t * bearing + (1.0F - t) * rotation;
                mRotation = -frameBearing > 185.0F ? frameBearing / 2.0F : frameBearing;
                mCarMarker.setRotation(mRotation);
                mCarMarker.setPosition(target);
                CameraPosition cameraPosition = (new CameraPosition.Builder())
                        .target(target)
                        .zoom(15)
                        .build();
                // The camera follows the marker on every frame.
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            });
            valueAnimator.start();
        });
    }

    private void enableMyLocation() {
        // Needs both permission and a map. Otherwise the my-location layer stays off, and it can
        // be turned on later from onMapReady or a permission grant.
        if (PermissionUtils.checkSelfPermission(this) && mGoogleMap != null) {
            mGoogleMap.setMyLocationEnabled(true);
            mGoogleMap.setOnMyLocationButtonClickListener(() -> {
                startLocationUpdates();
                // Returning false keeps the map's default behavior of moving the camera to the
                // driver.
                return false;
            });
        }
    }

    private void checkForLocationPermission() {
        // With location services off, the settings dialog is shown instead; permission itself is
        // checked inside enableMyLocation.
        if (PermissionUtils.checkLocationServices(this)) {
            enableMyLocation();
        } else {
            callLocationServicesDisabledDialog();
        }
    }

    protected void callLocationServicesDisabledDialog() {
        // Posted to the UI thread, so it can be called from any thread.
        runOnUiThread(() -> {
            // At most one dialog at a time: a dialog that is already showing suppresses the new
            // one.
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                return;
            }
            mAlertDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.location_disabled)
                    .setMessage(R.string.location_settings_not_enabled)
                    .setCancelable(false)
                    .setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        dialog.dismiss();
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                        if (mGoogleMap != null) {
                            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLngFlorida, 10));
                        }
                    })
                    .create();
            mAlertDialog.show();
        });
    }

    @Override
    protected void locationChanged(Location location) {
        mPresenter.updateLocation(location);
        LatLng myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Must come before animateCar, which returns early without a marker. On the first fix the
        // new marker already sits at the fix, so no animation starts.
        drawCarMarkerIfNotExists(myLatLng);
        updateRideDetailsIfNeeded(myLatLng);
        animateCar(myLatLng);
    }

    @Override
    protected void onDutyStatusChanged(boolean jobStatus) {
        // Forwards the requested status to the presenter without touching the widgets.
        mPresenter.setDriverStatus(jobStatus);
    }

    @Override
    public void switchDutyStatus(boolean checked) {
        if (checked) {
            // The screen stays on while on duty and may sleep again once duty is off.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        changeDutyStatus(checked);
        startRequestsPolling(checked);
    }

    @Override
    public void startLocationUpdates() {
        startLocationUpdate();
    }

    @Override
    public void hideDutyButton() {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        mDutyButtonView.setVisibility(View.INVISIBLE);
        hideToolbar();
    }

    @Override
    public void switchEtaIndicator(boolean visibility) {
        mEtaLayout.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void rideFinished() {
        // Clearing the ride makes the state checks false again. The screen then returns to the
        // idle layout and asks the presenter whether polling can resume.
        mRideViewModel.setRideDetails(null);
        mDutyButtonView.setVisibility(View.VISIBLE);
        switchEtaIndicator(false);
        showToolbar();
        clearAllRideDetailsOnMap();
        restartRequestsPolling();
    }

    @Override
    public void restartRequestsPolling() {
        if (mPresenter != null) {
            // Passes whether location permission is granted and the box's current state, which
            // after a click is already the new state.
            mPresenter.checkPollingIsAvailable(PermissionUtils.locationPermissionsAreGranted(this), mCheckBox.isChecked());
        }
    }

    @Override
    public void switchDutyOff() {
        mPresenter.setDriverStatus(false);
    }

    @Override
    public void clearMap() {
        clearAllRideDetailsOnMap();
    }

    @Override
    public void stopLocationUpdates() {
        stopRequestingUpdates();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkBox: {
                // A car marker exists only after a location fix, so duty cannot change until the
                // position is known.
                if (mCarMarker == null || mCarMarker.getPosition() == null) {
                    // The tap has already toggled the box; duty has not changed, so it is undone.
                    mCheckBox.setChecked(!mCheckBox.isChecked());
                    MsgUtils.showLongToast(this, getResources().getString(R.string.location_recognized));
                    return;
                }
                restartRequestsPolling();
            }
            break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mPresenter != null) {
            // An intent delivered to the running activity is handed to the presenter.
            mPresenter.handleNotificationAction(intent);
        }
    }

    @Override
    public void showRideCancelled(NotificationModel model) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.in_ride_container);
        // Only a cancelled-type message arriving while an InRideFragment is shown is passed on,
        // with its cancel comment; any other case is ignored.
        String type = model.getMessage().getType();
        if (type != null
                && type.equals(AppConstants.NOTIFICATION_TYPE_CANCELLED)
                && fragment instanceof InRideFragment) {
            ((InRideFragment) fragment).showRideCancelled(model.getCancelComment());
        }
    }

    @Override
    public void showRequestsFragment() {
        // Leaves the profile through the normal back path when it is open; otherwise nothing
        // happens.
        if (getSupportFragmentManager().findFragmentById(R.id.profileContainer) != null) {
            super.onBackPressed();
        }
    }

    @Override
    public void updateEta(String eta) {
        mEta.setText(eta);
    }

    @Override
    public void showError(String message) {
        MsgUtils.showShortToast(this, message);
    }

    @Override
    public void showLogError(String message) {
        Log.e(getPackageName(), message);
    }
}
