/*
 * Profile screen inside the home activity. It shows the driver's name, number, vehicle details and
 * build version, and lets the driver log out, remove the vehicle, change vehicle or edit details.
 * Dependencies are injected in onCreate, the presenter is bound in onViewCreated and unbound in
 * onDestroyView, and presenter callbacks fill the views. The host must implement
 * HomeScreenController, which stops location updates after vehicle removal or logout. While the
 * screen is resumed, RequestsFragment.IN_FOCUS is false.
 */
package com.prisavan.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisavan.BuildConfig;
import com.prisavan.DriverApplication;
import com.prisavan.R;
import com.prisavan.data.entity.Capacity;
import com.prisavan.data.entity.UserModel;
import com.prisavan.data.entity.VehicleModel;
import com.prisavan.di.profile.ProfileModule;
import com.prisavan.ui.BaseFragment;
import com.prisavan.ui.custom.TextViewRobotoLight;
import com.prisavan.ui.custom.TextViewRobotoMedium;
import com.prisavan.ui.home.request.RequestsFragment;
import com.prisavan.ui.home.ride.HomeScreenController;
import com.prisavan.ui.notification.INotificationManager;
import com.prisavan.ui.profile.fleet.FleetProfileFragment;
import com.prisavan.ui.profile.user.UserDetailsCallback;
import com.prisavan.ui.profile.user.UserDetailsFragment;
import com.prisavan.ui.welcome.WelcomeActivity;
import com.prisavan.utils.MsgUtils;

import io.realm.RealmList;

import javax.inject.Inject;

