/*
 * Supplies ProfileContract.Presenter objects by holding the module and one Provider per
 * dependency. Each get call pulls a value from every provider and hands them to
 * ProfileModule.providePresenter. The static create method builds the factory without touching the
 * providers. proxyProvidePresenter calls the module directly with values already in hand. Both
 * paths refuse a null presenter.
 */
package com.prisavan.di.profile;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.profile.ProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory Factory} for providing an instance of ProfileContract.Presenter
 */
public final class ProfileModule_ProvidePresenterFactory
        implements Factory<ProfileContract.Presenter> {

    /**
     * Does the actual construction; the factory adds only dependency lookup and the null check.
     */
    private final ProfileModule module;

    /**
     * Providers are stored here, not called; they are resolved on each get call.
     */
    private final Provider<RepositoryHandler> repositoryHandlerProvider;

    private final Provider<RealmManager> realmManagerProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    public ProfileModule_ProvidePresenterFactory(
            ProfileModule module,
            Provider<RepositoryHandler> repositoryHandlerProvider,
            Provider<RealmManager> realmManagerProvider,
            Provider<PreferenceManager> preferenceManagerProvider) {
        this.module = module;
        this.repositoryHandlerProvider = repositoryHandlerProvider;
        this.realmManagerProvider = realmManagerProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    @Override
    public ProfileContract.Presenter get() {

        // Arguments follow providePresenter's order: repository handler, Realm manager, preference
        // manager. Since providePresenter uses new, two get calls give two distinct presenters
        // even if the providers return shared managers. A null result throws NullPointerException
        // with the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(
                    repositoryHandlerProvider.get(), realmManagerProvider.get(), preferenceManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProfileModule_ProvidePresenterFactory create(
            ProfileModule module,
            Provider<RepositoryHandler> repositoryHandlerProvider,
            Provider<RealmManager> realmManagerProvider,
            Provider<PreferenceManager> preferenceManagerProvider) {
        return new ProfileModule_ProvidePresenterFactory(
                module, repositoryHandlerProvider, realmManagerProvider, preferenceManagerProvider);
    }

    /** Proxies {@link ProfileModule#providePresenter(RepositoryHandler, RealmManager, PreferenceManager)}. */
    public static ProfileContract.Presenter proxyProvidePresenter(
            ProfileModule instance, 
            RepositoryHandler repositoryHandler,
            RealmManager realmManager,
            PreferenceManager preferenceManager) {
        return Preconditions.checkNotNull(
                instance.providePresenter(repositoryHandler, realmManager, preferenceManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
