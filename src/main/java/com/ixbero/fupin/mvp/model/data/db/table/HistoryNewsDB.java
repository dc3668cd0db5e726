/*
 * Holds a viewed news id and its timestamp as nullable Longs and passes them through Android
 * parcels. The Parcel constructor reads the fields in the same order that writeToParcel writes
 * them: newsID, then date.
 */
package com.ixbero.fupin.mvp.model.data.db.table;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryNewsDB implements Parcelable {
    private Long newsID;

    private Long date;


    protected HistoryNewsDB(Parcel in) {
        // Both fields are Long, so reading them out of order would silently swap newsID and date
        // instead of failing.
        newsID = (Long) in.readValue(Long.class.getClassLoader());
        date = (Long) in.readValue(Long.class.getClassLoader());
    }

    public HistoryNewsDB(Long newsID, Long date) {
        this.newsID = newsID;
        this.date = date;
    }

    public HistoryNewsDB() {
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(newsID);
        dest.writeValue(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this required static field to recreate HistoryNewsDB objects and arrays from a
     * parcel.
     */
    public static final Creator<HistoryNewsDB> CREATOR = new Creator<HistoryNewsDB>() {
        @Override
        public HistoryNewsDB createFromParcel(Parcel in) {
            return new HistoryNewsDB(in);
        }

        @Override
        public HistoryNewsDB[] newArray(int size) {
            return new HistoryNewsDB[size];
        }
    };

    public Long getNewsID() {
        return newsID;
    }

    public void setNewsID(Long newsID) {
        this.newsID = newsID;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
