/*
 * Base class for login pages that forward navigation and completion requests to a
 * LoginFragmentsListener.
 */
package com.prisavan.ui.login.base;

import com.prisavan.ui.BaseFragment;
import com.prisavan.ui.login.LoginFragmentsListener;

public abstract class BaseAuthFragment extends BaseFragment {

  private LoginFragmentsListener mListener;

  /**
   * Must be called before any of the calls below, because they use mListener without a null check.
   */
  public void setListener(LoginFragmentsListener listener) {
    this.mListener = listener;
  }

  protected void goToNextFragment() {
    mListener.goToNextFragment();
  }

  protected void goToPreviousFragment() {
    mListener.goToPreviousFragment();
  }

  protected void loginFinished() {
    mListener.loginFinished();
  }
}
