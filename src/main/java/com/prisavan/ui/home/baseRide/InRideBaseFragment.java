/*
 * Runs the driver's in-ride screen. It watches ride details in an activity-scoped InRideViewModel
 * and fills the name, mobility, address and assistance views from them, while subclasses push ride
 * states into viewStateChanged to reshape the swipe button, location labels, navigator buttons and
 * detail dialogs. A right swipe calls onNextActionCalled and a long press on the cancel button
 * calls onCancelClicked; subclasses implement both. The host activity is cast to
 * HomeScreenController in onAttach, so any other host fails there with a ClassCastException. The
 * controller is later asked to hide its duty button, toggle the ETA indicator, frame the route and
 * learn that the ride finished.
 */
package com.prisavan.ui.home.baseRide;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisavan.R;
import com.prisavan.data.entity.AssistanceModel;
import com.prisavan.data.entity.MobilityModel;
import com.prisavan.data.entity.RideDetailsModel;
import com.prisavan.ui.BaseFragment;
import com.prisavan.ui.custom.CustomSwipeListener;
import com.prisavan.ui.custom.ProgressButtonView;
import com.prisavan.ui.custom.TextViewRobotoLight;
import com.prisavan.ui.custom.TextViewRobotoMedium;
import com.prisavan.ui.custom.ViewResizeAnimation;
import com.prisavan.ui.home.dialogs.assistance.AssistanceDialogFragment;
import com.prisavan.ui.home.dialogs.details.RideDetailsDialogFragment;
import com.prisavan.ui.home.request.RequestsFragment;
import com.prisavan.ui.home.ride.HomeScreenController;
import com.prisavan.utils.AppConstants;
import com.prisavan.utils.MsgUtils;
import com.prisavan.utils.PermissionUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base fragment for Inride screens.
 */

