/*
 * Dagger factory producing the verification presenter. It holds the module and four providers, and
 * get() resolves each one, calls the module's provideContract with them and throws if the result
 * is null. Static create wraps the same parts in a new factory. Static proxyProvideContract calls
 * provideContract directly on a given module with values the caller already has.
 */
package com.prisavan.di.login.verification;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.login.verification.VerificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationModule_ProvideContractFactory implements Factory<VerificationContract.Presenter> {
  private final VerificationModule module;
  private final Provider<RepositoryHandler> repositoryHandlerProvider;
  /**
   * Stored ahead of the preference provider to mirror provideContract's parameter order, which
   * puts resources before preferences.
   */
  private final Provider<ResourceManager> resourceManagerProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;
  private final Provider<RealmManager> realmManagerProvider;

  public VerificationModule_ProvideContractFactory(
      VerificationModule module,
      Provider<RepositoryHandler> repositoryHandlerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.repositoryHandlerProvider = repositoryHandlerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public VerificationContract.Presenter get() {
    // Every call resolves all four providers again before invoking the module. A null from
    // provideContract raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideContract(repositoryHandlerProvider.get(), resourceManagerProvider.get(), preferenceManagerProvider.get(), realmManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does nothing but pass its arguments to the constructor in the same order.
   */
  public static VerificationModule_ProvideContractFactory create(VerificationModule module,
      Provider<RepositoryHandler> repositoryHandlerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new VerificationModule_ProvideContractFactory(module, repositoryHandlerProvider, resourceManagerProvider, preferenceManagerProvider, realmManagerProvider);
  }

  public static VerificationContract.Presenter proxyProvideContract(VerificationModule instance,
      RepositoryHandler repositoryHandler, ResourceManager resourceManager,
      PreferenceManager preferenceManager, RealmManager realmManager) {
    // Same null guard as get(), for callers that supply dependencies themselves.
    return Preconditions.checkNotNull(
        instance.provideContract(repositoryHandler, resourceManager, preferenceManager, realmManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
