/*
 * Jackson model of the answer from calls that only report an outcome, parcelable like the other
 * models. The JSON status_code lands in code.
 */
package tech.talberex.apps.android.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.smartydroid.android.starter.kit.model.entity.Entity;

/**
 * The plain answer of a call that returns no data: status code and message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Status extends Entity {
    /**
     * Integer rather than int, so a missing status_code stays null instead of reading as 0.
     */
    @JsonProperty("status_code")
    public Integer code;

    public String message;

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            return new Status(source);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public Status() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null code, and the constructor reads it back with Integer's class
        // loader.
        dest.writeValue(this.code);
        dest.writeString(this.message);
    }

    protected Status(Parcel in) {
        this.code = (Integer) in.readValue(Integer.class.getClassLoader());
        this.message = in.readString();
    }
}
