/*
 * Callbacks a login page uses to ask its host to change pages or to end the login.
 */
package com.prisavan.ui.login;

public interface LoginFragmentsListener {

  void goToNextFragment();

  void goToPreviousFragment();

  void loginFinished();
}
