/*
 * Supplies RequestsContract.Presenter objects from RequestsModule and five dependency Providers,
 * including a notification manager. Each get call resolves all five providers in the order of
 * providePresenter's parameters. It returns the module's result, which is a new RequestsPresenter
 * every time. The static create method only wraps its arguments, and proxyProvidePresenter
 * bypasses the providers with values already resolved. On either path, a null presenter raises an
 * exception instead of being returned.
 */
package com.prisavan.di.request;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.home.request.RequestsContract;
import com.prisavan.ui.notification.INotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory Factory} for providing an instance of RequestsContract.Presenter
 */
public final class RequestsModule_ProvidePresenterFactory
        implements Factory<RequestsContract.Presenter> {

    /**
     * Module whose unscoped providePresenter performs construction; RequestsScope on the component
     * does not cache this binding.
     */
    private final RequestsModule module;

    private final Provider<RealmManager> realmManagerProvider;

    private final Provider<RepositoryHandler> repositoryHandlerProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    /**
     * Last argument to providePresenter; it is resolved only when get runs.
     */
    private final Provider<INotificationManager> notificationManagerProvider;

    /**
     * The constructor and create are interchangeable; both keep all six references unchanged.
     */
    public RequestsModule_ProvidePresenterFactory(
            RequestsModule module,
            Provider<RealmManager> realmManagerProvider,
            Provider<RepositoryHandler> repositoryHandlerProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<PreferenceManager> preferenceManagerProvider,
            Provider<INotificationManager> notificationManagerProvider) {
        this.module = module;
        this.realmManagerProvider = realmManagerProvider;
        this.repositoryHandlerProvider = repositoryHandlerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    @Override
    public RequestsContract.Presenter get() {

        // Order is Realm manager, repository handler, resource manager, preference manager,
        // notification manager, matching providePresenter. If any provider throws, no presenter is
        // built. A null presenter throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(
                    realmManagerProvider.get(), repositoryHandlerProvider.get(),
                    resourceManagerProvider.get(), preferenceManagerProvider.get(),
                    notificationManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RequestsModule_ProvidePresenterFactory create(
            RequestsModule module,
            Provider<RealmManager> realmManagerProvider,
            Provider<RepositoryHandler> repositoryHandlerProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<PreferenceManager> preferenceManagerProvider,
            Provider<INotificationManager> notificationManagerProvider) {
        // Stores the providers without resolving any of them.
        return new RequestsModule_ProvidePresenterFactory(
                module, realmManagerProvider, repositoryHandlerProvider, resourceManagerProvider, preferenceManagerProvider, notificationManagerProvider);
    }

    /** Proxies {@link RequestsModule#providePresenter(RealmManager, RepositoryHandler, ResourceManager, PreferenceManager, INotificationManager)}. */
    public static RequestsContract.Presenter proxyProvidePresenter(
            RequestsModule instance,
            RealmManager realm,
            RepositoryHandler repositoryHandler,
            ResourceManager resourceManager,
            PreferenceManager preferenceManager,
            INotificationManager notificationManager) {
        // Same construction and null check as get, for callers that hold the five dependencies
        // directly.
        return Preconditions.checkNotNull(
                instance.providePresenter(realm, repositoryHandler, resourceManager, preferenceManager, notificationManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
