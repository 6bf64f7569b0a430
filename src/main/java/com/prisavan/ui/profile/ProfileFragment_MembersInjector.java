/*
 * Sets the two @Inject fields of ProfileFragment. injectMembers asks each Provider for a value on
 * every call and assigns it through the static helpers, which write the package-visible fields
 * directly. The presenter is set first, then the notification manager. The create factory and the
 * constructor only hold the two providers.
 */
package com.prisavan.ui.profile;

import com.prisavan.ui.notification.INotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileContract.Presenter> mPresenterProvider;

  private final Provider<INotificationManager> mNotificationManagerProvider;

  public ProfileFragment_MembersInjector(
      Provider<ProfileContract.Presenter> mPresenterProvider,
      Provider<INotificationManager> mNotificationManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfileContract.Presenter> mPresenterProvider,
      Provider<INotificationManager> mNotificationManagerProvider) {
    return new ProfileFragment_MembersInjector(mPresenterProvider, mNotificationManagerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
  }

  public static void injectMPresenter(ProfileFragment instance,
      ProfileContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNotificationManager(ProfileFragment instance,
      INotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }
}
