package com.prisavan.data.network.retrofit;

import com.prisavan.BuildConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the RetrofitApi on the shared OkHttpClient, reading JSON bodies with Gson.
 */
public final class RetrofitBuilder {

    /**
     * Retrofit only accepts a base URL that ends with "/", so one is added when missing.
     */
    public RetrofitApi initRetrofit(OkHttpClient okHttpClient) {
        String baseUrl = BuildConfig.REST_BASE_URL;
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(RetrofitApi.class);
    }
}
