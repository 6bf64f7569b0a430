/*
 * Fills RequestsFragment's two injected fields from providers. injectMembers gets one instance
 * from each provider and assigns the presenter first, then the notification manager. The static
 * inject methods write the fields directly, so those fields must stay visible within the package.
 */
package com.prisavan.ui.home.request;

import com.prisavan.ui.notification.INotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestsFragment_MembersInjector implements MembersInjector<RequestsFragment> {
  private final Provider<RequestsContract.Presenter> mPresenterProvider;

  private final Provider<INotificationManager> mNotificationManagerProvider;

  public RequestsFragment_MembersInjector(
      Provider<RequestsContract.Presenter> mPresenterProvider,
      Provider<INotificationManager> mNotificationManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
  }

  /**
   * Only stores the providers. Nothing is fetched until injectMembers runs, and each call to it
   * asks the providers again.
   */
  public static MembersInjector<RequestsFragment> create(
      Provider<RequestsContract.Presenter> mPresenterProvider,
      Provider<INotificationManager> mNotificationManagerProvider) {
    return new RequestsFragment_MembersInjector(
        mPresenterProvider, mNotificationManagerProvider);
  }

  @Override
  public void injectMembers(RequestsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
  }

  public static void injectMPresenter(
      RequestsFragment instance, RequestsContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNotificationManager(
      RequestsFragment instance, INotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }
}
