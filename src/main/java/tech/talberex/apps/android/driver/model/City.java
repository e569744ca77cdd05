/*
 * Jackson model of a city, made of a boxed id and a name, that is also Parcelable. Unknown JSON
 * fields are ignored, so extra server fields don't fail parsing.
 */
package tech.talberex.apps.android.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.smartydroid.android.starter.kit.model.entity.Entity;

@JsonIgnoreProperties(ignoreUnknown = true)
public class City extends Entity {
    public Integer id;
    public String name;

    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    public City() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes through writeValue to keep null, and name through writeString. The constructor
        // reads them back in the same order, so neither side may change alone.
        dest.writeValue(this.id);
        dest.writeString(this.name);
    }

    protected City(Parcel in) {
        // readValue needs a class loader to rebuild the boxed Integer, and a null written earlier
        // reads back as null.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
    }
}
