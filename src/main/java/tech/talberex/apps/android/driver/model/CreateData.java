/*
 * Holds a location, name and address read from underscore-prefixed JSON keys, and carries them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move the
 * three strings in one fixed order, and CREATOR rebuilds instances from that stream.
 */
package tech.talberex.apps.android.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.smartydroid.android.starter.kit.model.entity.Entity;

/**
 * Unknown JSON keys are skipped instead of failing deserialization, so extra fields in a response
 * do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateData extends Entity {
    @JsonProperty("_location")
    public String location;

    @JsonProperty("_name")
    public String name;

    @JsonProperty("_address")
    public String address;

    public static final Parcelable.Creator<CreateData> CREATOR = new Parcelable.Creator<CreateData>() {
        @Override
        public CreateData createFromParcel(Parcel source) {
            return new CreateData(source);
        }

        @Override
        public CreateData[] newArray(int size) {
            return new CreateData[size];
        }
    };

    public CreateData() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; swapping two lines
        // would put each string into the wrong field.
        dest.writeString(this.location);
        dest.writeString(this.name);
        dest.writeString(this.address);
    }

    protected CreateData(Parcel in) {
        this.location = in.readString();
        this.name = in.readString();
        this.address = in.readString();
    }
}
