/*
 * Builds the network graph as singletons: PreferenceManager feeds one OkHttpClient, and both the
 * Apollo GraphQL client and the Retrofit API are built on it. Each client is wrapped in its
 * manager, ApolloService or RetrofitService, and RepositoryHandler combines those two managers.
 * GoogleMapService takes no dependencies.
 */
package com.prisavan.di.app;

import com.apollographql.apollo.ApolloClient;
import com.prisavan.data.network.HttpClientBuilder;
import com.prisavan.data.network.apollo.ApolloBuilder;
import com.prisavan.data.network.apollo.ApolloManager;
import com.prisavan.data.network.apollo.ApolloService;
import com.prisavan.data.network.google.GoogleMapManager;
import com.prisavan.data.network.google.GoogleMapService;
import com.prisavan.data.network.retrofit.RetrofitApi;
import com.prisavan.data.network.retrofit.RetrofitBuilder;
import com.prisavan.data.network.retrofit.RetrofitManager;
import com.prisavan.data.network.retrofit.RetrofitService;
import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.storage.prefs.PreferenceManager;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@dagger.Module
@Singleton
public class NetworkModule {

    @Provides
    @Singleton
    ApolloClient provideApolloClient(OkHttpClient okHttpClient) {
        // A new ApolloBuilder is made on each call; @Singleton ensures this method runs only once
        // per component.
        return new ApolloBuilder().initApolloClient(okHttpClient);
    }

    @Provides
    @Singleton
    RetrofitApi provideRetrofitApiService(OkHttpClient okHttpClient) {
        return new RetrofitBuilder().initRetrofit(okHttpClient);
    }

    @Provides
    @Singleton
    OkHttpClient provideApolloOkHttpClient(PreferenceManager preferenceManager) {
        // Despite the Apollo name, this is the only OkHttpClient binding, so
        // provideRetrofitApiService receives this same client.
        return new HttpClientBuilder().initOkHttpClient(preferenceManager);
    }

    @Provides
    @Singleton
    ApolloManager provideApolloManager(ApolloClient client) {
        return new ApolloService(client);
    }

    @Provides
    @Singleton
    RetrofitManager provideRetrofitManager(RetrofitApi api) {
        return new RetrofitService(api);
    }

    @Provides
    @Singleton
    GoogleMapManager provideGoogleMapManager() {
        return new GoogleMapService();
    }

    @Provides
    @Singleton
    RepositoryHandler provideRepositoryHandler(ApolloManager apolloManager, RetrofitManager retrofitManager) {
        return new RepositoryHandler(apolloManager, retrofitManager);
    }

}
