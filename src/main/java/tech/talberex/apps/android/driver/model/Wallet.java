/*
 * Jackson model of one wallet record, parcelable for passing between screens. The JSON field
 * created_at lands in createdAt, and unknown fields are ignored.
 */
package tech.talberex.apps.android.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.smartydroid.android.starter.kit.model.entity.Entity;

/**
 * A wallet record: type 5 is a withdrawal, 6 to 9 are trip incomes. The amount is in hundredths.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Wallet extends Entity {
    public Integer id;

    /**
     * Boxed like id, so a missing created_at stays null and goes through the parcel as null via
     * writeValue.
     */
    @JsonProperty("created_at")
    public Integer createdAt;

    /**
     * type and amount are primitives. A missing JSON field leaves them at 0, and they are
     * parcelled with writeInt, so a record of type 0 and one with no type look the same.
     */
    public int type;
    public int amount;

    public static final Parcelable.Creator<Wallet> CREATOR = new Parcelable.Creator<Wallet>() {
        @Override
        public Wallet createFromParcel(Parcel source) {
            return new Wallet(source);
        }

        @Override
        public Wallet[] newArray(int size) {
            return new Wallet[size];
        }
    };

    public Wallet() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, createdAt, type, amount is mirrored by the constructor. Changing it on one
        // side only would misread that field and every later one.
        dest.writeValue(this.id);
        dest.writeValue(this.createdAt);
        dest.writeInt(this.type);
        dest.writeInt(this.amount);
    }

    protected Wallet(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createdAt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readInt();
        this.amount = in.readInt();
    }
}