public abstract class InRideBaseFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The long-press listener installed in onViewCreated starts this button's progress with a
     * callback that cancels the ride; it is shown only in the three states before pickup.
     */
    @BindView(R.id.btn_progress)
    ProgressButtonView mBtnCancel;
    @BindView(R.id.profileImage)
    ImageView mImageView;
    @BindView(R.id.tvRiderName)
    TextView mRiderName;
    @BindView(R.id.screenLockerLayout)
    FrameLayout mScreenLockerLayout;
    @BindView(R.id.btnCall)
    ImageButton mBtnCall;
    @BindView(R.id.btnVision)
    ImageButton mBtnVision;
    @BindView(R.id.btnMobility)
    ImageButton mBtnMobility;
    @BindView(R.id.btnHearing)
    ImageButton mBtnHearing;
    @BindView(R.id.btnSpeaking)
    ImageButton mBtnSpeaking;
    @BindView(R.id.tvAction)
    TextViewRobotoMedium mAction;
    @BindView(R.id.tvActionNote)
    TextViewRobotoLight mActionNote;
    /**
     * Width tracks the finger during a swipe, and changeSwipeButtonState sets it back to 0 on
     * every state change so each step starts unswiped.
     */
    @BindView(R.id.slideLayout)
    LinearLayout mSlideLayout;
    @BindView(R.id.checkIcon)
    ImageView mImageCheck;
    @BindView(R.id.ivSource)
    ImageView mImageSource;
    @BindView(R.id.ivDestination)
    ImageView mImageDestination;
    @BindView(R.id.tvSource)
    TextView mSource;
    @BindView(R.id.tvDestination)
    TextView mDestination;
    @BindView(R.id.tvMobilityNotes)
    TextView mMobilityNotes;
    @BindView(R.id.tvSourceNotes)
    TextView mSourceNotes;
    @BindView(R.id.tvDestNotes)
    TextView mDestinationNotes;
    @BindView(R.id.swipeButton)
    RelativeLayout mSwipeButton;
    @BindView(R.id.routeInfoLayout)
    View mRouteInfoLayout;
    @BindView(R.id.btn_source_navigator)
    ImageButton mBtnSourceNavigator;
    @BindView(R.id.btn_dest_navigator)
    ImageButton mBtnDestNavigator;
    @BindView(R.id.tvMobility)
    TextView mMobility;
    @BindView(R.id.layoutParent)
    LinearLayout mHeaderPanel;
    @BindView(R.id.commonMobilityLayout)
    LinearLayout mCommonMobilityLayout;

    /**
     * Assigned in onCreate from the activity's provider, so it is the same instance any other
     * fragment of that activity gets; no getter below works before onCreate.
     */
    protected InRideViewModel mRideViewModel;
    /**
     * The host activity, assigned in onAttach; onActivityCreated, viewStateChanged and
     * onDestroyView rely on it being set by then.
     */
    private HomeScreenController mScreenController;

    /**
     * {@link CustomSwipeListener#onSwipeRight()} callback will carry out further procedures.
     */
    private final CustomSwipeListener onSwipeListener =
            new CustomSwipeListener(getCheckedActivity()) {
                @Override
                public void onSwipeRight() {
                    super.onSwipeRight();
                    if (InRideBaseFragment.this.buttonClickedOnce()) {
                        onNextActionCalled();
                    }
                }

                @Override
                public void touchIsMoving(int xPos) {
                    super.touchIsMoving(xPos);
                    // Setting the width to the touch x position makes the filled slide area follow
                    // the finger.
                    mSlideLayout.requestLayout();
                    mSlideLayout.getLayoutParams().width = xPos;
                }
            };

    /**
     * getRideId() runs inside the callback, so the id is read when the progress finishes rather
     * than when the press starts; returning true consumes the long click.
     */
    private View.OnLongClickListener cancelLongClickListener = v -> {
        mBtnCancel.start(() -> onCancelClicked(getRideId()));
        return true;
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRideViewModel = ViewModelProviders.of(getCheckedActivity()).get(InRideViewModel.class);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each emitted value reveals the assistance buttons for its categories and refills the
        // texts. A null value shows no buttons, and updateUIElements returns early for it. Buttons
        // are only ever made visible here, so one shown for an earlier value stays visible.
        mRideViewModel.getRideDetails().observe(this, model -> {
            showNecessaryAssistance(model == null ? new ArrayList<>() : model.getAssistList());
            updateUIElements(model);
        });
        mBtnCancel.setClickListener(cancelLongClickListener);
        // The pickup navigator starts visible; viewStateChanged hides it on arrival at pickup.
        mBtnSourceNavigator.setVisibility(View.VISIBLE);
        mSwipeButton.setOnTouchListener(onSwipeListener);
        // -1 marks an explicit request, which openDetailsDialog honours even when there are no
        // notes or assistance.
        mHeaderPanel.setOnClickListener(headerView -> openDetailsDialog(-1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs every time the view is destroyed, not only when the ride reaches STATE_COMPLETED.
        mScreenController.rideFinished();
    }

    /**
     * For subclasses to release the cancel button after a cancel attempt; the null check covers
     * calls made when no view is bound.
     */
    protected void unFreezeProgress() {
        if (mBtnCancel != null) {
            mBtnCancel.unFreeze();
        }
    }

    /**
     * Category strings must match exactly; any other category is skipped. hearing is the last
     * case, so it needs no break.
     */
    private void showNecessaryAssistance(List<AssistanceModel> necessaryAssistance) {
        for (AssistanceModel assistance : necessaryAssistance) {
            switch (assistance.getCategory()) {
                case "vision":
                    mBtnVision.setVisibility(View.VISIBLE);
                    break;
                case "speaking":
                    mBtnSpeaking.setVisibility(View.VISIBLE);
                    break;
                case "mobility":
                    mBtnMobility.setVisibility(View.VISIBLE);
                    break;
                case "hearing":
                    mBtnHearing.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Safe to use the controller here because onAttach always runs before onActivityCreated.
        mScreenController.hideDutyButton();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mScreenController = (HomeScreenController) context;
    }

    protected View getScreenLocker() {
        return mScreenLockerLayout;
    }

    protected String getRideId() {
        // Returns an empty string until details arrive, so onCancelClicked can receive "".
        return getRideDetail() == null ? "" : getRideDetail().getRideId();
    }

    protected RideDetailsModel getRideDetail() {
        return mRideViewModel.getRideDetails().getValue();
    }

    protected int getRideStatus() {
        // -1 stands for no status when details are absent.
        return getRideDetail() != null ? getRideDetail().getStatus() : -1;
    }

    /**
     * ButterKnife wires these seven ids to this method; any other view routed here falls through
     * to default.
     */
    @OnClick({R.id.btnHearing, R.id.btnVision, R.id.btnSpeaking, R.id.btnMobility, R.id.btnCall,
            R.id.btn_source_navigator, R.id.btn_dest_navigator})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnVision:
                showAssistanceInfo("vision");
                break;
            case R.id.btnSpeaking:
                showAssistanceInfo("speaking");
                break;
            case R.id.btnMobility:
                showAssistanceInfo("mobility");
                break;
            case R.id.btnHearing:
                showAssistanceInfo("hearing");
                break;
            case R.id.btnCall:
                checkCallAvailability();
                break;
            case R.id.btn_source_navigator:
                // Both navigator cases read the current ride details without a null check, so
                // details must already be loaded when these buttons are tapped.
                showRouteInGoogleMaps(getRideDetail().getPickUpLocation().getLatLng());
                break;
            case R.id.btn_dest_navigator:
                showRouteInGoogleMaps(getRideDetail().getDropOffLocation().getLatLng());
                break;
            default:
                break;
        }
    }

    private void showRouteInGoogleMaps(LatLng location) {
        // %1f means width 1 with the default six decimals, not a positional index. Latitude 52.5
        // and longitude 13.4 give "google.navigation:q=52.500000, 13.400000". Locale.US keeps the
        // decimal point a dot whatever the device locale.
        String link = String.format(Locale.US, "google.navigation:q=%1f, %2f", location.latitude,
                location.longitude);
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Targeting the Maps package means resolveActivity returns null when that app is missing,
        // which leads to the toast instead of a crash from startActivity.
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(getCheckedActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            MsgUtils.showLongToast(getCheckedActivity(),
                    getString(R.string.install_google_map_app_msg));
        }
    }

    private void showAssistanceInfo(String category) {
        ArrayList<AssistanceModel> assistanceList = getAssistanceByCategory(category);
        // A tapped category with no matching entries opens nothing.
        if (!assistanceList.isEmpty()) {
            AssistanceDialogFragment dialog =
                    AssistanceDialogFragment.newInstance(assistanceList);
            dialog.show(getMFragmentManager(), "assistance");
        }
    }

    protected ArrayList<AssistanceModel> getAssistanceByCategory(String category) {
        // Always a new list, empty when details are missing, so callers can test isEmpty without a
        // null check.
        ArrayList<AssistanceModel> assistanceList = new ArrayList<>();
        if (getRideDetail() != null) {
            for (AssistanceModel assistance : getRideDetail().getAssistList()) {
                if (assistance.getCategory().equals(category)) {
                    assistanceList.add(assistance);
                }
            }
        }
        return assistanceList;
    }

    /**
     * Based on state, user interface will be changed.
     */

    protected synchronized void viewStateChanged(int state) {
        // The swipe button is updated first for every state, including STATE_COMPLETED, which
        // returns before the camera step.
        changeSwipeButtonState(state);
        switch (state) {
            case AppConstants.STATE_ACCEPTED:
                // From acceptance the pickup address is enlarged from 16 to 23 sp and its icon
                // resized to 48, marking it as the next stop.
                switchViewVisibility(mBtnSourceNavigator, true);
                // Change location icon and text to distinguish next step
                increaseLocationText(mImageSource, mSource);
                break;
            case AppConstants.STATE_DRIVING_TO_PICKUP:
                break;
            case AppConstants.STATE_ARRIVED_AT_PICKUP:
                // 0 selects the pickup point, so the dialog opens only if there is assistance or
                // the pickup has notes.
                openDetailsDialog(0);
                setTextColorDisabled(mSource);
                // Optimize screen size
                decreaseLocationText(mImageSource, mSource);
                increaseLocationText(mImageDestination, mDestination);
                // Hide pick up notes
                switchViewVisibility(mSourceNotes, false);
                switchViewVisibility(mDestinationNotes, true);
                switchViewVisibility(mBtnSourceNavigator, false);
                // ETA is hidden while waiting at pickup and shown again at STATE_PICKED_UP.
                mScreenController.switchEtaIndicator(false);
                break;
            case AppConstants.STATE_PICKED_UP:
                switchViewVisibility(mBtnDestNavigator, true);
                mScreenController.switchEtaIndicator(true);
                break;
            case AppConstants.STATE_DRIVING_TO_DROP_OFF:
                setTextColorDisabled(mDestination);
                break;
            case AppConstants.STATE_ARRIVED_AT_DROP_OFF:
                switchViewVisibility(mBtnDestNavigator, false);
                mScreenController.switchEtaIndicator(false);
                // Hide route information
                hideRouteInformation();
                openDetailsDialog(1);
                break;
            case AppConstants.STATE_COMPLETED:
                // Returning skips the camera step, because the fragment is being replaced.
                closeInRideFragment();
                return;
            default:
                break;
        }
        // After every other state, including unknown ones, the camera is framed on both pickup and
        // drop-off.
        RideDetailsModel model = mRideViewModel.getRideDetails().getValue();
        if (mScreenController != null && model != null) {
            mScreenController.focusCameraOnFullRoute(
                    model.getPickUpLocation().getLatLng(),
                    model.getDropOffLocation().getLatLng()
            );
        }
    }

    private synchronized void switchViewVisibility(View layout, boolean visible) {
        layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void openDetailsDialog(int detailType) {
        // Show dialog only if there is something to display, or if it was requested explicitly
        // (checked first, as that needs no ride details)
        if (detailType == -1 || isShowDialog(detailType)) {
            // The detail type travels to RideDetailsDialogFragment under the key "point": -1 for
            // the header, 0 for pickup, 1 for drop-off.
            Bundle bundle = new Bundle();
            bundle.putInt("point", detailType);
            getTransactionManager().addFragmentWithArguments(new RideDetailsDialogFragment(),
                    R.id.common_container, bundle);
        }
    }

    private boolean isShowDialog(int detailType) {
        // && binds tighter than ||, so any assistance shows the dialog for every point, while
        // notes count only for the matching point. For example, at pickup with no assistance and
        // pickup notes "Gate B" it returns true; with empty notes it returns false. Requires
        // loaded details and non-null notes.
        return !getRideDetail().getAssistList().isEmpty() ||
                detailType == 0 && !getRideDetail().getPickUpLocation().getNotes().isEmpty() ||
                detailType == 1 && !getRideDetail().getDropOffLocation().getNotes().isEmpty();
    }

    private void hideCancelButtonIfRiderHasShow(int state) {
        // Cancelling is offered only up to arrival at pickup; from STATE_PICKED_UP on, and for
        // unknown states, the button is hidden.
        if (state == AppConstants.STATE_ACCEPTED ||
                state == AppConstants.STATE_DRIVING_TO_PICKUP ||
                state == AppConstants.STATE_ARRIVED_AT_PICKUP) {
            mBtnCancel.setVisibility(View.VISIBLE);
        } else {
            mBtnCancel.setVisibility(View.GONE);
        }
    }

    private void changeSwipeButtonState(int state) {
        setInitialSwipedPosition();
        hideCancelButtonIfRiderHasShow(state);
        // The action note is written only for ACCEPTED, DRIVING_TO_PICKUP (cleared) and
        // ARRIVED_AT_DROP_OFF; other states keep the previous text. So the "continue" hint
        // disappears after the first swipe until the drop-off arrival.
        switch (state) {
            case AppConstants.STATE_ACCEPTED:
                changeButtonText(R.string.driving_to_pickup);
                changeImageVisibility(View.GONE);
                mActionNote.setText(R.string.swipe_right_to_continue);
                break;
            case AppConstants.STATE_DRIVING_TO_PICKUP:
                changeButtonText(R.string.arrived_at_pickup);
                mActionNote.setText("");
                break;
            case AppConstants.STATE_ARRIVED_AT_PICKUP:
                // The check icon is shown only at the two arrival states and hidden by the states
                // that follow them.
                changeImageVisibility(View.VISIBLE);
                changeButtonText(R.string.picked_up);
                break;
            case AppConstants.STATE_PICKED_UP:
                changeImageVisibility(View.GONE);
                changeButtonText(R.string.driving_to_dropoff);
                break;
            case AppConstants.STATE_DRIVING_TO_DROP_OFF:
                changeButtonText(R.string.arrived_at_dropoff);
                break;
            case AppConstants.STATE_ARRIVED_AT_DROP_OFF:
                changeImageVisibility(View.VISIBLE);
                mActionNote.setText(R.string.swipe_right_to_complete);
                changeButtonText(R.string.completed);
                break;
            default:
                break;
        }
        // Visibility follows the text, so an empty or whitespace-only note takes no space.
        mActionNote.setVisibility(mActionNote.getText().toString().trim().isEmpty() ?
                View.GONE : View.VISIBLE);
    }

    private void setInitialSwipedPosition() {
        mSlideLayout.getLayoutParams().width = 0;
    }

    private void changeImageVisibility(int visibility) {
        mImageCheck.setVisibility(visibility);
    }

    private void changeButtonText(int stringId) {
        // The fade animation restarts on every text change, so each new state label fades in.
        Animation fade = AnimationUtils.loadAnimation(this.getCheckedActivity(), R.anim.fade);
        mAction.startAnimation(fade);
        mAction.setText(getString(stringId));
    }

    private void increaseLocationText(ImageView icon, TextView text) {
        // Target 48 for the icon and 16 to 23 sp for the text; decreaseLocationText uses the
        // reverse values, 30 and 23 to 16 sp.
        animateIcon(icon, 48);
        animateText(text, 16f, 23f);
    }

    private void decreaseLocationText(ImageView icon, TextView text) {
        animateIcon(icon, 30);
        animateText(text, 23f, 16f);
    }

    private synchronized void animateText(TextView text, float fromSize, float toSize) {
        // Animates over 300 ms, and each frame sets the text size in sp. It always starts from
        // fromSize, so the text jumps if it was at a different size.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromSize, toSize);
        valueAnimator.setDuration(300L);
        valueAnimator.addUpdateListener(animation ->
                text.setTextSize((Float) animation.getAnimatedValue()));
        valueAnimator.start();
    }

    private synchronized void animateIcon(ImageView icon, int targetSize) {
        ViewResizeAnimation animation = new ViewResizeAnimation(icon, targetSize);
        animation.setDuration(300L);
        icon.startAnimation(animation);
    }

    private void setTextColorDisabled(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.colorDarkGreyHalfTransparent));
    }

    private void hideRouteInformation() {
        mRouteInfoLayout.setVisibility(View.GONE);
    }


    /**
     * Retrieves and sets values into appropriate elements. Updates UI components to respected
     * values.
     */
    private void updateUIElements(RideDetailsModel rideDetail) {
        // A null model leaves every view unchanged.
        if (rideDetail == null) {
            return;
        }
        mRiderName.setText(rideDetail.getCustomerModel().getName());
        List<MobilityModel> mobilityList = rideDetail.getMobilityList();
        // Only the first mobility entry is shown. When the list is empty or null, the layout keeps
        // its previous visibility.
        if (mobilityList != null && !mobilityList.isEmpty()) {
            mCommonMobilityLayout.setVisibility(View.VISIBLE);
            mMobility.setText(mobilityList.get(0).getName());
            String notes = mobilityList.get(0).getDriverNotes();
            // getDriverNotes() must not be null; empty notes collapse the view.
            mMobilityNotes.setVisibility(notes.isEmpty() ? View.GONE : View.VISIBLE);
            mMobilityNotes.setText(notes);
        }
        mSource.setText(rideDetail.getPickUpLocation().getFullAddress());
        mSourceNotes.setText(rideDetail.getPickUpLocation().getNotes());
        mDestination.setText(rideDetail.getDropOffLocation().getFullAddress());
        mDestinationNotes.setText(rideDetail.getDropOffLocation().getNotes());
    }

    private void showNoNumberDialog() {
        new AlertDialog.Builder(this.getCheckedActivity())
                .setMessage(R.string.rider_has_no_number)
                .setPositiveButton(R.string.ok_str, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    private void checkCallPermission(String riderPh) {
        // When the check returns false, the call is placed only later from
        // onRequestPermissionsResult if the permission is granted.
        if (PermissionUtils.checkCallPermission(getCheckedActivity(), this)) {
            callRider(riderPh);
        }
    }

    private void checkCallAvailability() {
        String riderPh = getRideDetail().getCustomerModel().getFormattedNumber();
        // An empty formatted number means there is nothing to dial, so the driver sees a dialog
        // instead.
        if (!riderPh.isEmpty()) {
            checkCallPermission(riderPh);
        }  else {
            showNoNumberDialog();
        }
    }

    protected void callRider(String riderPh) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel: " + riderPh));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the permission request is interrupted, hence the length
        // guard before reading index 0.
        if (requestCode == AppConstants.REQUEST_CODE_CALL_PHONE_PERMISSIONS && grantResults.length > 0) {
            // permission was granted.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The number is read again from the current details at grant time rather than
                // reusing the value from the tap.
                String riderPh = getRideDetail().getCustomerModel().getFormattedNumber();
                callRider(riderPh);
            }
        }
    }

    protected void closeInRideFragment() {
        // The back stack is cleared first so that the in-ride screen cannot be returned to once
        // RequestsFragment replaces it.
        getTransactionManager().clearBackStack();
        getTransactionManager().replaceFragment(new RequestsFragment(),
                R.id.in_ride_container, false);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_inride;
    }

    /**
     * Runs when the cancel button's progress completes and receives getRideId() at that moment,
     * which is "" if no details have loaded.
     */
    protected abstract void onCancelClicked(String rideId);

    /**
     * Called when the driver swipes to move the ride on to its next state.
     */
    protected abstract void onNextActionCalled();
}
