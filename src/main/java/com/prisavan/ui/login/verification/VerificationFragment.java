/*
 * Phone verification screen that connects the shared code-entry UI to
 * VerificationContract.Presenter. The presenter is injected in onCreate, where the number and the
 * country list are also read from the arguments. Each new view binds the presenter and asks it to
 * format the number, and the result comes back through showVerificationInfo. Continue and Resend
 * become presenter calls, whose results map onto the base class's error state, a countdown restart
 * or a snackbar.
 */
package com.prisavan.ui.login.verification;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prisavan.DriverApplication;
import com.prisavan.R;
import com.prisavan.data.entity.CountryModel;
import com.prisavan.data.entity.NumberModel;
import com.prisavan.di.login.verification.VerificationModule;
import com.prisavan.ui.login.base.verify.BaseVerificationFragment;
import com.prisavan.utils.MsgUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class VerificationFragment extends BaseVerificationFragment implements VerificationContract.View {

    @Inject
    VerificationContract.Presenter mPresenter;

    /**
     * Read from the "number" argument; the presenter later writes the formatted number and country
     * ISO into this same object.
     */
    private NumberModel mNumberModel;
    /**
     * Starts empty but is replaced by the "countries" argument whenever arguments exist.
     */
    private ArrayList<CountryModel> mCountriesList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first so that mPresenter is set before any view callback uses it.
        initDependency();

        if (getArguments() != null) {
            mNumberModel = getArguments().getParcelable("number");
            mCountriesList = getArguments().getParcelableArrayList("countries");
        }
    }

    private void init() {
        mPresenter.bind(this);
    }


    private void initDependency() {
        DriverApplication
                .getComponent()
                .include(new VerificationModule())
                .inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound with each view, as onDestroyView unbinds.
        init();
        mPresenter.formatNumberByISO(mCountriesList, mNumberModel);
    }

    @Override
    protected void onContinueClicked(String pinCode) {
        mPresenter.verifyMobileToken(pinCode);
    }

    @Override
    protected void resendPinCode() {
        mPresenter.resendPinToken();
    }

    @Override
    public void showVerificationInfo(String formattedNumber) {
        showVerificationInfoText(String.format(getString(R.string.enter_code_from_text_message), formattedNumber));
    }

    @Override
    public void onVerifySuccess() {
        // goToNextFragment comes from the base class, and the keyboard is hidden after that call.
        goToNextFragment();
        hideKeyboard();
    }

    @Override
    public void showCodeError(String message) {
        showErrorState(message);
    }

    @Override
    public void resendSuccess() {
        // A successful resend hides Resend and restarts the 30-second countdown.
        updateTimer();
    }

    @Override
    public void resendError(String message) {
        MsgUtils.showShortSnackBar(getCheckedActivity(), message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once unbound, the presenter's repository callbacks no longer reach this destroyed view.
        mPresenter.unbind();
    }
}
