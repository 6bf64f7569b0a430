/*
 * Supplies InRideContract.Presenter objects by holding InRideModule and four dependency Providers.
 * On each get call it resolves all of them and passes them to InRideModule.providePresenter. The
 * static create method only wraps the arguments in a new factory, and proxyProvidePresenter calls
 * the module with values already resolved. Both paths reject a null presenter with an exception.
 */
package com.prisavan.di.ride;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.home.ride.InRideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory Factory} for providing an instance of InRideContract.Presenter
 */
public final class InRideModule_ProvidePresenterFactory implements Factory<InRideContract.Presenter> {

    private final InRideModule module;

    /**
     * Providers are kept unresolved until get, in the same order as providePresenter's parameters.
     */
    private final Provider<RealmManager> realmManagerProvider;

    private final Provider<RepositoryHandler> repositoryHandlerProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    public InRideModule_ProvidePresenterFactory(
            InRideModule module,
            Provider<RealmManager> realmManagerProvider,
            Provider<RepositoryHandler> repositoryHandlerProvider,
            Provider<PreferenceManager> preferenceManagerProvider,
            Provider<ResourceManager> resourceManagerProvider) {
        this.module = module;
        this.realmManagerProvider = realmManagerProvider;
        this.repositoryHandlerProvider = repositoryHandlerProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public InRideContract.Presenter get() {

        // Arguments go as Realm manager, repository handler, preference manager, resource manager.
        // Each call yields a new InRidePresenter because the module uses new and no scope caches
        // it. A null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                    module.providePresenter(
                        realmManagerProvider.get(), repositoryHandlerProvider.get(),
                        preferenceManagerProvider.get(), resourceManagerProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method");
    }

    public static InRideModule_ProvidePresenterFactory create(
            InRideModule module,
            Provider<RealmManager> realmManagerProvider,
            Provider<RepositoryHandler> repositoryHandlerProvider,
            Provider<PreferenceManager> preferenceManagerProvider,
            Provider<ResourceManager> resourceManagerProvider) {
        // Resolves none of the providers; the factory does nothing until get is called.
        return new InRideModule_ProvidePresenterFactory(
                module, realmManagerProvider, repositoryHandlerProvider, preferenceManagerProvider, resourceManagerProvider);
    }

    /** Proxies {@link InRideModule#providePresenter(RealmManager, RepositoryHandler, PreferenceManager, ResourceManager)}. */
    public static InRideContract.Presenter proxyProvidePresenter(
            InRideModule instance, RealmManager realmManager, RepositoryHandler repositoryHandler,
            PreferenceManager preferenceManager, ResourceManager resourceManager) {
        // Same null check as get, applied to dependencies the caller already holds.
        return Preconditions.checkNotNull(
                instance.providePresenter(realmManager, repositoryHandler, preferenceManager, resourceManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
