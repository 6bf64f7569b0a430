package com.prisavan.data.network.retrofit;

import com.prisavan.data.entity.PinTokenModel;
import com.prisavan.data.entity.TokenModel;
import com.prisavan.data.repository.RepositoryCallback;

/**
 * Callback-based wrapper around RetrofitApi that turns HTTP responses into a model or an error
 * message.
 */
public interface RetrofitManager {

    /**
     * Get pin code for current user
     *
     * @param username  email or phone number
     * @param password  user's password
     * @param mCallback callback
     */
    void generatePinToken(String username, String password, RepositoryCallback<PinTokenModel> mCallback);


    /**
     * check whether pin is valid or not
     */
    void verifyToken(String pinToken, String pin, RepositoryCallback<TokenModel> callback);

}
