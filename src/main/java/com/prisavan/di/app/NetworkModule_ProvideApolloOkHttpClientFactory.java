/*
 * Dagger factory for the shared OkHttpClient: get obtains a PreferenceManager from its Provider
 * and passes it to NetworkModule.provideApolloOkHttpClient. Apollo and Retrofit both take an
 * OkHttpClient, so this one factory feeds both clients. It caches nothing, so every get calls the
 * module again.
 */
package com.prisavan.di.app;

import com.prisavan.data.storage.prefs.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApolloOkHttpClientFactory implements Factory<OkHttpClient> {

  private final NetworkModule module;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public NetworkModule_ProvideApolloOkHttpClientFactory(
      NetworkModule module,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // A null client throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideApolloOkHttpClient(preferenceManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideApolloOkHttpClientFactory create(
      NetworkModule module,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new NetworkModule_ProvideApolloOkHttpClientFactory(module, preferenceManagerProvider);
  }

  /**
   * Static path for a caller already holding the module and a PreferenceManager, with the same
   * null check and no Provider.
   */
  public static OkHttpClient proxyProvideApolloOkHttpClient(
      NetworkModule instance,
      PreferenceManager preferenceManager) {
    return Preconditions.checkNotNull(
        instance.provideApolloOkHttpClient(preferenceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
