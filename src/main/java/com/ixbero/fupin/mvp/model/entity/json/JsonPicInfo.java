/*
 * Holds a picture path and title and carries them through a Parcel. writeToParcel writes path and
 * then title; the protected Parcel constructor reads them back in that same order, and CREATOR
 * calls it to rebuild each item.
 */
package com.ixbero.fupin.mvp.model.entity.json;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a page's picture list (JSON {path, title}); the url accessors read and write path.
 * Parcelable because the list travels as a parcelable list extra.
 */
public class JsonPicInfo implements Parcelable {

    private String path;
    private String title;

    /**
     * Used for items built in code, because the Parcel constructor is protected and reserved for
     * CREATOR.
     */
    public JsonPicInfo() {
    }

    /**
     * The reads must follow the write order in writeToParcel; swapping them would put the title
     * into path.
     */
    protected JsonPicInfo(Parcel in) {
        path = in.readString();
        title = in.readString();
    }

    public String getUrl() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added later must be written here and read in the Parcel constructor in the
        // same position.
        dest.writeString(path);
        dest.writeString(title);
    }

    public static final Creator<JsonPicInfo> CREATOR = new Creator<JsonPicInfo>() {
        @Override
        public JsonPicInfo createFromParcel(Parcel in) {
            return new JsonPicInfo(in);
        }

        @Override
        public JsonPicInfo[] newArray(int size) {
            return new JsonPicInfo[size];
        }
    };
}
