/*
 * Sets VerificationFragment's mPresenter field from a provider of VerificationContract.Presenter.
 * Each time injectMembers runs, it asks the provider for a presenter and assigns it through the
 * static injectMPresenter, which can also be called directly with a ready presenter. The field is
 * package-private, so this class must stay in the fragment's package.
 */
package com.prisavan.ui.login.verification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationFragment_MembersInjector implements MembersInjector<VerificationFragment> {
  private final Provider<VerificationContract.Presenter> mPresenterProvider;

  public VerificationFragment_MembersInjector(Provider<VerificationContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerificationFragment> create(Provider<VerificationContract.Presenter> mPresenterProvider) {
    return new VerificationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerificationFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(VerificationFragment instance, VerificationContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
