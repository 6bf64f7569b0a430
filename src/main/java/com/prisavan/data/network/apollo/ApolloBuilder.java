/*
 * Lazily builds one process-wide ApolloClient pointed at BuildConfig.BASE_URL, sending its
 * requests over the given OkHttpClient and passing MongoID values through as plain strings.
 */
package com.prisavan.data.network.apollo;

import co.allevan.type.CustomType;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.CustomTypeAdapter;
import com.prisavan.BuildConfig;

import okhttp3.OkHttpClient;

public final class ApolloBuilder {

    /**
     * Static, so every ApolloBuilder instance shares the same client for the life of the process.
     */
    private static ApolloClient sApolloClient;

    public ApolloClient initApolloClient(OkHttpClient okHttpClient){
        // Only the first call's okHttpClient is used; later calls return the existing client and
        // ignore their argument.
        if (sApolloClient == null) {
            sApolloClient = ApolloClient.builder()
                    .serverUrl(BuildConfig.BASE_URL)
                    .okHttpClient(okHttpClient)
                    // Lists of MongoID (a vehicle's orgId) are read item by item through an
                    // adapter; the ids stay plain strings.
                    .addCustomTypeAdapter(CustomType.MONGOID, new CustomTypeAdapter<Object>() {
                        @Override
                        public Object decode(String value) {
                            return value;
                        }

                        @Override
                        public String encode(Object value) {
                            return value.toString();
                        }
                    })
                    .build();
        }

        return sApolloClient;
    }
}
