/*
 * Retrofit declaration of the two form-encoded POST endpoints for pin-token login. Their paths
 * come from RestConfig.
 */
package com.prisavan.data.network.retrofit;

import com.prisavan.config.RestConfig;
import com.prisavan.data.entity.PinTokenModel;
import com.prisavan.data.entity.TokenModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetrofitApi {


    /**
     * Sends credentials plus a role and returns a pin token for the next step.
     */
    @POST(RestConfig.URL_GENERATE_TOKEN)
    @FormUrlEncoded
    Call<PinTokenModel> generatePinToken(@Field("username") String username, @Field("password") String password,
                                         @Field("role") String role);


    /**
     * Exchanges the pin token and the pin the user entered for a TokenModel.
     */
    @POST(RestConfig.URL_VERIFY_TOKEN)
    @FormUrlEncoded
    Call<TokenModel> verifyToken(@Field("token") String pinToken, @Field("pin") String pin);

}
