/*
 * Wraps CancelRideModule.provideDriverPresenter as a Dagger Factory. It holds the module and a
 * provider for each of the method's two arguments. Each get() draws fresh values from those
 * providers, calls the module method and rejects a null result. The static create builds the
 * factory from the same three inputs, and the static proxy calls the module method directly with
 * ready-made arguments under the same null check.
 */
package com.prisavan.di.ride.cancel;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.home.dialogs.cancel.driver.CancelDriverContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CancelRideModule_ProvideDriverPresenterFactory implements Factory<CancelDriverContract.Presenter> {
  private final CancelRideModule module;

  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<RepositoryHandler> repositoryHandlerProvider;

  /**
   * The arguments are only stored here, and the providers are not asked for values until get()
   * runs.
   */
  public CancelRideModule_ProvideDriverPresenterFactory(CancelRideModule module, Provider<RealmManager> realmManagerProvider, Provider<RepositoryHandler> repositoryHandlerProvider) {  
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
    this.repositoryHandlerProvider = repositoryHandlerProvider;
  }

  @Override
  public CancelDriverContract.Presenter get() {  
    // If the module returns null, this throws a NullPointerException carrying the message, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNull(
        module.provideDriverPresenter(realmManagerProvider.get(), repositoryHandlerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CancelRideModule_ProvideDriverPresenterFactory create(CancelRideModule module, Provider<RealmManager> realmManagerProvider, Provider<RepositoryHandler> repositoryHandlerProvider) {  
    return new CancelRideModule_ProvideDriverPresenterFactory(module, realmManagerProvider, repositoryHandlerProvider);
  }

  /** Proxies {@link CancelRideModule#provideDriverPresenter(RealmManager, RepositoryHandler)}. */
  public static CancelDriverContract.Presenter proxyProvideDriverPresenter(CancelRideModule instance, RealmManager realmManager, RepositoryHandler repositoryHandler) {  
    return Preconditions.checkNotNull(
        instance.provideDriverPresenter(realmManager, repositoryHandler), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
