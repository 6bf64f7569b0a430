/*
 * Dagger factory for GoogleMapManager with no dependencies: get calls
 * NetworkModule.provideGoogleMapManager, which makes a new GoogleMapService each time it runs, and
 * rejects null.
 */
package com.prisavan.di.app;

import com.prisavan.data.network.google.GoogleMapManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGoogleMapManagerFactory implements Factory<GoogleMapManager> {
  private final NetworkModule module;

  public NetworkModule_ProvideGoogleMapManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public GoogleMapManager get() {
    return Preconditions.checkNotNull(
        module.provideGoogleMapManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideGoogleMapManagerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGoogleMapManagerFactory(module);
  }

  /**
   * Static form that takes the module instance directly, with the same null check as get.
   */
  public static GoogleMapManager proxyProvideGoogleMapManager(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGoogleMapManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
