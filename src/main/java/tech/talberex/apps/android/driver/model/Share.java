/*
 * Jackson model of the share content fetched by AuthService.shareInfo. It is also Parcelable so it
 * can be handed to a screen, and the JSON field image_url lands in imageUrl.
 */
package tech.talberex.apps.android.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.smartydroid.android.starter.kit.model.entity.Entity;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Share extends Entity {
    public String title;
    public String text;

    @JsonProperty("image_url")
    public String imageUrl;

    public String url;

    /**
     * Rebuilds a Share through the protected constructor, which must read the four strings in the
     * order writeToParcel writes them: title, text, imageUrl, url. Swapping two would mix fields
     * without any error, since all four are strings.
     */
    public static final Parcelable.Creator<Share> CREATOR = new Parcelable.Creator<Share>() {
        @Override
        public Share createFromParcel(Parcel source) {
            return new Share(source);
        }

        @Override
        public Share[] newArray(int size) {
            return new Share[size];
        }
    };

    public Share() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.imageUrl);
        dest.writeString(this.url);
    }

    protected Share(Parcel in) {
        this.title = in.readString();
        this.text = in.readString();
        this.imageUrl = in.readString();
        this.url = in.readString();
    }
}
