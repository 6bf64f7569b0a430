/*
 * Adapts CancelRideModule.provideRiderPresenter to a Dagger Factory that holds the module and a
 * provider for the Realm storage manager. Each get() asks that provider for a manager, passes it
 * to the module and throws if the module returns null. The static create reaches the same call by
 * building a factory, and the static proxy reaches it with direct arguments.
 */
package com.prisavan.di.ride.cancel;

import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.home.dialogs.cancel.rider.CancelRiderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CancelRideModule_ProvideRiderPresenterFactory implements Factory<CancelRiderContract.Presenter> {
  private final CancelRideModule module;

  private final Provider<RealmManager> realmManagerProvider;

  public CancelRideModule_ProvideRiderPresenterFactory(CancelRideModule module, Provider<RealmManager> realmManagerProvider) {  
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public CancelRiderContract.Presenter get() {  
    // The manager provider is queried on every call, so whether manager instances are shared
    // depends on how that provider was bound.
    return Preconditions.checkNotNull(
        module.provideRiderPresenter(realmManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CancelRideModule_ProvideRiderPresenterFactory create(CancelRideModule module, Provider<RealmManager> realmManagerProvider) {  
    return new CancelRideModule_ProvideRiderPresenterFactory(module, realmManagerProvider);
  }

  /** Proxies {@link CancelRideModule#provideRiderPresenter(RealmManager)}. */
  public static CancelRiderContract.Presenter proxyProvideRiderPresenter(CancelRideModule instance, RealmManager realmManager) {  
    return Preconditions.checkNotNull(
        instance.provideRiderPresenter(realmManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
