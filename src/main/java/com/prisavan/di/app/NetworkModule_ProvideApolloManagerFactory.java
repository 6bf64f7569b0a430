/*
 * Dagger factory for ApolloManager: each get pulls the ApolloClient from its Provider and passes
 * it to NetworkModule.provideApolloManager, which wraps it in an ApolloService. This class stores
 * only the module and the provider and keeps no instance between calls.
 */
package com.prisavan.di.app;

import com.apollographql.apollo.ApolloClient;
import com.prisavan.data.network.apollo.ApolloManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApolloManagerFactory implements Factory<ApolloManager> {

  private final NetworkModule module;

  private final Provider<ApolloClient> clientProvider;

  public NetworkModule_ProvideApolloManagerFactory(
      NetworkModule module,
      Provider<ApolloClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApolloManager get() {
    // A null ApolloManager throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideApolloManager(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideApolloManagerFactory create(
      NetworkModule module,
      Provider<ApolloClient> clientProvider) {
    return new NetworkModule_ProvideApolloManagerFactory(module, clientProvider);
  }

  /**
   * Static form that takes the module and client directly, skipping the Provider, with the same
   * null check.
   */
  public static ApolloManager proxyProvideApolloManager(
      NetworkModule instance,
      ApolloClient client) {
    return Preconditions.checkNotNull(
        instance.provideApolloManager(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
