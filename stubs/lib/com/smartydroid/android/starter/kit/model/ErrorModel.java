// Stand-in of the starter kit's ErrorModel: the server's error body {"status_code", "message"}.
package com.smartydroid.android.starter.kit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Response;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorModel {

    @JsonProperty("status_code")
    public int statusCode;
    public String message;

    public ErrorModel() {
    }

    public ErrorModel(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    /**
     * Reads the error body of a non-2xx answer; a body that is not an error model gives the HTTP
     * code and reason instead.
     */
    public static ErrorModel from(Response<?> response) {
        ErrorModel error;
        try {
            error = new ObjectMapper().readValue(response.errorBody().string(), ErrorModel.class);
        } catch (Exception e) {
            error = new ErrorModel();
        }
        if (error.statusCode == 0) {
            error.statusCode = response.code();
        }
        if (error.message == null) {
            error.message = response.message();
        }
        return error;
    }
}
