/*
 * Sets the presenter field of CancelDialogFragment from a provider. injectMembers asks the
 * provider for one presenter on each call and passes it to the static setter, which writes the
 * field directly and so needs that field to be visible within the package.
 */
package com.prisavan.ui.home.dialogs.cancel.rider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelDialogFragment_MembersInjector implements MembersInjector<CancelDialogFragment> {
  private final Provider<CancelRiderContract.Presenter> mPresenterProvider;

  public CancelDialogFragment_MembersInjector(Provider<CancelRiderContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CancelDialogFragment> create(Provider<CancelRiderContract.Presenter> mPresenterProvider) {
    return new CancelDialogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CancelDialogFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CancelDialogFragment instance, CancelRiderContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
