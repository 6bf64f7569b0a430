/*
 * Shared screen for entering a four-digit code sent by text message. Each keystroke in the
 * EditText is mirrored into FourDigitPinView, and Continue is enabled only at exactly four
 * characters. Continue and Resend hand off to the abstract onContinueClicked and resendPinCode
 * that subclasses implement. A 30-second CountDownTimer, started once the activity exists, shows
 * the seconds left and then swaps the countdown text for the Resend button; updateTimer reverses
 * that swap after a resend succeeds. Subclasses report outcomes through showErrorState,
 * hideErrorState and the loading-indicator methods.
 */
package com.prisavan.ui.login.base.verify;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.prisavan.R;
import com.prisavan.ui.custom.FourDigitPinView;
import com.prisavan.ui.custom.TextViewRobotoLight;
import com.prisavan.ui.custom.TextViewRobotoMedium;
import com.prisavan.ui.custom.TextViewRobotoRegular;
import com.prisavan.ui.login.base.BaseAuthFragment;

public abstract class BaseVerificationFragment extends BaseAuthFragment implements TextWatcher, View.OnClickListener {

    /**
     * Countdown length in milliseconds: 1000 * 30 = 30000, so Resend is offered after 30 seconds.
     */
    private static final int TIMER_COUNTDOWN_VALUE = 1000 * 30;

    @BindView(R.id.tvAuthInfo)
    TextViewRobotoRegular mAuthInfo;
    @BindView(R.id.etPinInput)
    EditText mEditTextPin;
    @BindView(R.id.pinView)
    FourDigitPinView mCustomPinView;
    @BindView(R.id.tvVerificationCode)
    TextViewRobotoLight mVerificationCode;
    @BindView(R.id.tvErrorInfo)
    TextViewRobotoLight mErrorInfo;
    @BindView(R.id.tvResendTimer)
    TextViewRobotoMedium mResendTimer;

    @BindView(R.id.btnResend)
    Button mBtnResend;

    /**
     * Created in startTimer and restarted by updateTimer; it stays null until onActivityCreated
     * has run.
     */
    private CountDownTimer mTimer;

    @BindView(R.id.btnBlue)
    Button mBtnContinue;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_base_verification;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // button init state
        mBtnContinue.setText(getString(R.string.str_continue));
        // Stays disabled until afterTextChanged sees exactly four characters.
        mBtnContinue.setEnabled(false);
        mBtnContinue.setOnClickListener(this);
        mBtnResend.setOnClickListener(this);
        // Tapping the digit boxes focuses the EditText and opens the keyboard.
        mCustomPinView.setOnClickListener(this);

        mEditTextPin.addTextChangedListener(this);

        // This is set on the hosting activity's whole window, so the keyboard pans the content
        // instead of resizing it, and the setting outlives this fragment.
        getCheckedActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mEditTextPin.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    protected abstract void onContinueClicked(String pinCode);

    protected void showVerificationInfoText(String message) {
        mAuthInfo.setText(getSpannableString(message));
    }

    // Bolds the tail of the message, from a fixed offset to the end
    private SpannableStringBuilder getSpannableString(String message) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
        // Example: with a 100-character message, characters 70 through 99 are bold, because the
        // end index is exclusive and equals the length.
        spannableStringBuilder.setSpan(
                new StyleSpan(Typeface.BOLD),
                70,
                message.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableStringBuilder;
    }

    private void startTimer() {
        // Starting a fresh countdown also clears any error left from an earlier code.
        hideErrorState();
        mTimer = new CountDownTimer(TIMER_COUNTDOWN_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the seconds, so 12500 ms remaining is shown as 12.
                mResendTimer.setText(String.format(
                        getString(R.string.code_can_be_resent),
                        String.valueOf(millisUntilFinished / 1000)
                ));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the timer text is replaced by the Resend button.
                mResendTimer.setVisibility(View.GONE);
                mBtnResend.setVisibility(View.VISIBLE);
            }
        };
        mTimer.start();
    }

    protected void showErrorState(String message) {
        mVerificationCode.setTextColor(getResources().getColor(android.R.color.holo_red_light));
        mErrorInfo.setText(message);
        mErrorInfo.setVisibility(View.VISIBLE);
        mCustomPinView.setEnabled(false);
    }

    protected void hideErrorState() {
        mVerificationCode.setTextColor(getResources().getColor(R.color.colorGreyBlue));
        mErrorInfo.setVisibility(View.INVISIBLE);
        mCustomPinView.setEnabled(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startTimer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTimer != null) {
            // This stops ticks that would otherwise write into view fields after the view is
            // destroyed and its bindings are cleared.
            mTimer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBlue:
                // The code is forwarded only when the base class's buttonClickedOnce() allows it;
                // the same gate guards Resend below.
                if (buttonClickedOnce()) {
                    onContinueClicked(mEditTextPin.getText().toString());
                }
                break;
            case R.id.pinView:
                mEditTextPin.requestFocus();
                showKeyboard(mEditTextPin);
                break;
            case R.id.btnResend:
                if (buttonClickedOnce()) {
                    resendPinCode();
                }
                break;
        }
    }

    public void showLoadingIndicator() {
        // Continue is disabled while a request runs, and hideLoadingIndicator re-enables it.
        showProgressBar(null);
        mBtnContinue.setEnabled(false);
    }

    public void hideLoadingIndicator() {
        dismissProgressBar();
        mBtnContinue.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Whitespace-only input is wiped so spaces never fill the digit boxes; text with any
        // non-space character is kept as typed.
        if (editable.toString().trim().length() == 0) {
            editable.clear();
        }
        mCustomPinView.updateCode(editable);
        // Exactly four characters enables Continue; any other length, including after a deletion,
        // disables it.
        mBtnContinue.setEnabled(editable.length() == 4);
    }

    protected abstract void resendPinCode();

    /**
     * Call this only after startTimer has run, because mTimer is used without a null check.
     * start() runs the same timer again from the full 30 seconds, and unlike startTimer it leaves
     * the error state as it is.
     */
    protected void updateTimer() {
        mBtnResend.setVisibility(View.GONE);
        mResendTimer.setVisibility(View.VISIBLE);
        mTimer.start();
    }
}
