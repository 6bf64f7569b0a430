package com.prisavan.data.network.apollo;

import com.apollographql.apollo.ApolloClient;
import com.prisavan.BuildConfig;

import okhttp3.OkHttpClient;

public final class ApolloBuilder {

    private static ApolloClient sApolloClient;

    /**
     * Only the first call builds the client; later calls return that same instance and ignore
     * their okHttpClient argument.
     */
    public ApolloClient initApolloClient(OkHttpClient okHttpClient){
        if (sApolloClient == null) {
            sApolloClient = ApolloClient.builder()
                    .serverUrl(BuildConfig.BASE_URL)
                    .okHttpClient(okHttpClient)
                    .build();
        }

        return sApolloClient;
    }
}
