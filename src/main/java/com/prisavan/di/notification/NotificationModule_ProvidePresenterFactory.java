/*
 * Dagger factory for the notification extender's presenter. get() asks the single provider for an
 * INotificationManager, passes it to the module's providePresenter and rejects a null result.
 * Static create wraps a module and provider in a new factory. The static proxy method calls the
 * module with a manager the caller already has.
 */
package com.prisavan.di.notification;

import com.prisavan.service.oneSignal.NotificationExtenerContract;
import com.prisavan.ui.notification.INotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidePresenterFactory implements Factory<NotificationExtenerContract.Presenter> {
  private final NotificationModule module;
  /**
   * Resolved again on every get() call instead of once at construction.
   */
  private final Provider<INotificationManager> managerProvider;

  public NotificationModule_ProvidePresenterFactory(
      NotificationModule module,
      Provider<INotificationManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public NotificationExtenerContract.Presenter get() {
    // A null from providePresenter becomes a NullPointerException with this message, since the
    // binding is not @Nullable.
    return Preconditions.checkNotNull(
        module.providePresenter(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationModule_ProvidePresenterFactory create(NotificationModule module,
      Provider<INotificationManager> managerProvider) {
    return new NotificationModule_ProvidePresenterFactory(module, managerProvider);
  }

  public static NotificationExtenerContract.Presenter proxyProvidePresenter(
      NotificationModule instance, INotificationManager iNotificationManager) {
    // Same null check as get(), but with a caller-supplied manager.
    return Preconditions.checkNotNull(
        instance.providePresenter(iNotificationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
