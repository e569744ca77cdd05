/*
 * Retrofit interface for the driver's wallet: card listing, balance info returned as a User, paged
 * records and form-encoded withdrawals. All calls go through ApiService's token header.
 */
package tech.talberex.apps.android.driver.api.service;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import tech.talberex.apps.android.driver.model.Cards;
import tech.talberex.apps.android.driver.model.Status;
import tech.talberex.apps.android.driver.model.User;
import tech.talberex.apps.android.driver.model.Wallet;

public interface WalletService {

    /**
     * Cards.cardId is a String, so it cannot be passed as withdraw's int card_id parameter.
     */
    @GET("driver/cards")
    Call<ArrayList<Cards>> cards();

    /**
     * The amount is in hundredths of a yuan.
     */
    @FormUrlEncoded
    @POST("driver/wallet/withdraw")
    Call<Status> withdraw(@Field("amount") int amount, @Field("card_id") int cardId);

    @GET("driver/wallet/info")
    Call<User> info();

    /**
     * Paged like myTrips, with page and per_page query parameters; each record is parsed into
     * Wallet.
     */
    @GET("driver/wallet/records")
    Call<ArrayList<Wallet>> myWallet(@Query("page") int page, @Query("per_page") int perPage);
}
