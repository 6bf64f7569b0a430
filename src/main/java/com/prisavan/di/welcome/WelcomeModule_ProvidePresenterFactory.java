/*
 * Exposes WelcomeModule.providePresenter as a Dagger Factory. It holds the module and one provider
 * per argument. get() draws a repository handler, preference manager and resource manager from
 * those providers, passes them to the module and throws on a null result. create builds the
 * factory from the same four inputs, while the static proxy skips the providers and calls the
 * module with values already in hand.
 */
package com.prisavan.di.welcome;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.ui.welcome.WelcomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeModule_ProvidePresenterFactory implements Factory<WelcomeContract.Presenter> {
  private final WelcomeModule module;

  private final Provider<RepositoryHandler> repositoryHandlerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Nothing is resolved at construction, and the providers are only stored.
   */
  public WelcomeModule_ProvidePresenterFactory(WelcomeModule module, Provider<RepositoryHandler> repositoryHandlerProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<ResourceManager> resourceManagerProvider) {  
    this.module = module;
    this.repositoryHandlerProvider = repositoryHandlerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public WelcomeContract.Presenter get() {  
    // Java evaluates the provider calls left to right, so the repository handler is resolved
    // first. A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryHandlerProvider.get(), preferenceManagerProvider.get(), resourceManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeModule_ProvidePresenterFactory create(WelcomeModule module, Provider<RepositoryHandler> repositoryHandlerProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<ResourceManager> resourceManagerProvider) {  
    return new WelcomeModule_ProvidePresenterFactory(module, repositoryHandlerProvider, preferenceManagerProvider, resourceManagerProvider);
  }

  /** Proxies {@link WelcomeModule#providePresenter(RepositoryHandler, PreferenceManager, ResourceManager)}. */
  public static WelcomeContract.Presenter proxyProvidePresenter(WelcomeModule instance, RepositoryHandler repositoryHandler, PreferenceManager prefManager, ResourceManager resourceProvider) {  
    return Preconditions.checkNotNull(
        instance.providePresenter(repositoryHandler, prefManager, resourceProvider), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
