/*
 * Jackson model of the flight lookup answer. It nests a Result that holds the looked-up FlightInfo
 * and a list of legs, and every level is Parcelable, so the whole answer or its parts can go into
 * an Intent. Fields are written and read in the same order at each level, and the nested Result is
 * written as a Parcelable inside the outer parcel.
 */
package tech.talberex.apps.android.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.smartydroid.android.starter.kit.model.entity.Entity;

import java.util.ArrayList;

/**
 * The flight service's answer. resultcode "200" is a hit, any other code comes with a reason.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Flight extends Entity {
    public String resultcode;
    public String reason;
    public Result result;

    public static final Parcelable.Creator<Flight> CREATOR = new Parcelable.Creator<Flight>() {
        @Override
        public Flight createFromParcel(Parcel source) {
            return new Flight(source);
        }

        @Override
        public Flight[] newArray(int size) {
            return new Flight[size];
        }
    };

    public Flight() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.resultcode);
        dest.writeString(this.reason);
        // writeParcelable also writes the class name. A null result is written as a null marker,
        // and readParcelable then returns null.
        dest.writeParcelable(this.result, flags);
    }

    protected Flight(Parcel in) {
        this.resultcode = in.readString();
        this.reason = in.readString();
        // The class loader lets readParcelable find the Result class whose name was written into
        // the parcel.
        this.result = in.readParcelable(Result.class.getClassLoader());
    }

    /**
     * info is the flight itself, list holds its legs on the asked day.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Result extends Entity {
        public FlightInfo info;
        public ArrayList<FlightInfo> list;

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public Result() {
            super();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.info, flags);
            // writeTypedList writes the size and then each item. For a null list it writes -1, and
            // createTypedArrayList gives back null, so an absent list stays absent.
            dest.writeTypedList(this.list);
        }

        protected Result(Parcel in) {
            this.info = in.readParcelable(FlightInfo.class.getClassLoader());
            // Reading through FlightInfo.CREATOR needs no per-item class name, unlike the info
            // field, which goes through readParcelable.
            this.list = in.createTypedArrayList(FlightInfo.CREATOR);
        }
    }
}
