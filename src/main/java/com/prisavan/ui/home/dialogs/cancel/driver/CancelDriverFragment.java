/*
 * Shows a full-screen dialog where a driver picks a reason for cancelling a ride and sends it
 * through the injected presenter. onCreate injects and binds the presenter and reads the ride id,
 * status and list type from the arguments, and onCreateView fills the reason list. Each selection
 * writes its reason into the free-text field, so the send button always reads that field. The
 * presenter answers through the View methods, and the target fragment is told when the dialog
 * closes or a cancel succeeds.
 */
package com.prisavan.ui.home.dialogs.cancel.driver;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisavan.DriverApplication;
import com.prisavan.R;
import com.prisavan.di.ride.cancel.CancelRideModule;
import com.prisavan.utils.AppConstants;
import com.prisavan.utils.MsgUtils;

import javax.inject.Inject;

public class CancelDriverFragment extends DialogFragment implements CancelDriverContract.View, View.OnClickListener {

    private static final String TYPE = "cancel_dialog_type";
    private static final String RIDE_ID = "rideId";
    private static final String STATUS_RIDE = "status";

    @Inject CancelDriverContract.Presenter mPresenter;
    @BindView(R.id.btnBlue) Button mBtnSend;
    @BindView(R.id.btn_close) ImageButton mBtnClose;
    @BindView(R.id.listview_reason) ListView mListView;
    @BindView(R.id.screenLockerLayout) FrameLayout mScreenLocker;
    @BindView(R.id.etOtherReason) TextInputLayout mOtherReason;

    private String mRideId;
    private int mStatus;
    private int mType;

    /**
     * The type argument chooses which reason array getReasonArray loads.
     */
    public static CancelDriverFragment newInstance(String rideId, int status, int type) {
        CancelDriverFragment cancelDriverFragment = new CancelDriverFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RIDE_ID, rideId);
        bundle.putInt(STATUS_RIDE, status);
        bundle.putInt(TYPE, type);
        cancelDriverFragment.setArguments(bundle);
        return cancelDriverFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because initPresenter calls bind on mPresenter, which stays
        // null until injected.
        initDependency();
        initPresenter();
        init();
    }

    private void initDependency() {
        DriverApplication.getComponent()
                .include(new CancelRideModule())
                .inject(this);
    }

    private void initPresenter() {
        mPresenter.bind(this);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        final android.view.View view = inflater.inflate(R.layout.fragment_driver_cancel, container, false);
        ButterKnife.bind(this, view);

        mBtnSend.setText(R.string.cancel);

        // The adapter is built after ButterKnife binding because initialSelection at once calls
        // onItemSelected, which writes into mOtherReason; the first reason is therefore the text
        // to send until the driver picks another.
        if (getContext() != null) {
            CancelDriverReasonAdapter driverReasonArrayAdapter = new CancelDriverReasonAdapter(getContext(),
                    getReasonArray(), this::onItemSelected);
            driverReasonArrayAdapter.initialSelection();
            mListView.setAdapter(driverReasonArrayAdapter);
        }

        return view;
    }

    /**
     * For a preset reason it hides the field and stores the reason there; for Other it clears the
     * field and shows it, so sending without typing gives an empty reason that the presenter
     * rejects.
     */
    private void onItemSelected(String reason, boolean isOtherReason){
        if(mOtherReason.getEditText() == null) {
            return;
        }

        if(!isOtherReason){
            if(mOtherReason.getVisibility() == android.view.View.VISIBLE){
                mOtherReason.setVisibility(android.view.View.GONE);
            }

            mOtherReason.getEditText().setText(reason);
        }else{
            mOtherReason.getEditText().setText(null);

            if(mOtherReason.getVisibility() != android.view.View.VISIBLE){
                mOtherReason.setVisibility(android.view.View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.btn_close, R.id.btnBlue})
    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                close();
                break;
            case R.id.btnBlue:

                if(mOtherReason.getEditText() == null) {
                    return;
                }

                String otherReason = mOtherReason.getEditText().getText().toString();
                // The text is sent whether it came from a preset row or was typed; an empty string
                // ends in onReasonEmptyError and no request.
                mPresenter.cancelRide(mRideId, mStatus, otherReason);
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // If the transaction throws IllegalStateException, as a commit does once the manager's
        // state is saved, it is logged and the dialog is not shown.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException e) {
            Log.d("CancelDriverFragment", "Exception ", e);
        }

    }

    private void close() {
        // A target fragment, when set, must implement ClosedCallback for this cast to work;
        // dismissing with state loss allowed lets closing work after the host saved its state.
        ClosedCallback callback = (ClosedCallback) getTargetFragment();
        if (callback != null) callback.onDialogClosed();
        this.dismissAllowingStateLoss();
    }

    private String[] getReasonArray() {
        // Any type other than the after-accepted and before-picking constants falls through to the
        // before-accepted list.
        switch (mType) {
            case AppConstants.REASONS_TYPE_AFTER_ACCEPTED:
                return getResources().getStringArray(R.array.reasons_after_accepted);
            case AppConstants.REASONS_TYPE_BEFORE_PICKING:
                return getResources().getStringArray(R.array.reasons_before_picking_rider);
            case AppConstants.REASONS_TYPE_BEFORE_ACCEPTED:
            default:
                return getResources().getStringArray(R.array.reasons_before_accepted);
        }
    }

    @Override
    public void onCancelRideSuccess() {
        // Clears the stored active ride, then passes the cancelled ride id to the target fragment,
        // which must implement SuccessCallback, and dismisses.
        mPresenter.clearActiveRide();

        SuccessCallback callback = (SuccessCallback) getTargetFragment();
        if (callback != null) callback.onRideCancel(mRideId);

        this.dismissAllowingStateLoss();
    }

    @Override
    public void onCancelRideError(String error) {
        MsgUtils.showShortToast(getActivity(), error);
    }

    @Override
    public void onReasonEmptyError(String error) {
        MsgUtils.showShortToast(getActivity(), error);
    }

    public interface SuccessCallback {
        void onRideCancel(String id);
    }

    public interface ClosedCallback {
        void onDialogClosed();
    }

    private void init() {
        if (getArguments() != null) {
            // setStyle runs in onCreate, before the dialog exists, so the fullscreen theme
            // applies; without arguments the ride id stays null and status and type stay zero.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullscreenTheme);

            mType = getArguments().getInt(TYPE);
            mRideId = getArguments().getString(RIDE_ID);
            mStatus = getArguments().getInt(STATUS_RIDE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind the presenter drops any result that arrives once the dialog is gone.
        if (mPresenter != null) mPresenter.unbind();
    }

    @Override
    public void lockScreen() {
        // The locker overlay is shown while the cancel request is pending and hidden by
        // unlockScreen.
        mScreenLocker.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void unlockScreen() {
        mScreenLocker.setVisibility(android.view.View.INVISIBLE);

    }

}
