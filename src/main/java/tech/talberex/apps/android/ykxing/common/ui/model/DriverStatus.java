/*
 * Jackson model of the driver status answer. It holds the status code and a Data block, each
 * filled from the JSON field of the same name. Unknown fields are skipped at both levels.
 */
package tech.talberex.apps.android.ykxing.common.ui.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The driver's certification: status 0 never applied, 1 under review, 2 approved, 3 refused.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DriverStatus {
    @JsonProperty("status")
    private int status;

    @JsonProperty("data")
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements Serializable {
        public String name;
        public String car;
        public String remark;
    }
}
