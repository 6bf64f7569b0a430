/*
 * Creates a Retrofit instance on the given OkHttpClient with the REST base URL and Gson
 * conversion, and returns the RetrofitApi proxy made from it.
 */
package com.prisavan.data.network.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.prisavan.BuildConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the RetrofitApi on the shared OkHttpClient, reading JSON bodies with Gson.
 */
public final class RetrofitBuilder {

    /**
     * Callbacks run on the main thread, since RetrofitService's callers update views in them.
     */
    public RetrofitApi initRetrofit(OkHttpClient okHttpClient) {
        // Each callback is posted to the main looper's queue, so it runs after the current
        // main-thread work rather than inline.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.REST_BASE_URL)
                .client(okHttpClient)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Callers keep only this proxy; the Retrofit object itself is not kept here.
        return retrofit.create(RetrofitApi.class);
    }
}
