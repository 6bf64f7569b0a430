/*
 * Fills UserDetailsFragment's presenter field from a provider. injectMembers asks the provider for
 * a presenter on each call and assigns it through injectMPresenter, which also lets a caller set
 * the field directly. The field is package visible so this class in the same package can write it.
 */
package com.prisavan.ui.profile.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailsFragment_MembersInjector
    implements MembersInjector<UserDetailsFragment> {
  private final Provider<UserDetailsContract.Presenter> mPresenterProvider;

  public UserDetailsFragment_MembersInjector(
      Provider<UserDetailsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserDetailsFragment> create(
      Provider<UserDetailsContract.Presenter> mPresenterProvider) {
    return new UserDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserDetailsFragment instance) {
    // Calls get on each injection; whether the same presenter comes back depends on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UserDetailsFragment instance,
      UserDetailsContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
