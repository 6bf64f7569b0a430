/*
 * Sets HomeActivity's mPresenter field: injectMembers asks the provider for one presenter per call
 * and hands it to the static injectMPresenter, which can also be called directly with an existing
 * presenter.
 */
package com.prisavan.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeActivityContract.Presenter> mPresenterProvider;

  public HomeActivity_MembersInjector(Provider<HomeActivityContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeActivityContract.Presenter> mPresenterProvider) {
    return new HomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A fresh get() per injection, so the provider's scope decides whether activities share a
    // presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      HomeActivity instance, HomeActivityContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
