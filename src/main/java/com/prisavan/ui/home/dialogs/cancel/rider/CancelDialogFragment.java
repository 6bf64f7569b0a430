/*
 * Shows the rider-cancelled alert with an optional reason, plays an alert sound, and on the button
 * press clears the stored active ride through the injected presenter before going back. The reason
 * travels in the fragment arguments, so it survives recreation, while the closing callback is a
 * plain field. Injection runs in onCreate, so the presenter exists before any click can reach
 * onClick. The callback fires from onDestroyView, whichever way the view goes away.
 */
package com.prisavan.ui.home.dialogs.cancel.rider;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisavan.DriverApplication;
import com.prisavan.R;
import com.prisavan.di.ride.cancel.CancelRideModule;
import com.prisavan.ui.BaseFragment;
import com.prisavan.ui.custom.TextViewRobotoLight;
import com.prisavan.utils.AppUtils;

import javax.inject.Inject;

public class CancelDialogFragment extends BaseFragment {

    @BindView(R.id.btnBlue)
    Button mBtnContinue;

    @BindView(R.id.tvReason)
    TextViewRobotoLight mReason;

    @Inject
    CancelRiderContract.Presenter mPresenter;

    private CancelDialogCallback mCallback;

    /**
     * Create the dialog through this factory so the reason lands in the arguments and the callback
     * is set before the fragment is shown.
     */
    public static CancelDialogFragment newInstance(final String reason, final CancelDialogCallback callback) {
        final Bundle bundle = new Bundle();
        bundle.putString("reason", reason);
        final CancelDialogFragment fragment = new CancelDialogFragment();

        fragment.setCallback(callback);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCallback(final CancelDialogCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDependency();
    }

    private void initDependency() {
        DriverApplication.getComponent().include(new CancelRideModule()).inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtnContinue.setText(R.string.str_continue);
        // This runs on every view creation, so a recreated view plays the sound again.
        AppUtils.playNotificationSound(getCheckedActivity(), R.raw.alert_short_ride_cancelled);

        if (getArguments() != null) {
            final String reason = getArguments().getString("reason");
            mReason.setText(reason);
            // A null or empty reason hides the text view, for example "" gives GONE, while "Rider
            // no-show" gives VISIBLE.
            mReason.setVisibility(reason != null && !reason.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Handling click event of the only button in the dialog. Clearing the active ride and allowing
     * user to move away from current activity
     *
     * @param view view clicked
     */
    @OnClick(R.id.btnBlue)
    public void onClick(View view) {
        // The ride record is cleared first, so it is already gone by the time navigation back
        // happens.
        mPresenter.clearActiveRide();
        getCheckedActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the callback is not restored when the fragment is recreated by the system
        if (mCallback != null) {
            mCallback.cancelDialogClosed();
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_cancel_alert;
    }
}
