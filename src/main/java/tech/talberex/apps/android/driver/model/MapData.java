/*
 * Holds an id, location and address taken from underscore-prefixed JSON keys and lets them pass
 * between Android components as a Parcelable. CREATOR calls the protected Parcel constructor to
 * rebuild an instance.
 */
package tech.talberex.apps.android.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.smartydroid.android.starter.kit.model.entity.Entity;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MapData extends Entity {
    @JsonProperty("_id")
    public String id;

    @JsonProperty("_location")
    public String location;

    @JsonProperty("_address")
    public String address;

    public static final Parcelable.Creator<MapData> CREATOR = new Parcelable.Creator<MapData>() {
        @Override
        public MapData createFromParcel(Parcel source) {
            return new MapData(source);
        }

        @Override
        public MapData[] newArray(int size) {
            return new MapData[size];
        }
    };

    public MapData() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written id, location, address, and the Parcel constructor reads them in that
        // same order. A null string survives the round trip as null.
        dest.writeString(this.id);
        dest.writeString(this.location);
        dest.writeString(this.address);
    }

    protected MapData(Parcel in) {
        this.id = in.readString();
        this.location = in.readString();
        this.address = in.readString();
    }
}
