/*
 * Models one trip parsed from JSON, with fees, addresses, status, score, a carpool flag and the
 * accounts on it, and moves it between Android components as a Parcelable. writeToParcel emits the
 * fields in a fixed order that the protected constructor reads back, and CREATOR builds instances
 * through that constructor. Each nested User is written and rebuilt through User.CREATOR.
 */
package tech.talberex.apps.android.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.smartydroid.android.starter.kit.model.entity.Entity;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Trip extends Entity {
    /**
     * Boxed Integer fields stay null when the JSON omits them, while int, float and boolean fields
     * fall back to 0, 0.0 and false.
     */
    public Integer id;
    public Integer time;

    @JsonProperty("thanks_fee")
    public int thanksFee;

    public String requirement;

    @JsonProperty("start_addr")
    public String startAddr;

    @JsonProperty("dest_addr")
    public String destAddr;

    @JsonProperty("trip_fee")
    public int tripFee;

    public String msg;

    @JsonProperty("accounts")
    public ArrayList<User> users;

    @JsonProperty("created_at")
    public Integer createdAt;
    public Integer status;
    public Integer type;
    public float score;
    public boolean carpooled;

    public Trip() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable Integers go through writeValue, which records a type tag so that null comes
        // back as null. Primitives use the fixed-width writers.
        dest.writeValue(this.id);
        dest.writeValue(this.time);
        dest.writeInt(this.thanksFee);
        dest.writeString(this.startAddr);
        dest.writeString(this.destAddr);
        dest.writeInt(this.tripFee);
        // requirement is written after tripFee, not at its declared place; the constructor mirrors
        // this, so both must change together.
        dest.writeString(this.requirement);
        dest.writeString(this.msg);
        dest.writeTypedList(this.users);
        dest.writeValue(this.createdAt);
        dest.writeValue(this.status);
        dest.writeValue(this.type);
        dest.writeFloat(this.score);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(carpooled ? (byte) 1 : (byte) 0);
    }

    protected Trip(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.time = (Integer) in.readValue(Integer.class.getClassLoader());
        this.thanksFee = in.readInt();
        this.startAddr = in.readString();
        this.destAddr = in.readString();
        this.tripFee = in.readInt();
        this.requirement = in.readString();
        this.msg = in.readString();
        this.users = in.createTypedArrayList(User.CREATOR);
        this.createdAt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.score = in.readFloat();
        this.carpooled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Trip> CREATOR = new Parcelable.Creator<Trip>() {
        @Override
        public Trip createFromParcel(Parcel source) {
            return new Trip(source);
        }

        @Override
        public Trip[] newArray(int size) {
            return new Trip[size];
        }
    };
}