public class ProfileFragment extends BaseFragment implements View.OnClickListener, ProfileContract.View,
        UserDetailsCallback {

    @BindView(R.id.profile_header)
    RelativeLayout mProfileHeader;
    @BindView(R.id.btnLogOut)
    Button mBtnLogOut;
    @Inject
    ProfileContract.Presenter mPresenter;
    @BindView(R.id.version)
    TextViewRobotoLight mVersion;
    @Inject
    INotificationManager mNotificationManager;
    @BindView(R.id.rideItem)
    LinearLayout mRideItem;
    @BindView(R.id.tvProviderName)
    TextViewRobotoMedium mProviderName;
    @BindView(R.id.tvFleetId)
    TextView mFleetId;
    @BindView(R.id.tvCar)
    TextViewRobotoMedium mCar;
    @BindView(R.id.tvRiders)
    TextView mRiders;
    @BindView(R.id.tvYear)
    TextView mYear;
    @BindView(R.id.tvLicensePlate)
    TextView mLicensePlate;
    @BindView(R.id.btnRemove)
    ImageButton mBtnClose;
    @BindView(R.id.btnChangeVehicle)
    Button mBtnAddVehicle;
    @BindView(R.id.checkBoxLayout)
    LinearLayout mCheckBoxLayout;
    @BindView(R.id.checkBoxProvider)
    CheckBox mCheckBox;
    @BindView(R.id.tvRiderName)
    TextViewRobotoMedium mRiderName;
    @BindView(R.id.tvNumber)
    TextViewRobotoLight mNumber;
    /**
     * Set in onAttach by casting the host context; a host that does not implement
     * HomeScreenController throws ClassCastException there.
     */
    private HomeScreenController mScreenController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate so mPresenter exists before onViewCreated binds it.
        init();
    }

    private void init() {
        initDependency();
    }

    private void initDependency() {
        DriverApplication.getComponent()
                .include(new ProfileModule())
                .inject(this);
    }

    private void initPresenter() {
        mPresenter.bind(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound with each view, as onDestroyView unbinds (a view back from the back stack too).
        initPresenter();

        // Requested after binding so the presenter's callbacks reach this view.
        mPresenter.updateProfileInfo();

        // setBackground exists from Jelly Bean; older versions use setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mRideItem.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.row_stroked_bg));
        } else {
            mRideItem.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.row_stroked_bg));
        }
        mRideItem.setBackgroundResource(R.drawable.row_selected);
        mCheckBox.setChecked(true);
        mVersion.setText(String.format("Build version: %s", BuildConfig.VERSION_NAME));
        // The vehicle row stays hidden until onUpdateVehicleSuccess shows it; showNoVehicle and
        // vehicleDeleted hide it again.
        mRideItem.setVisibility(View.GONE);
        mCheckBoxLayout.setVisibility(View.VISIBLE);
        mBtnClose.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mScreenController = (HomeScreenController) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Static flag shared with RequestsFragment: false while this screen is in front, set back
        // to true in onPause.
        RequestsFragment.IN_FOCUS = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        RequestsFragment.IN_FOCUS = true;
    }

    @OnClick({R.id.btnLogOut, R.id.btnRemove, R.id.btnChangeVehicle, R.id.profile_header})
    @Override
    public void onClick(View v) {
        if (!buttonClickedOnce()) return;
        switch (v.getId()) {
            case R.id.btnLogOut:
                showLogoutAlert();
                break;
            case R.id.btnRemove:
                // Unlike logout, removal runs with no confirmation; the result arrives through
                // vehicleDeleted or deleteVehicleError.
                mPresenter.removeVehicle();
                break;
            case R.id.btnChangeVehicle:
                getTransactionManager().addFragment(new FleetProfileFragment(), R.id.profileContainer);
                break;
            case R.id.profile_header:
                final UserDetailsFragment userDetails = new UserDetailsFragment();
                // Registered so an edit in the details screen updates the name here through
                // onUserDetailsUpdSuccess.
                userDetails.setUserDetailsCallback(this);
                getTransactionManager().addFragment(userDetails, R.id.profileContainer);
                break;
            default:
                break;
        }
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
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any progress bar before unbinding, so an indicator shown for a pending request
        // does not outlive the view.
        hideLoadingIndicator();
        mPresenter.unbind();
    }

    @Override
    public void onGetUserDataSuccess(UserModel model) {
        mRiderName.setText(String.format("%1s %2s", model.getFirstName(), model.getLastName()));
        mNumber.setText(model.getNumberModel().getFormattedNumber());
    }

    @Override
    public void onUpdateVehicleSuccess(VehicleModel vehicleModel) {
        mCar.setText(vehicleModel.getModel());
        // Only the first provider is shown; the checks avoid an index error on an empty list and a
        // null first element.
        if (!vehicleModel.getProvidersList().isEmpty() && vehicleModel.getProvidersList().get(0) != null) {
            mProviderName.setText(vehicleModel.getProvidersList().get(0).getProviderName());
        }
        mFleetId.setText(vehicleModel.getFleetId());
        mYear.setText(vehicleModel.getYear());
        mLicensePlate.setText(vehicleModel.getLicensePlate());
        mRideItem.setVisibility(View.VISIBLE);
        showFormattedCapacity(mRiders, vehicleModel.getCapacityList());
    }

    /**
     * Appends each capacity description onto the view's text, putting a newline first only when
     * the view already has text. For example, an empty view with "2 seats" and "1 wheelchair" ends
     * as "2 seats\n1 wheelchair".
     */
    private void showFormattedCapacity(TextView view, RealmList<Capacity> capacityList) {
        for (Capacity capacity : capacityList) {
            String description = capacity.getCapacityDescription();
            if (!view.getText().toString().isEmpty()) {
                description = "\n" + description;
            }
            view.append(description);
        }
    }

    @Override
    public void onUpdateVehicleError(String error) {
        MsgUtils.showShortSnackBar(getCheckedActivity(), error);
    }

    @Override
    public void showNoVehicle() {
        mRideItem.setVisibility(View.GONE);
    }

    @Override
    public void vehicleDeleted() {
        mRideItem.setVisibility(View.GONE);
        // Without a vehicle the driver cannot stay on duty, so location updates stop and duty is
        // switched off.
        mScreenController.stopLocationUpdates();
        mScreenController.switchDutyOff();
    }

    @Override
    public void deleteVehicleError(String error) {
        MsgUtils.showShortSnackBar(getCheckedActivity(), error);
    }

    @Override
    public void logoutSuccess() {
        mScreenController.stopLocationUpdates();
        // A null tag makes NotificationService cancel every notification of the app.
        mNotificationManager.hideNotification(null);
        Intent intent = new Intent(getCheckedActivity(), WelcomeActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so pressing back from the
        // welcome screen cannot return to the home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getCheckedActivity().finish();
    }

    @Override
    public void logoutError(String error) {
        MsgUtils.showShortSnackBar(getCheckedActivity(), error);
    }

    @Override
    public void onUserDetailsUpdSuccess(UserModel userModel) {
        mRiderName.setText(userModel.getFullName());
    }

    private void showLogoutAlert() {
        // Logout only runs after the driver confirms; both buttons dismiss the dialog.
        new AlertDialog.Builder(getCheckedActivity())
                .setMessage(R.string.logout_confirmation)
                .setPositiveButton(R.string.log_out, (di, i) -> {
                    mPresenter.logout();
                    di.dismiss();
                })
                .setNegativeButton(R.string.no_str, (di, i) -> di.dismiss())
                .create()
                .show();
    }
}
