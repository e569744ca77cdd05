/*
 * Retrofit interface for the trip cycle, from listing and grabbing open trips to reading and
 * settling a trip's bill. Path placeholders are filled from the @Path ints, and lists come back as
 * ArrayList<Trip> parsed by Jackson.
 */
package tech.talberex.apps.android.driver.api.service;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import tech.talberex.apps.android.driver.model.Status;
import tech.talberex.apps.android.driver.model.Trip;
import tech.talberex.apps.android.driver.model.TripFeed;
import tech.talberex.apps.android.driver.model.WorkStatus;

public interface TripService {

    /**
     * Position and city are all sent as strings in the query, so the caller formats the
     * coordinates itself.
     */
    @GET("driver/trips")
    Call<ArrayList<Trip>> allTrips(@Query("city") String city, @Query("longitude") String longitude,
                                  @Query("latitude") String latitude);

    @POST("driver/work")
    Call<WorkStatus> toAndFromWork();

    @GET("driver/trips/current")
    Call<Trip> tripStatus();

    /**
     * page and perPage go as query parameters: page 2 with perPage 10 asks for
     * ?page=2&per_page=10.
     */
    @GET("driver/trips/mine")
    Call<ArrayList<Trip>> myTrips(@Query("page") int page, @Query("per_page") int perPage);

    @POST("driver/trips/{id}/grab")
    Call<Trip> grab(@Path("id") int id);

    @GET("driver/bills/{trip_id}")
    Call<TripFeed> billInfo(@Path("trip_id") int tripId);

    /**
     * The fees are in hundredths of a yuan.
     */
    @FormUrlEncoded
    @POST("driver/bills/{id}")
    Call<Status> sendBill(@Path("id") int id, @Field("highway_fee") double highwayFee,
                          @Field("parking_fee") double parkingFee, @Field("extra_fee") double extraFee);
}
