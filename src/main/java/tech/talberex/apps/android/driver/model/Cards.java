/*
 * Jackson model of a bank card that can also travel in a Parcel, for example as an Intent extra.
 * writeToParcel and the Parcel constructor must keep the same field order. Unknown JSON fields are
 * ignored.
 */
package tech.talberex.apps.android.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.smartydroid.android.starter.kit.model.entity.Entity;

/**
 * A bank card of the driver. cardId is the card number.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Cards extends Entity {
    public Integer id;
    public String name;

    @JsonProperty("card_id")
    public String cardId;

    /**
     * Lets Android rebuild a Cards from a Parcel by handing the Parcel to the protected
     * constructor.
     */
    public static final Parcelable.Creator<Cards> CREATOR = new Parcelable.Creator<Cards>() {
        @Override
        public Cards createFromParcel(Parcel source) {
            return new Cards(source);
        }

        @Override
        public Cards[] newArray(int size) {
            return new Cards[size];
        }
    };

    public Cards() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer id so that a null id survives; writeInt would unbox
        // it and throw on null.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.cardId);
    }

    protected Cards(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.cardId = in.readString();
    }
}
