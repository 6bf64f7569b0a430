/*
 * Supplies UserDetailsContract.Presenter objects by keeping UserModule and four dependency
 * Providers. On each get call it resolves all four and passes them to UserModule.providePresenter.
 * The static create method only wraps the arguments in a new factory, and proxyProvidePresenter
 * skips the providers by taking resolved values. Both paths turn a null presenter into an
 * exception rather than returning it.
 */
package com.prisavan.di.profile.user;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.profile.user.UserDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory Factory} for providing an instance of UserDetailsContract.Presenter
 */
public final class UserModule_ProvidePresenterFactory
        implements Factory<UserDetailsContract.Presenter> {

    private final UserModule module;

    private final Provider<RepositoryHandler> repositoryHandlerProvider;

    /**
     * Field order matches providePresenter's parameters, which put the preference manager before
     * the Realm manager, unlike the profile factory.
     */
    private final Provider<PreferenceManager> preferenceManagerProvider;

    private final Provider<RealmManager> realmManagerProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    public UserModule_ProvidePresenterFactory(
            UserModule module,
            Provider<RepositoryHandler> repositoryHandlerProvider,
            Provider<PreferenceManager> preferenceManagerProvider,
            Provider<RealmManager> realmManagerProvider,
            Provider<ResourceManager> resourceManagerProvider) {
        this.module = module;
        this.repositoryHandlerProvider = repositoryHandlerProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.realmManagerProvider = realmManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public UserDetailsContract.Presenter get() {

        // Each call resolves every provider again and builds a new UserDetailsPresenter, so
        // callers get no shared instance. A null from the module triggers NullPointerException
        // carrying the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(
                    repositoryHandlerProvider.get(), preferenceManagerProvider.get(),
                    realmManagerProvider.get(), resourceManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UserModule_ProvidePresenterFactory create(
            UserModule module,
            Provider<RepositoryHandler> repositoryHandlerProvider,
            Provider<PreferenceManager> preferenceManagerProvider,
            Provider<RealmManager> realmManagerProvider,
            Provider<ResourceManager> resourceManagerProvider) {
        // Creating the factory calls no provider; resolution waits until get.
        return new UserModule_ProvidePresenterFactory(
                module, repositoryHandlerProvider, preferenceManagerProvider, realmManagerProvider, resourceManagerProvider);
    }

    /** Proxies {@link UserModule#providePresenter(RepositoryHandler, PreferenceManager, RealmManager, ResourceManager)}. */
    public static UserDetailsContract.Presenter proxyProvidePresenter(
            UserModule instance,
            RepositoryHandler repositoryHandler,
            PreferenceManager preferenceManager,
            RealmManager realmManager,
            ResourceManager resourceManager) {
        // Used where the dependencies are already resolved; applies the same null check as get.
        return Preconditions.checkNotNull(
                instance.providePresenter(repositoryHandler, preferenceManager, realmManager, resourceManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
