/*
 * Dagger factory that produces the organization presenter on demand. It keeps the module plus one
 * provider per dependency, and each get() call pulls current values from those providers, hands
 * them to the module's providePresenter method and rejects a null result. The static create method
 * assembles a factory from the same parts. The static proxy method skips the providers and calls
 * the module with values the caller already holds.
 */
package com.prisavan.di.login.organization;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.login.base.organization.OrganizationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrganizationModule_ProvidePresenterFactory implements Factory<OrganizationContract.Presenter> {
  private final OrganizationModule module;
  /**
   * Providers are stored instead of values, so each dependency is resolved when get() runs, not
   * when the factory is constructed.
   */
  private final Provider<RepositoryHandler> repositoryHandlerProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;
  private final Provider<RealmManager> realmManagerProvider;

  public OrganizationModule_ProvidePresenterFactory(
      OrganizationModule module,
      Provider<RepositoryHandler> repositoryHandlerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.repositoryHandlerProvider = repositoryHandlerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public OrganizationContract.Presenter get() {
    // Throws a NullPointerException with this message if the module returns null, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryHandlerProvider.get(), preferenceManagerProvider.get(), realmManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience constructor path; it does no work beyond forwarding the module and the three
   * providers.
   */
  public static OrganizationModule_ProvidePresenterFactory create(OrganizationModule module,
      Provider<RepositoryHandler> repositoryHandlerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new OrganizationModule_ProvidePresenterFactory(module, repositoryHandlerProvider, preferenceManagerProvider, realmManagerProvider);
  }

  public static OrganizationContract.Presenter proxyProvidePresenter(OrganizationModule instance,
      RepositoryHandler repositoryHandler, PreferenceManager preferenceManager,
      RealmManager realmManager) {
    // Applies the same null check as get(), but the caller passes the dependencies directly.
    return Preconditions.checkNotNull(
        instance.providePresenter(repositoryHandler, preferenceManager, realmManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
