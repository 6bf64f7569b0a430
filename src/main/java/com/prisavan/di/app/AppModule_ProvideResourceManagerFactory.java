/*
 * Dagger factory that builds ResourceManager from AppModule, resolving the Context lazily through
 * its Provider each time get runs. The module and the Context provider are fixed at construction,
 * and create is the static way to build the factory.
 */
package com.prisavan.di.app;

import android.content.Context;

import com.prisavan.data.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResourceManagerFactory implements Factory<ResourceManager> {

  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideResourceManagerFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceManager get() {
    // A null from the module becomes an immediate NullPointerException carrying this message,
    // rather than a null injected further on.
    return Preconditions.checkNotNull(
        module.provideResourceManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideResourceManagerFactory create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideResourceManagerFactory(module, contextProvider);
  }

  public static ResourceManager proxyProvideResourceManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideResourceManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
