/*
 * Carries out the pin-token login steps by enqueueing calls on the injected RetrofitApi. Each
 * response is turned into exactly one call on the RepositoryCallback. A 2xx status with a non-null
 * body counts as success. Otherwise any error body is read as JSON and its "errorMessage" field is
 * sent. The HTTP status message is used when the error body is missing or unreadable, and
 * transport failures go through MsgUtils. Both methods handle results in the same way.
 */
package com.prisavan.data.network.retrofit;

import android.support.annotation.NonNull;

import com.prisavan.data.entity.PinTokenModel;
import com.prisavan.data.entity.TokenModel;
import com.prisavan.data.repository.RepositoryCallback;
import com.prisavan.utils.MsgUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RetrofitService implements RetrofitManager {

    /**
     * The API interface is supplied by the caller and not created here.
     */
    private RetrofitApi service;

    public RetrofitService(RetrofitApi service) {
        this.service = service;
    }

    @Override
    public void generatePinToken(String email, String password, RepositoryCallback<PinTokenModel> mCallback) {
        // The role field is always "driver", and the email argument fills the username field.
        service.generatePinToken(email, password, "driver").enqueue(new Callback<PinTokenModel>() {
            @Override
            public void onResponse(@NonNull Call<PinTokenModel> call, @NonNull Response<PinTokenModel> response) {
                // A 2xx reply with no body fails this test. Its errorBody is then null, so it ends
                // in the last branch: a 204 reply, for example, reports its status text, such as
                // "No Content".
                if (response.isSuccessful() && response.body() != null)
                    mCallback.onSuccess(response.body());
                else if (response.errorBody() != null) {
                    try {
                        // string() consumes the error body, so it can be read only this once.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // optString gives an empty string when "errorMessage" is absent. A JSON
                        // error body without that key therefore reports "" and not the HTTP
                        // reason.
                        mCallback.onError(jObjError.optString("errorMessage"));
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        // A body that is not JSON or cannot be read still reports the HTTP reason.
                        mCallback.onError(response.message());
                    }
                } else mCallback.onError(response.message());
            }

            @Override
            public void onFailure(@NonNull Call<PinTokenModel> call, @NonNull Throwable t) {
                // Reached when no HTTP response arrived, for example a network error, so there is
                // no status or body to read.
                mCallback.onError(MsgUtils.getErrorMessage(t));
            }
        });
    }

    @Override
    public void verifyToken(String pinToken, String pin, RepositoryCallback<TokenModel> mCallback) {
        service.verifyToken(pinToken, pin).enqueue(new Callback<TokenModel>() {
            @Override
            public void onResponse(@NonNull Call<TokenModel> call, @NonNull Response<TokenModel> response) {
                // Same success test as the pin-token request: a 2xx reply with a null body is
                // treated as an error.
                if (response.isSuccessful() && response.body() != null)
                    mCallback.onSuccess(response.body());
                else if (response.errorBody() != null) {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // Same empty-string result as above when the server's JSON has no
                        // "errorMessage" key.
                        mCallback.onError(jObjError.optString("errorMessage"));
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        // A body that is not JSON or cannot be read still reports the HTTP reason.
                        mCallback.onError(response.message());
                    }
                } else mCallback.onError(response.message());
            }

            @Override
            public void onFailure(@NonNull Call<TokenModel> call, @NonNull Throwable t) {
                // Network-level failures are reported as text from MsgUtils, never as an
                // exception.
                mCallback.onError(MsgUtils.getErrorMessage(t));
            }
        });
    }

}
