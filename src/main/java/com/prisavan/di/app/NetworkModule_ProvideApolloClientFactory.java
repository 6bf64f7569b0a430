/*
 * Dagger factory for ApolloClient: get resolves the OkHttpClient through its Provider and hands it
 * to NetworkModule.provideApolloClient. The provider is read on every get, so whether the client
 * is shared depends on the provider passed in, not on this class.
 */
package com.prisavan.di.app;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApolloClientFactory implements Factory<ApolloClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideApolloClientFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApolloClient get() {
    // A null result fails at once with a NullPointerException instead of reaching an injection
    // site.
    return Preconditions.checkNotNull(
        module.provideApolloClient(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideApolloClientFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideApolloClientFactory(module, okHttpClientProvider);
  }

  /**
   * Static variant that takes a ready OkHttpClient, for callers holding the module and the client
   * directly.
   */
  public static ApolloClient proxyProvideApolloClient(
      NetworkModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideApolloClient(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
