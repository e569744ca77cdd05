/*
 * Retrofit interface for the driver's account calls. Form-encoded POSTs send their @Field values
 * as the request body, and ApiService.create supplies the base URL and the token header.
 */
package tech.talberex.apps.android.driver.api.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import tech.talberex.apps.android.driver.model.Share;
import tech.talberex.apps.android.driver.model.Status;
import tech.talberex.apps.android.driver.model.User;

public interface AuthService {

    /**
     * Returns the User that LoginActivity stores as the current account; from then on,
     * ApiService's interceptor sends that account's token.
     */
    @FormUrlEncoded
    @POST("driver/login")
    Call<User> login(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("driver/password")
    Call<Status> modifyPassword(@Field("old_password") String oldPassword,
                                @Field("new_password") String newPassword);

    @FormUrlEncoded
    @POST("driver/feedback")
    Call<Status> back(@Field("content") String content);

    @GET("driver/share/info")
    Call<Share> shareInfo();

    @FormUrlEncoded
    @POST("driver/cards")
    Call<Status> addBankCard(@Field("name") String name, @Field("bank") String bank,
                             @Field("card_id") String cardId);
}
