/*
 * Sets WelcomeActivity's presenter field from a Provider: injectMembers asks the provider on each
 * call and passes the result to injectMPresenter, which writes the package-private field directly,
 * so this class must stay in the activity's package.
 */
package com.prisavan.ui.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<WelcomeContract.Presenter> mPresenterProvider;

  public WelcomeActivity_MembersInjector(Provider<WelcomeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<WelcomeContract.Presenter> mPresenterProvider) {
    return new WelcomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WelcomeActivity instance,
      WelcomeContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
