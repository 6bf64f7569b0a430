/*
 * Turns NotificationHandleServiceModule.providePresenter into a Dagger Factory. It keeps the
 * module and a repository-handler provider. get() fetches a handler, builds the presenter through
 * the module and throws rather than return null. The static create and proxy methods give the same
 * result, through a new factory or through a direct call with an existing handler.
 */
package com.prisavan.di.service;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.service.notificationHandle.NotificationHandleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationHandleServiceModule_ProvidePresenterFactory implements Factory<NotificationHandleContract.Presenter> {
  private final NotificationHandleServiceModule module;

  private final Provider<RepositoryHandler> repositoryHandlerProvider;

  public NotificationHandleServiceModule_ProvidePresenterFactory(NotificationHandleServiceModule module, Provider<RepositoryHandler> repositoryHandlerProvider) {  
    this.module = module;
    this.repositoryHandlerProvider = repositoryHandlerProvider;
  }

  @Override
  public NotificationHandleContract.Presenter get() {  
    // The handler is fetched anew on each get(), and every call yields a separate presenter
    // because the module method makes a new one.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryHandlerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationHandleServiceModule_ProvidePresenterFactory create(NotificationHandleServiceModule module, Provider<RepositoryHandler> repositoryHandlerProvider) {  
    return new NotificationHandleServiceModule_ProvidePresenterFactory(module, repositoryHandlerProvider);
  }

  /** Proxies {@link NotificationHandleServiceModule#providePresenter(RepositoryHandler)}. */
  public static NotificationHandleContract.Presenter proxyProvidePresenter(NotificationHandleServiceModule instance, RepositoryHandler repositoryHandler) {  
    return Preconditions.checkNotNull(
        instance.providePresenter(repositoryHandler), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
