package tech.talberex.apps.android.ykxing.common.ui.api;

import tech.talberex.apps.android.ykxing.common.ui.api.service.DriverStatusService;

/**
 * Shares the driver app's host setting and token header.
 */
public class ApiService {

    public static DriverStatusService createDriverStatusService() {
        return tech.talberex.apps.android.driver.api.ApiService.create(DriverStatusService.class);
    }
}
