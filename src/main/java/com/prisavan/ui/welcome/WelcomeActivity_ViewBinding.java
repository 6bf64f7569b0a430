/*
 * Connects WelcomeActivity's view fields to the views with matching ids and disconnects them
 * again. Construction looks up each id under a root view and assigns it to its field; unbind nulls
 * every field and can run only once per binding.
 */
package com.prisavan.ui.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavan.R;
import com.prisavan.ui.custom.EditTextRobotoMedium;
import com.prisavan.ui.custom.TextViewRobotoLight;
import com.prisavan.ui.custom.TextViewRobotoMedium;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Without an explicit root, the window's decor view is searched, so any id in the activity's
    // window is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the Butter Knife
    // helper throw, naming the field from the description string.
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'mEmail'", EditTextRobotoMedium.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mPassword'", EditTextRobotoMedium.class);
    target.mTvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tvForgotPassword, "field 'mTvForgotPassword'", TextViewRobotoMedium.class);
    target.mUserUnderline = Utils.findRequiredView(source, R.id.underlineUsername, "field 'mUserUnderline'");
    target.mPasswordUnderline = Utils.findRequiredView(source, R.id.underlinePassword, "field 'mPasswordUnderline'");
    target.mError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'mError'", TextViewRobotoLight.class);
    target.mLayoutMessageView = Utils.findRequiredViewAsType(source, R.id.layoutMessage, "field 'mLayoutMessageView'", LinearLayout.class);
    target.mMessageProgressView = Utils.findRequiredViewAsType(source, R.id.tvMessageView, "field 'mMessageProgressView'", TextView.class);
    target.mLayoutLogin = Utils.findRequiredViewAsType(source, R.id.layoutLogin, "field 'mLayoutLogin'", LinearLayout.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.mEmail = null;
    target.mPassword = null;
    target.mTvForgotPassword = null;
    target.mUserUnderline = null;
    target.mPasswordUnderline = null;
    target.mError = null;
    target.mLayoutMessageView = null;
    target.mMessageProgressView = null;
    target.mLayoutLogin = null;
    target.mBtnLogin = null;
  }
}
