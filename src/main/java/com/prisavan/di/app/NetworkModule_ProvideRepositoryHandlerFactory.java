/*
 * Builds a RepositoryHandler for Dagger by taking an ApolloManager and a RetrofitManager from
 * their providers and passing both to NetworkModule.provideRepositoryHandler. get() asks both
 * providers again on every call, so whether instances are shared depends on how those providers
 * are wired. The RetrofitManager it uses comes from the RetrofitApi and OkHttpClient factories in
 * this package. A null result from the module throws a NullPointerException instead of being
 * injected.
 */
package com.prisavan.di.app;

import com.prisavan.data.network.apollo.ApolloManager;
import com.prisavan.data.network.retrofit.RetrofitManager;
import com.prisavan.data.repository.RepositoryHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger2 Factory for {@link RepositoryHandler} class instance creation.
 */
public final class NetworkModule_ProvideRepositoryHandlerFactory implements Factory<RepositoryHandler> {

    private final NetworkModule module;
    private final Provider<ApolloManager> apolloManagerProvider;
    private final Provider<RetrofitManager> retrofitManagerProvider;

    public NetworkModule_ProvideRepositoryHandlerFactory(NetworkModule module,
                                                         Provider<ApolloManager> apolloManagerProvider,
                                                         Provider<RetrofitManager> retrofitManagerProvider) {
        this.module = module;
        this.apolloManagerProvider = apolloManagerProvider;
        this.retrofitManagerProvider = retrofitManagerProvider;
    }

    @Override
    public RepositoryHandler get() {
        // Java evaluates arguments left to right, so the Apollo provider runs before the Retrofit
        // provider. Both must yield values before the module method is called.
        return Preconditions.checkNotNull(
                module.provideRepositoryHandler(apolloManagerProvider.get(), retrofitManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModule_ProvideRepositoryHandlerFactory create(NetworkModule module,
                                                                       Provider<ApolloManager> apolloManagerProvider,
                                                                       Provider<RetrofitManager> retrofitManagerProvider) {
        return new NetworkModule_ProvideRepositoryHandlerFactory(module, apolloManagerProvider, retrofitManagerProvider);
    }

    /**
     * Runs the same null-checked module call with instances the caller already holds, so no
     * providers are involved.
     */
    public static RepositoryHandler proxyProvideRepositoryHandler(NetworkModule instance, ApolloManager apolloManager, RetrofitManager retrofitManager) {
        return Preconditions.checkNotNull(
                instance.provideRepositoryHandler(apolloManager, retrofitManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
