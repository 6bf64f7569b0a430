/*
 * Shows a form for editing the user's first and last name and hands it to an injected presenter.
 * The presenter is injected and bound in onCreate, asked for the current user in
 * onActivityCreated, and unbound in onDestroy. Submit sends both fields for update. On success the
 * result goes to the callback set by setUserDetailsCallback and the screen closes through the back
 * press. Cancel closes it without saving.
 */
package com.prisavan.ui.profile.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.prisavan.DriverApplication;
import com.prisavan.R;
import com.prisavan.data.entity.UserModel;
import com.prisavan.di.profile.user.UserModule;
import com.prisavan.ui.BaseFragment;
import com.prisavan.utils.MsgUtils;

import javax.inject.Inject;

/**
 * UI component.User details.
 */

public class UserDetailsFragment extends BaseFragment implements View.OnClickListener, UserDetailsContract.View {

    @BindView(R.id.etFirstName) EditText mEtFirstName;

    @BindView(R.id.etLastName) EditText mEtLastName;

    @BindView(R.id.btnSubmit) Button mBtnSubmit;

    @BindView(R.id.btnCancel) Button mBtnCancel;

    @Inject
    UserDetailsContract.Presenter mPresenter;

    /**
     * Must be set before a save succeeds, because userDetailsSuccess calls it without a null
     * check.
     */
    private UserDetailsCallback mCallback;

    public UserDetailsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before bind, since mPresenter stays null until the component fills
        // it.
        initDependency();
        mPresenter.bind(this);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_user_details;
    }

    public void setUserDetailsCallback(UserDetailsCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached here because the buttons are used only once the view exists.
        initializeUI();
    }

//======================================================= INITIALIZATION ==============================================================

    private void initDependency() {
        DriverApplication.getComponent()
                .include(new UserModule())
                .inject(this);
    }

    private void initializeUI() {
        assignOnClickListeners();
    }

    private void assignOnClickListeners() {
        mBtnSubmit.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

//======================================================= CONTRACT METHODS ==============================================================

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The user is requested only after the activity exists, and the reply fills the fields
        // through userDataReceived.
        mPresenter.getUserData();
    }


    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // The update is sent only when buttonClickedOnce returns true. The raw text of
                // both fields goes to the presenter, and validation problems come back through
                // showFirstNameError and showLastNameError.
                if (buttonClickedOnce()) {
                    mPresenter.updateUserDetails(mEtFirstName.getText().toString(), mEtLastName.getText().toString());
                }
                break;

            case R.id.btnCancel:
                // Cancel leaves through the activity's back handling, discarding any edits in the
                // fields.
                getCheckedActivity().onBackPressed();
                break;
        }
    }


    @Override
    public void userDataReceived(UserModel user) {
        mEtFirstName.setText(user.getFirstName());
        mEtLastName.setText(user.getLastName());
    }


    @Override
    public void showFirstNameError(String errorMessage) {
        // setError shows the message on the field itself rather than in a separate message.
        mEtFirstName.setError(errorMessage);
    }


    @Override
    public void showLastNameError(String errorMessage) {
        mEtLastName.setError(errorMessage);
    }


    @Override
    public void userDetailsSuccess(UserModel user) {
        // Notify the callback about the updated user.
        mCallback.onUserDetailsUpdSuccess(user);

        // Close current fragment.
        getCheckedActivity().onBackPressed();
    }


    @Override
    public void userDetailsError(String errorMessage) {
        MsgUtils.showShortSnackBar(getCheckedActivity(), errorMessage);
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
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bind in onCreate, so the presenter's view reference lasts as long as this
        // fragment.
        mPresenter.unbind();
    }
}
