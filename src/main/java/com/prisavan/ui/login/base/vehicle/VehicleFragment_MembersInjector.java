/*
 * Sets a VehicleFragment's presenter from a provider. injectMembers asks the provider for a
 * presenter on each call, so whether fragments share one depends on the provider. The static
 * injectMPresenter writes the field directly.
 */
package com.prisavan.ui.login.base.vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleFragment_MembersInjector
    implements MembersInjector<VehicleFragment> {
  private final Provider<VehicleContract.Presenter> mPresenterProvider;

  public VehicleFragment_MembersInjector(
      Provider<VehicleContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleFragment> create(
      Provider<VehicleContract.Presenter> mPresenterProvider) {
    return new VehicleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      VehicleFragment instance, VehicleContract.Presenter mPresenter) {
    // Writes the package-private field straight, which is why the field cannot be private.
    instance.mPresenter = mPresenter;
  }
}
