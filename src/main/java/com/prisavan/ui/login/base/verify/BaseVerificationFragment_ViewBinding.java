/*
 * Connects BaseVerificationFragment's view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each required view by id inside the source view and
 * casts it to the field's type, stopping with an exception if a view is missing or has another
 * type. unbind sets every field to null so the fragment no longer holds the destroyed views.
 */
package com.prisavan.ui.login.base.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavan.R;
import com.prisavan.ui.custom.FourDigitPinView;
import com.prisavan.ui.custom.TextViewRobotoLight;
import com.prisavan.ui.custom.TextViewRobotoMedium;
import com.prisavan.ui.custom.TextViewRobotoRegular;

public class BaseVerificationFragment_ViewBinding implements Unbinder {
  /**
   * This becomes null once unbind has run, which also marks the bindings as already cleared.
   */
  private BaseVerificationFragment target;

  @UiThread
  public BaseVerificationFragment_ViewBinding(BaseVerificationFragment target, View source) {
    this.target = target;

    target.mAuthInfo = Utils.findRequiredViewAsType(source, R.id.tvAuthInfo, "field 'mAuthInfo'", TextViewRobotoRegular.class);
    target.mEditTextPin = Utils.findRequiredViewAsType(source, R.id.etPinInput, "field 'mEditTextPin'", EditText.class);
    target.mCustomPinView = Utils.findRequiredViewAsType(source, R.id.pinView, "field 'mCustomPinView'", FourDigitPinView.class);
    target.mVerificationCode = Utils.findRequiredViewAsType(source, R.id.tvVerificationCode, "field 'mVerificationCode'", TextViewRobotoLight.class);
    target.mErrorInfo = Utils.findRequiredViewAsType(source, R.id.tvErrorInfo, "field 'mErrorInfo'", TextViewRobotoLight.class);
    target.mResendTimer = Utils.findRequiredViewAsType(source, R.id.tvResendTimer, "field 'mResendTimer'", TextViewRobotoMedium.class);
    target.mBtnResend = Utils.findRequiredViewAsType(source, R.id.btnResend, "field 'mBtnResend'", Button.class);
    target.mBtnContinue = Utils.findRequiredViewAsType(source, R.id.btnBlue, "field 'mBtnContinue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVerificationFragment target = this.target;
    // A second call to unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthInfo = null;
    target.mEditTextPin = null;
    target.mCustomPinView = null;
    target.mVerificationCode = null;
    target.mErrorInfo = null;
    target.mResendTimer = null;
    target.mBtnResend = null;
    target.mBtnContinue = null;
  }
}
