/*
 * Carries one flight's details parsed from JSON, including weather at each end, scheduled times
 * and short place names, all as plain strings. The ten values travel through a Parcel in one fixed
 * sequence: writeToParcel writes them and the protected constructor reads them back in the same
 * order. CREATOR calls that constructor to rebuild an instance on the receiving side.
 */
package tech.talberex.apps.android.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.smartydroid.android.starter.kit.model.entity.Entity;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightInfo extends Entity {
    // Field names double as the JSON keys of the flight API
    public String zql;
    public String fno;
    public String djk;
    public String xlzp;

    @JsonProperty("from_weather")
    public String fromWeather;

    @JsonProperty("to_weather")
    public String toWeather;

    /**
     * Both times are kept as the raw strings from the full-time keys; nothing here parses or
     * checks them.
     */
    @JsonProperty("jhqftime_full")
    public String startTime;

    @JsonProperty("jhddtime_full")
    public String endTime;

    @JsonProperty("qf_simple")
    public String startAddress;

    @JsonProperty("dd_simple")
    public String endAddress;

    public static final Parcelable.Creator<FlightInfo> CREATOR = new Parcelable.Creator<FlightInfo>() {
        @Override
        public FlightInfo createFromParcel(Parcel source) {
            return new FlightInfo(source);
        }

        @Override
        public FlightInfo[] newArray(int size) {
            return new FlightInfo[size];
        }
    };

    public FlightInfo() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten strings go out in declaration order, and the protected constructor must read them in
        // exactly this order. A new field has to be added at the same position in both methods.
        dest.writeString(this.zql);
        dest.writeString(this.fno);
        dest.writeString(this.djk);
        dest.writeString(this.xlzp);
        dest.writeString(this.fromWeather);
        dest.writeString(this.toWeather);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.startAddress);
        dest.writeString(this.endAddress);
    }

    protected FlightInfo(Parcel in) {
        this.zql = in.readString();
        this.fno = in.readString();
        this.djk = in.readString();
        this.xlzp = in.readString();
        this.fromWeather = in.readString();
        this.toWeather = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.startAddress = in.readString();
        this.endAddress = in.readString();
    }
}
