/*
 * Produces a RetrofitManager by passing the RetrofitApi from its provider to
 * NetworkModule.provideRetrofitManager. It sits between the RetrofitApi factory, which feeds it,
 * and the RepositoryHandler factory, which uses its output. A null result from the module throws a
 * NullPointerException.
 */
package com.prisavan.di.app;

import com.prisavan.data.network.retrofit.RetrofitApi;
import com.prisavan.data.network.retrofit.RetrofitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger2 Factory for {@link RetrofitManager} class instance creation.
 */
public final class NetworkModule_ProvideRetrofitManagerFactory implements Factory<RetrofitManager> {

    private final NetworkModule module;
    /**
     * Resolved on every get(), so each call may reach the OkHttpClient provider behind it.
     */
    private final Provider<RetrofitApi> retrofitApiServiceProvider;

    public NetworkModule_ProvideRetrofitManagerFactory(NetworkModule module, Provider<RetrofitApi> retrofitApiServiceProvider) {
        this.module = module;
        this.retrofitApiServiceProvider = retrofitApiServiceProvider;
    }

    @Override
    public RetrofitManager get() {
        return Preconditions.checkNotNull(
                module.provideRetrofitManager(retrofitApiServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModule_ProvideRetrofitManagerFactory create(NetworkModule module, Provider<RetrofitApi> retrofitApiServiceProvider) {
        return new NetworkModule_ProvideRetrofitManagerFactory(module, retrofitApiServiceProvider);
    }

    /**
     * Takes an existing RetrofitApi instance directly, bypassing the provider.
     */
    public static RetrofitManager proxyProvideRetrofitManager(NetworkModule instance, RetrofitApi apiService) {
        return Preconditions.checkNotNull(
                instance.provideRetrofitManager(apiService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
