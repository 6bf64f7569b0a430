/*
 * Dagger factory that yields the vehicle presenter. It stores the module and four dependency
 * providers, and get() resolves all four, passes them to providePresenter in the module's
 * parameter order and refuses a null result. Static create builds the factory from those parts.
 * Static proxyProvidePresenter calls the module with ready-made values instead of providers.
 */
package com.prisavan.di.login.vehicle;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.login.base.vehicle.VehicleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehicleModule_ProvidePresenterFactory implements Factory<VehicleContract.Presenter> {
  private final VehicleModule module;
  private final Provider<RepositoryHandler> repositoryHandlerProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;
  private final Provider<ResourceManager> resourceManagerProvider;
  /**
   * Like the other providers, this one is queried on every get() call, so the presenter sees
   * whatever instance the provider yields at that moment.
   */
  private final Provider<RealmManager> realmManagerProvider;

  public VehicleModule_ProvidePresenterFactory(
      VehicleModule module,
      Provider<RepositoryHandler> repositoryHandlerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.repositoryHandlerProvider = repositoryHandlerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public VehicleContract.Presenter get() {
    // Providers are read in the order preference then resource, matching providePresenter's
    // signature. A null return becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryHandlerProvider.get(), preferenceManagerProvider.get(), resourceManagerProvider.get(), realmManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only forwards its arguments to the constructor; no dependency is resolved here.
   */
  public static VehicleModule_ProvidePresenterFactory create(VehicleModule module,
      Provider<RepositoryHandler> repositoryHandlerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new VehicleModule_ProvidePresenterFactory(module, repositoryHandlerProvider, preferenceManagerProvider, resourceManagerProvider, realmManagerProvider);
  }

  public static VehicleContract.Presenter proxyProvidePresenter(VehicleModule instance,
      RepositoryHandler repositoryHandler, PreferenceManager preferenceManager,
      ResourceManager resourceManager, RealmManager realmManager) {
    // Same null check as get(), applied to caller-supplied dependencies.
    return Preconditions.checkNotNull(
        instance.providePresenter(repositoryHandler, preferenceManager, resourceManager, realmManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
