/*
 * Dagger factory for PreferenceManager: get calls AppModule.providePreferenceManager with no
 * arguments and rejects a null result with a NullPointerException.
 */
package com.prisavan.di.app;

import com.prisavan.data.storage.prefs.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferenceManagerFactory implements Factory<PreferenceManager> {

  private final AppModule module;

  public AppModule_ProvidePreferenceManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PreferenceManager get() {
    return Preconditions.checkNotNull(
        module.providePreferenceManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidePreferenceManagerFactory create(AppModule module) {
    return new AppModule_ProvidePreferenceManagerFactory(module);
  }

  /**
   * Same null check as get, but run against an AppModule passed in rather than the one this
   * factory holds.
   */
  public static PreferenceManager proxyProvidePreferenceManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providePreferenceManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
