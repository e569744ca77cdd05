/*
 * Represents an account parsed from JSON and implements the Account interface. It holds profile
 * data, the token, city and car, plus the addresses, coordinates, fee and trip id for a ride.
 * token() and key() expose the token and id, toJson() serializes the object through JsonUtils, and
 * uri() and avatar() turn the avatar field into a Uri. As a Parcelable, writeToParcel and the
 * protected constructor share one field order, City is nested as its own Parcelable, and Trip
 * rebuilds its user lists through CREATOR.
 */
package tech.talberex.apps.android.driver.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.smartydroid.android.starter.kit.account.Account;
import com.smartydroid.android.starter.kit.model.entity.Entity;

import tech.talberex.apps.android.driver.utils.tool.JsonUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
public class User extends Entity implements Account {
    public Integer id;
    public String mobile;
    public String avatar;
    public int sex;
    public String nickname;
    public int balance;
    public String token;

    @JsonProperty("channel_id")
    public String channelId;

    public City city;
    public String car;

    @JsonProperty("flight_no")
    public String flightNo;

    @JsonProperty("start_addr")
    public String startAddr;

    @JsonProperty("dest_addr")
    public String destAddr;

    /**
     * There are two coordinate pairs, longitude and latitude plus longitude2 and latitude2, held
     * as floats that stay at 0 when the JSON lacks them.
     */
    public float longitude;

    public float latitude;

    public float longitude2;

    public float latitude2;

    @JsonProperty("trip_fee")
    public String tripFee;

    @JsonProperty("trip_id")
    public String tripId;

    public Integer time;

    @JsonProperty("cancel_reason")
    public String reason;
    public Integer people;

    public User() {
        super();
    }

    @Override
    public String token() {
        return token;
    }

    @Override
    public Object key() {
        // Returns the boxed id, so the key is null until an id has been set.
        return id;
    }

    @Override
    public String toJson() {

        return JsonUtils.get().toJson(this);
    }

    public Uri uri() {
        return TextUtils.isEmpty(avatar) ? null :
                avatar.startsWith("http://") || avatar.startsWith("https://") ? Uri.parse(avatar) :
                        Uri.parse("http://avatars.storage.example/" + avatar);
    }

    /**
     * Unlike uri(), this has no empty check; a full http or https address is kept as it is, and
     * anything else gets the storage base prepended.
     */
    public Uri avatar() {
        return avatar.startsWith("http://") || avatar.startsWith("https://") ? Uri.parse(avatar) :
                Uri.parse("http://avatars.storage.example/" + avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.mobile);
        dest.writeString(this.avatar);
        dest.writeInt(this.sex);
        dest.writeString(this.nickname);
        dest.writeInt(this.balance);
        dest.writeString(this.token);
        dest.writeString(this.channelId);
        // The city is written as a nested Parcelable with the same flags. The constructor reads it
        // with City's class loader so that its creator can be resolved.
        dest.writeParcelable(this.city, flags);
        dest.writeString(this.car);
        dest.writeString(this.flightNo);
        dest.writeString(this.startAddr);
        dest.writeString(this.destAddr);
        dest.writeFloat(this.longitude);
        dest.writeFloat(this.latitude);
        dest.writeFloat(this.longitude2);
        dest.writeFloat(this.latitude2);
        dest.writeString(this.tripFee);
        dest.writeString(this.tripId);
        dest.writeValue(this.time);
        dest.writeString(this.reason);
        dest.writeValue(this.people);
    }

    protected User(Parcel in) {
        // Reads follow writeToParcel field by field, including its mix of writeValue, writeInt and
        // writeFloat calls. Each read must use the matching method at the same position.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mobile = in.readString();
        this.avatar = in.readString();
        this.sex = in.readInt();
        this.nickname = in.readString();
        this.balance = in.readInt();
        this.token = in.readString();
        this.channelId = in.readString();
        this.city = in.readParcelable(City.class.getClassLoader());
        this.car = in.readString();
        this.flightNo = in.readString();
        this.startAddr = in.readString();
        this.destAddr = in.readString();
        this.longitude = in.readFloat();
        this.latitude = in.readFloat();
        this.longitude2 = in.readFloat();
        this.latitude2 = in.readFloat();
        this.tripFee = in.readString();
        this.tripId = in.readString();
        this.time = (Integer) in.readValue(Integer.class.getClassLoader());
        this.reason = in.readString();
        this.people = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
