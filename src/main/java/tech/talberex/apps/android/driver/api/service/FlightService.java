/*
 * A single GET that looks up a flight by name and date, passing a key as a query parameter too,
 * and parses the answer into Flight.
 */
package tech.talberex.apps.android.driver.api.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import tech.talberex.apps.android.driver.model.Flight;

public interface FlightService {

    /**
     * The date is yyyy-MM-dd.
     */
    @GET("flight/query")
    Call<Flight> getFlightInfo(@Query("key") String key, @Query("name") String name,
                               @Query("date") String date);
}
