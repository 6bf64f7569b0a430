/*
 * Shows the driver's incoming ride requests and acts as the view half of a presenter pair.
 * RequestsPresenter pushes lists, errors and ride results into it, and it sends accept, reject and
 * polling requests back. The presenter is bound and asked for an active ride in onStart and
 * unbound in onStop, so presenter callbacks only reach the fragment between those two calls. The
 * hosting activity must implement HomeScreenController, which draws the route, ETA and duration on
 * the map for the request in focus. An accepted or already active ride goes into the
 * activity-scoped InRideViewModel, and InRideFragment replaces this screen.
 */
package com.prisavan.ui.home.request;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.prisavan.DriverApplication;
import com.prisavan.R;
import com.prisavan.data.entity.RideDetailsModel;
import com.prisavan.di.request.RequestsModule;
import com.prisavan.ui.BaseFragment;
import com.prisavan.ui.custom.SingleScrollListView;
import com.prisavan.ui.custom.TextViewRobotoLight;
import com.prisavan.ui.home.baseRide.InRideViewModel;
import com.prisavan.ui.home.dialogs.cancel.driver.CancelDriverFragment;
import com.prisavan.ui.home.ride.HomeScreenController;
import com.prisavan.ui.home.ride.InRideFragment;
import com.prisavan.ui.notification.INotificationManager;
import com.prisavan.utils.AppConstants;
import com.prisavan.utils.AppUtils;
import com.prisavan.utils.MsgUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RequestsFragment extends BaseFragment implements RequestsAdapterCallback, RequestsContract.ContractView, AbsListView.OnScrollListener, CancelDriverFragment.SuccessCallback, CancelDriverFragment.ClosedCallback {
    /**
     * Request code given to the cancel dialog with setTargetFragment, so the dialog is tied to
     * this fragment as its target.
     */
    private static final int REQUEST_CODE = 100;

    @BindView(R.id.lvRequests)
    SingleScrollListView mListView;

    @BindView(R.id.text_offline_info)
    TextViewRobotoLight mOfflineInfo;

    @BindView(R.id.screenLockerLayout)
    FrameLayout mScreenLocker;

    @Inject
    INotificationManager mNotificationManager;

    @Inject
    RequestsContract.Presenter mPresenter;

    private HomeScreenController mScreenController;

    private RequestsAdapter mAdapter;

    private CancelDriverFragment mDialogCancelDriver;

    /**
     * Obtained from the activity's ViewModel store, so InRideFragment sees the same ride details
     * after the screen swap.
     */
    private InRideViewModel mRideViewModel;

    private static final String TAG_CANCEL = "fragment_dialog_cancel_ride";

    /**
     * Static flag, true between onResume and onPause, that code outside the fragment can read to
     * tell whether the requests screen is in the foreground.
     */
    public static boolean IN_FOCUS = false;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_requests;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Injection must run before anything reads mPresenter or mNotificationManager;
        // RequestsModule adds the request-screen bindings to the application component.
        initDependency();
        mRideViewModel = ViewModelProviders.of(getCheckedActivity()).get(InRideViewModel.class);
    }

    private void initDependency () {
        DriverApplication.getComponent().include(new RequestsModule()).inject(this);
    }

    private void initPresenter() {
        mPresenter.bind(this);
        // Runs on every start, so coming back to the screen checks for an active ride again. That
        // check is what starts or stops polling when no active ride exists.
        mPresenter.checkForActiveRide();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that does not implement HomeScreenController fails here with a
        // ClassCastException.
        mScreenController = (HomeScreenController) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        mNotificationManager.hideNotification(null);
        IN_FOCUS = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the pending poll while paused. Polling comes back only through checkForActiveRide
        // on the next start or through startRequestsPolling.
        mPresenter.removeHandlerCallbacks();
        IN_FOCUS = false;
        if (mPresenter != null)
            mPresenter.removeHandlerCallbacks();
    }

    @Override
    public void onStop() {
        super.onStop();
        // After unbind, late presenter replies are dropped because the presenter checks for an
        // attached view.
        mPresenter.unbind();
    }

    @Override
    public void onDialogClosed() {
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty and is filled by showAvailableRideList; the field keeps it for
        // later updates.
        mListView.setAdapter(mAdapter = new RequestsAdapter(new ArrayList<>(), this));
        mListView.setSingleScroll(true);
        mListView.setOnScrollListener(this);
        // The empty view is looked up in the activity layout, not in this fragment's view, so the
        // activity must contain emptyLayout.
        mListView.setEmptyView((getCheckedActivity()).findViewById(R.id.emptyLayout));
    }

    @Override
    public void onAcceptClicked(RideDetailsModel rideDetailsModel, View itemView) {
        // buttonClickedOnce guards against repeated taps; when it returns false the click is
        // ignored.
        if (!buttonClickedOnce()){return;}

        // The status is set on the model first, so the same value goes to the server and to the
        // shared ViewModel.
        rideDetailsModel.setStatus(AppConstants.STATE_ACCEPTED);
        mPresenter.updateRideStatus(rideDetailsModel.getStatus(), rideDetailsModel.getRideId(), itemView);
        // The ViewModel is updated without waiting for the server. The reply arrives later in
        // rideAcceptedSuccess or rideAcceptedError.
        mRideViewModel.setRideDetails(rideDetailsModel);
    }

    @Override
    public void onRejectClicked(RideDetailsModel rideDetailsModel) {
        if (!buttonClickedOnce()){return;}
        // Rejecting does not call the server here. The dialog collects a reason from the
        // before-accepted reason set and reports back through the target fragment.
        mDialogCancelDriver = CancelDriverFragment.newInstance(rideDetailsModel.getRideId(),
                AppConstants.REQUEST_CODE_DRIVER_REJECTED_RIDE, AppConstants.REASONS_TYPE_BEFORE_ACCEPTED);
        mDialogCancelDriver.setTargetFragment(this, REQUEST_CODE);
        mDialogCancelDriver.show(getMFragmentManager(), TAG_CANCEL);
    }

    @Override
    public void rejectRide(RideDetailsModel rideDetailsModel) {
        // Cancels with the driver-rejected code; the result comes back through cancelRideSuccess
        // or cancelRideError.
        mPresenter.cancelRide(AppConstants.REQUEST_CODE_DRIVER_REJECTED_RIDE, rideDetailsModel.getRideId());
    }

    @Override
    public void showAvailableRideList(List<RideDetailsModel> rideList) {
        // The ETA indicator is on only while at least one request is listed.
        mScreenController.switchEtaIndicator(!rideList.isEmpty());

        // An empty poll clears both the list and the map route. A non-empty poll hands its full
        // list to addItems and then refreshes the rows.
        if (rideList.isEmpty()) {
            mAdapter.clearList();
            mScreenController.clearMap();
        } else {
            mAdapter.addItems(rideList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void newRideAdded(RideDetailsModel newRide) {
        // Scrolls to the last adapter row, where the new ride is expected to sit. It then draws
        // that ride's route, fits the camera to pickup and drop-off, and shows its travel time.
        mListView.smoothScrollToPosition(mAdapter.getCount() - 1);

        mScreenController.showFullRoute(newRide.getPickUpLocation().getLatLng(),
                newRide.getDropOffLocation().getLatLng(),
                newRide.getPolyline());
        mScreenController.focusCameraOnFullRoute(newRide.getPickUpLocation().getLatLng(), newRide.getDropOffLocation().getLatLng());
        mScreenController.showDuration(newRide.getExpectedTimeTravel());

        Fragment profileFragment = (getCheckedActivity()).getSupportFragmentManager().findFragmentById(R.id.profileContainer);

        AppUtils.playNotificationSound(getCheckedActivity(), R.raw.alert_short_ride_available);

        // The sound plays in every case. A notification is posted only when a fragment sits in the
        // profile container.
        if (profileFragment != null) {
            mPresenter.showNotification(newRide);
        }
    }

    @Override
    public void showAvailableRidesError(String errorMsg) {
        mScreenController.switchDutyOff();
        MsgUtils.showShortSnackBar(getCheckedActivity(), errorMsg);
    }

    @Override
    public void cancelRideSuccess(String rideId) {
        // Removes the row whose id the server returned. Closes the cancel dialog if one was
        // opened; dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
        // state is saved.
        mAdapter.removeItem(rideId);
        mAdapter.notifyDataSetChanged();

        if (mDialogCancelDriver != null) {
            mDialogCancelDriver.dismissAllowingStateLoss();
        }

        // When the last request is gone, the map route is cleared too.
        if (mAdapter.getCount() == 0) {
            mScreenController.clearMap();
        }
    }

    @Override
    public void onRideCancel(String cancelRideId) {
        // Unlike cancelRideSuccess, no notifyDataSetChanged follows here and no dialog is closed.
        mAdapter.removeItem(cancelRideId);

        if (mAdapter.getCount() == 0) {
            mScreenController.clearMap();
        }
    }

    @Override
    public void cancelRideError(String msg) {
        MsgUtils.showShortSnackBar(getCheckedActivity(), msg);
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
        // The locker blocks taps while a status change is in flight. The presenter unlocks it in
        // both its success and error branches.
        showScreenLocker(mScreenLocker);
    }

    @Override
    public void unlockScreen() {
        hideScreenLocker(mScreenLocker);
    }

    @Override
    public void rideAcceptedSuccess(View itemView) {
        // Polling stops before the screen switch, so no list refresh runs during the in-ride flow.
        // The tapped row is passed as the source view for the transition animation.
        mPresenter.removeHandlerCallbacks();
        replaceWithAnimation(this, new InRideFragment(), R.id.in_ride_container, itemView);
    }

    @Override
    public void rideAcceptedError(String msg) {
        MsgUtils.showShortSnackBar(getCheckedActivity(), msg);
    }

    @Override
    public void showCurrentActiveRide(RideDetailsModel rideDetailsModel) {
        // Can run twice per check: once with the locally stored ride and once with the server's
        // copy. Each run replaces the content of the in-ride container.
        mRideViewModel.setRideDetails(rideDetailsModel);
        mScreenController.switchEtaIndicator(true);
        mScreenController.showFullRoute(rideDetailsModel.getPickUpLocation().getLatLng(), rideDetailsModel.getDropOffLocation().getLatLng(), rideDetailsModel.getPolyline());
        getTransactionManager().replaceFragment(new InRideFragment(), R.id.in_ride_container, false);
    }

    @Override
    public void showCurrentRideError(String msg) {
        MsgUtils.showShortToast(getCheckedActivity(), msg);
    }

    @Override
    public void updateEmptyListMessage(String message) {
        if (isVisible()) mOfflineInfo.setText(message);
    }

    @Override
    public void clearRequests() {
        // The null check covers calls that arrive before onViewCreated has created the adapter.
        if (mAdapter != null && mAdapter.getCount() > 0) mAdapter.clearList();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // Works only with two or more rows. The ride in the last visible row is treated as the
        // current one, and its route, camera fit and duration replace what the map showed.
        if (mListView != null && mListView.getCount() > 1) {
            int lastVisiblePosition = mListView.getLastVisiblePosition();
            RideDetailsModel rideDetails = (RideDetailsModel) absListView.getItemAtPosition(lastVisiblePosition);
            LatLng pickUp = rideDetails.getPickUpLocation().getLatLng();
            LatLng dropOff = rideDetails.getDropOffLocation().getLatLng();

            mScreenController.showFullRoute(pickUp, dropOff, rideDetails.getPolyline());
            mScreenController.focusCameraOnFullRoute(pickUp, dropOff);
            mScreenController.showDuration(rideDetails.getExpectedTimeTravel());
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
    }

    /**
     * true starts polling at once and shows the waiting message; false stops polling, clears the
     * list and shows the offline message.
     */
    public void startRequestsPolling(boolean state) {
        mPresenter.startAvailableRidesPolling(state);
    }

}
