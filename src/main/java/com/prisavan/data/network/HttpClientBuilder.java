/*
 * Creates the OkHttpClient with one interceptor that adds the stored token as the Authorization
 * header on every outgoing request.
 */
package com.prisavan.data.network;

import com.prisavan.data.storage.prefs.PreferenceManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Builds the single OkHttpClient that Apollo and Retrofit share.
 */
public final class HttpClientBuilder {

    private static final String AUTHORIZATION_HEADER = "Authorization";

    /**
     * The token is read from the preferences on every request, because sign-in replaces it step by
     * step (PIN token, session token, organization token). An empty token sends no header.
     */
    public OkHttpClient initOkHttpClient(PreferenceManager preferenceManager) {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = preferenceManager.getToken();
                    // An empty token passes the request on unchanged; the token must not be null,
                    // since isEmpty would throw.
                    if (!token.isEmpty()) {
                        // header() replaces any Authorization value the request already had rather
                        // than adding a second one.
                        request = request.newBuilder()
                                .header(AUTHORIZATION_HEADER, token)
                                .build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }
}
