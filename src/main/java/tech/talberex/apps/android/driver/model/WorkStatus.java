/*
 * Holds a status code and a message read from JSON, both boxed Integers that stay null when
 * absent. It passes them between components as a Parcelable through CREATOR and the protected
 * Parcel constructor.
 */
package tech.talberex.apps.android.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.smartydroid.android.starter.kit.model.entity.Entity;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkStatus extends Entity {
    @JsonProperty("status_code")
    public Integer code;

    public Integer message;

    public static final Parcelable.Creator<WorkStatus> CREATOR = new Parcelable.Creator<WorkStatus>() {
        @Override
        public WorkStatus createFromParcel(Parcel source) {
            return new WorkStatus(source);
        }

        @Override
        public WorkStatus[] newArray(int size) {
            return new WorkStatus[size];
        }
    };

    protected WorkStatus(Parcel in) {
        // The code is read before the message, matching the write order in writeToParcel. Both use
        // readValue, so a null written by writeValue is restored as null.
        this.code = (Integer) in.readValue(Integer.class.getClassLoader());
        this.message = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public WorkStatus() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.code);
        dest.writeValue(this.message);
    }
}
