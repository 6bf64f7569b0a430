/*
 * Dagger MembersInjector for CancelDriverFragment: it holds a Provider of the presenter, and
 * injectMembers takes one presenter from it and assigns it straight to the fragment's mPresenter
 * field. The direct assignment works only because that field is not private and this class shares
 * its package.
 */
package com.prisavan.ui.home.dialogs.cancel.driver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelDriverFragment_MembersInjector implements MembersInjector<CancelDriverFragment> {
  private final Provider<CancelDriverContract.Presenter> mPresenterProvider;

  public CancelDriverFragment_MembersInjector(Provider<CancelDriverContract.Presenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CancelDriverFragment> create(Provider<CancelDriverContract.Presenter> mPresenterProvider) {  
      return new CancelDriverFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CancelDriverFragment instance) {  
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CancelDriverFragment instance, CancelDriverContract.Presenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
