/*
 * Dagger factory that supplies INotificationManager by calling AppModule's provider method with a
 * Context taken from its Provider on each get. This class keeps no instance: every get calls the
 * module again and returns whatever it builds. A null result throws at once, with a message naming
 * the @Provides contract.
 */
package com.prisavan.di.app;

import android.content.Context;

import com.prisavan.ui.notification.INotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationManagerFactory implements Factory<INotificationManager> {

  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideNotificationManagerFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public INotificationManager get() {
    return Preconditions.checkNotNull(
        module.provideNotificationManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideNotificationManagerFactory create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  /**
   * Static path that calls the module directly with a ready Context, skipping the Provider, under
   * the same null check.
   */
  public static INotificationManager proxyProvideNotificationManager(
      AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideNotificationManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
