/*
 * Creates the home screen presenter for Dagger by resolving five providers and passing their
 * values to HomeModule.providePresenter. get() resolves every dependency on each call, so repeated
 * calls build separate presenters unless the providers themselves cache. create() is the factory
 * entry point, and proxyProvidePresenter performs the same module call with instances supplied by
 * the caller. Both paths reject a null presenter with a NullPointerException.
 */
package com.prisavan.di.home;

import com.prisavan.data.network.google.GoogleMapManager;
import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.home.HomeActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger2 Factory for {@link HomeActivityContract.Presenter} class instance creation.
 */
public final class HomeModule_ProvidePresenterFactory implements Factory<HomeActivityContract.Presenter> {

    /**
     * The module instance whose providePresenter method does the actual construction. Each
     * provider field below matches one parameter of that method.
     */
    private final HomeModule module;
    private final Provider<RepositoryHandler> repositoryHandlerProvider;
    private final Provider<PreferenceManager> preferenceManagerProvider;
    private final Provider<RealmManager> realmManagerProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<GoogleMapManager> mapManagerProvider;

    /**
     * Only stores references; no provider is resolved until get() runs, so a missing binding is
     * not touched during construction.
     */
    public HomeModule_ProvidePresenterFactory(HomeModule module,
                                              Provider<RepositoryHandler> repositoryHandlerProvider,
                                              Provider<PreferenceManager> preferenceManagerProvider,
                                              Provider<RealmManager> realmManagerProvider,
                                              Provider<ResourceManager> resourceManagerProvider,
                                              Provider<GoogleMapManager> mapManagerProvider) {

        this.module = module;
        this.repositoryHandlerProvider = repositoryHandlerProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.realmManagerProvider = realmManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.mapManagerProvider = mapManagerProvider;
    }

    @Override
    public HomeActivityContract.Presenter get() {
        // Providers resolve left to right, repository first and map manager last. If one of them
        // throws, the later ones are never asked, and the module method is not called.
        return Preconditions.checkNotNull(
                module.providePresenter(repositoryHandlerProvider.get(), preferenceManagerProvider.get(),
                        realmManagerProvider.get(), resourceManagerProvider.get(), mapManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creation path; it behaves the same as calling the constructor with identical
     * arguments.
     */
    public static HomeModule_ProvidePresenterFactory create(HomeModule module,
                                                            Provider<RepositoryHandler> repositoryHandlerProvider,
                                                            Provider<PreferenceManager> preferenceManagerProvider,
                                                            Provider<RealmManager> realmManagerProvider,
                                                            Provider<ResourceManager> resourceManagerProvider,
                                                            Provider<GoogleMapManager> mapManagerProvider) {
        return new HomeModule_ProvidePresenterFactory(module, repositoryHandlerProvider, preferenceManagerProvider,
                realmManagerProvider, resourceManagerProvider, mapManagerProvider);
    }

    /**
     * Bypasses the providers and takes already built dependencies, then applies the same non-null
     * check as get().
     */
    public static HomeActivityContract.Presenter proxyProvidePresenter(HomeModule instance, RepositoryHandler repositoryHandler,
                                                                       PreferenceManager preferenceManager, RealmManager realmManager,
                                                                       ResourceManager resourceManager, GoogleMapManager mapManager) {
        return Preconditions.checkNotNull(
                instance.providePresenter(repositoryHandler, preferenceManager, realmManager, resourceManager, mapManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
