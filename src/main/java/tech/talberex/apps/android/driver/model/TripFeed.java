/*
 * Describes a trip's route and fee breakdown as parsed from JSON: start and destination addresses
 * plus distance, duration, award and several separate fee amounts. Every numeric field is a boxed
 * Integer, so any value the JSON leaves out stays null rather than zero. writeToParcel and the
 * protected constructor move the fields in one shared order, and CREATOR uses that constructor to
 * rebuild instances on the receiving side.
 */
package tech.talberex.apps.android.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.smartydroid.android.starter.kit.model.entity.Entity;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TripFeed extends Entity {
    public Integer id;
    public Integer time;

    /**
     * start and end read the start_addr and dest_addr keys, the same keys that Trip maps to
     * startAddr and destAddr.
     */
    @JsonProperty("start_addr")
    public String start;
    @JsonProperty("dest_addr")
    public String end;

    public Integer distance;

    /**
     * No total is computed from the fee fields here; each one holds only the number the JSON
     * supplied.
     */
    @JsonProperty("distance_fee")
    public Integer distanceFee;

    public Integer duration;

    @JsonProperty("duration_fee")
    public Integer durationFee;

    public Integer award;

    @JsonProperty("award_time")
    public Integer awardTime;

    @JsonProperty("platform_fee")
    public Integer platformFee;

    @JsonProperty("start_fee")
    public Integer startFee;

    @JsonProperty("journey_fee")
    public Integer journeyFee;

    @JsonProperty("night_fee")
    public Integer nightFee;

    @JsonProperty("thanks_fee")
    public Integer thanksFee;

    public static final Parcelable.Creator<TripFeed> CREATOR = new Parcelable.Creator<TripFeed>() {
        @Override
        public TripFeed createFromParcel(Parcel source) {
            return new TripFeed(source);
        }

        @Override
        public TripFeed[] newArray(int size) {
            return new TripFeed[size];
        }
    };

    public TripFeed() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Integer goes through writeValue, which stores a type tag ahead of the value. This
        // lets nulls survive and lets readValue return them cast back to Integer.
        dest.writeValue(this.id);
        dest.writeValue(this.time);
        dest.writeString(this.start);
        dest.writeString(this.end);
        dest.writeValue(this.distance);
        dest.writeValue(this.distanceFee);
        dest.writeValue(this.duration);
        dest.writeValue(this.durationFee);
        dest.writeValue(this.award);
        dest.writeValue(this.awardTime);
        dest.writeValue(this.platformFee);
        dest.writeValue(this.startFee);
        dest.writeValue(this.journeyFee);
        dest.writeValue(this.nightFee);
        dest.writeValue(this.thanksFee);
    }

    protected TripFeed(Parcel in) {
        // Reads mirror the write order one for one. A field added, removed or moved in
        // writeToParcel must change here at the same position, or every later value shifts into
        // the wrong field.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.time = (Integer) in.readValue(Integer.class.getClassLoader());
        this.start = in.readString();
        this.end = in.readString();
        this.distance = (Integer) in.readValue(Integer.class.getClassLoader());
        this.distanceFee = (Integer) in.readValue(Integer.class.getClassLoader());
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.durationFee = (Integer) in.readValue(Integer.class.getClassLoader());
        this.award = (Integer) in.readValue(Integer.class.getClassLoader());
        this.awardTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.platformFee = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startFee = (Integer) in.readValue(Integer.class.getClassLoader());
        this.journeyFee = (Integer) in.readValue(Integer.class.getClassLoader());
        this.nightFee = (Integer) in.readValue(Integer.class.getClassLoader());
        this.thanksFee = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
