/*
 * Sets FleetFragment's presenter field from a Provider. Each injectMembers call asks the provider
 * once and assigns the value through the static injectMPresenter.
 */
package com.prisavan.ui.login.base.fleet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FleetFragment_MembersInjector implements MembersInjector<FleetFragment> {

  private final Provider<FleetContract.Presenter> mPresenterProvider;

  public FleetFragment_MembersInjector(Provider<FleetContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FleetFragment> create(
      Provider<FleetContract.Presenter> mPresenterProvider) {
    return new FleetFragment_MembersInjector(mPresenterProvider);
  }

  @Override public void injectMembers(FleetFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class has to be in FleetFragment's package.
   */
  public static void injectMPresenter(FleetFragment instance,
      FleetContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
