/*
 * Fills the two @Inject fields of NotificationHandleService by direct assignment, which requires
 * those fields to stay non-private. injectMembers takes one value from each provider, the
 * presenter first and then the notification manager, and writes them through the static helpers.
 * Those helpers can also be called alone with values already built.
 */
package com.prisavan.service.notificationHandle;

import com.prisavan.ui.notification.INotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationHandleService_MembersInjector implements MembersInjector<NotificationHandleService> {
  private final Provider<NotificationHandleContract.Presenter> mPresenterProvider;

  private final Provider<INotificationManager> mNotificationManagerProvider;

  public NotificationHandleService_MembersInjector(Provider<NotificationHandleContract.Presenter> mPresenterProvider, Provider<INotificationManager> mNotificationManagerProvider) {  
    this.mPresenterProvider = mPresenterProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
  }

  public static MembersInjector<NotificationHandleService> create(Provider<NotificationHandleContract.Presenter> mPresenterProvider, Provider<INotificationManager> mNotificationManagerProvider) {  
     return new NotificationHandleService_MembersInjector(mPresenterProvider, mNotificationManagerProvider);
  }

  @Override
  public void injectMembers(NotificationHandleService instance) {  
    // The providers are asked again on every call, so injecting twice may set a different
    // presenter instance, depending on the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
  }

  public static void injectMPresenter(NotificationHandleService instance, NotificationHandleContract.Presenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }

  public static void injectMNotificationManager(NotificationHandleService instance, INotificationManager mNotificationManager) {  
    instance.mNotificationManager = mNotificationManager;
  }
}
