/*
 * Supplies the RetrofitApi service by passing the OkHttpClient from its provider to
 * NetworkModule.provideRetrofitApiService. This is the first link of a chain: the RetrofitManager
 * factory consumes this result, and the RepositoryHandler factory consumes that. A null return
 * from the module throws a NullPointerException at injection time.
 */
package com.prisavan.di.app;

import com.prisavan.data.network.retrofit.RetrofitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger2 Factory for {@link RetrofitApi} class instance creation.
 */
public final class NetworkModule_ProvideRetrofitApiServiceFactory implements Factory<RetrofitApi> {

    private final NetworkModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetworkModule_ProvideRetrofitApiServiceFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public RetrofitApi get() {
        // The client provider is asked again on every get(), so a fresh client per call depends on
        // that provider's scope.
        return Preconditions.checkNotNull(
                module.provideRetrofitApiService(okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModule_ProvideRetrofitApiServiceFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new NetworkModule_ProvideRetrofitApiServiceFactory(module, okHttpClientProvider);
    }

    /**
     * Takes a ready OkHttpClient and applies the same non-null rule.
     */
    public static RetrofitApi proxyProvideRetrofitApiService(NetworkModule instance, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNull(
                instance.provideRetrofitApiService(okHttpClient),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
