/*
 * Creates the fleet login presenter for Dagger by resolving three providers and handing their
 * values to FleetModule.providePresenter. get() resolves every provider on each call, so repeated
 * calls give separate presenters unless a provider caches. create() is the factory entry point,
 * and proxyProvidePresenter offers the same call for instances already in hand. A null presenter
 * is rejected with a NullPointerException on both paths.
 */
package com.prisavan.di.login.fleet;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.ui.login.base.fleet.FleetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger2 Factory for {@link FleetContract.Presenter} class instance creation.
 */
public final class FleetModule_ProvidePresenterFactory implements Factory<FleetContract.Presenter> {

    /**
     * Each provider matches one providePresenter parameter: repository handler, preferences, then
     * resources.
     */
    private final FleetModule module;
    private final Provider<RepositoryHandler> repositoryHandlerProvider;
    private final Provider<PreferenceManager> preferenceManagerProvider;
    private final Provider<ResourceManager> resourceManagerProvider;

    public FleetModule_ProvidePresenterFactory(FleetModule module,
                                               Provider<RepositoryHandler> repositoryHandlerProvider,
                                               Provider<PreferenceManager> preferenceManagerProvider,
                                               Provider<ResourceManager> resourceManagerProvider) {

        this.module = module;
        this.repositoryHandlerProvider = repositoryHandlerProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public FleetContract.Presenter get() {
        // Resolution order follows argument order. A failure in an earlier provider stops the
        // later ones and skips the module call.
        return Preconditions.checkNotNull(
                module.providePresenter(repositoryHandlerProvider.get(), preferenceManagerProvider.get(),
                        resourceManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor; it only stores the four references.
     */
    public static FleetModule_ProvidePresenterFactory create(FleetModule module,
                                                             Provider<RepositoryHandler> repositoryHandlerProvider,
                                                             Provider<PreferenceManager> preferenceManagerProvider,
                                                             Provider<ResourceManager> resourceManagerProvider) {
        return new FleetModule_ProvidePresenterFactory(module, repositoryHandlerProvider, preferenceManagerProvider,
                resourceManagerProvider);
    }

    /**
     * Takes ready instances, including the ResourceManager passed as res, and enforces the same
     * non-null result.
     */
    public static FleetContract.Presenter proxyProvidePresenter(FleetModule instance, RepositoryHandler repositoryHandler,
                                                                PreferenceManager preferenceManager, ResourceManager res) {
        return Preconditions.checkNotNull(
                instance.providePresenter(repositoryHandler, preferenceManager, res),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
