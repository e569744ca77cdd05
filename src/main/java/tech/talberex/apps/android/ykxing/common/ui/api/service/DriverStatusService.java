/*
 * Retrofit interface: getDriverStatus sends GET driver/status with the mobile as a query parameter
 * and parses the answer into DriverStatus.
 */
package tech.talberex.apps.android.ykxing.common.ui.api.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import tech.talberex.apps.android.ykxing.common.ui.model.DriverStatus;

public interface DriverStatusService {

    @GET("driver/status")
    Call<DriverStatus> getDriverStatus(@Query("mobile") String mobile);
}
