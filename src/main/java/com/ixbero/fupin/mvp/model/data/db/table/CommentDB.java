/*
 * Carries a comment id, news id and timestamp as nullable Long values and passes them between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order, because CREATOR relies on it to rebuild an instance.
 */
package com.ixbero.fupin.mvp.model.data.db.table;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  评论表
 *  评论id
 *  新闻id
 *  时间
 */
public class CommentDB implements Parcelable{

    private Long commentID;


    private Long newsID;

    private Long date;

    public CommentDB(Long commentID, Long newsID, Long date) {
        this.commentID = commentID;
        this.newsID = newsID;
        this.date = date;
    }

    public CommentDB() {
    }

    public Long getCommentID() {
        return this.commentID;
    }

    public void setCommentID(Long commentID) {
        this.commentID = commentID;
    }

    public Long getNewsID() {
        return this.newsID;
    }

    public void setNewsID(Long newsID) {
        this.newsID = newsID;
    }

    public Long getDate() {
        return this.date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    /**
     * Android looks up this static field by name to rebuild CommentDB objects and arrays from a
     * parcel.
     */
    public static final Creator<CommentDB> CREATOR = new Creator<CommentDB>() {
        @Override
        public CommentDB createFromParcel(Parcel in) {
            return new CommentDB(in);
        }

        @Override
        public CommentDB[] newArray(int size) {
            return new CommentDB[size];
        }
    };



    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null fields come back as null. The order
        // commentID, newsID, date must match the reading constructor below.
        dest.writeValue(commentID);
        dest.writeValue(newsID);
        dest.writeValue(date);
    }
    protected CommentDB(Parcel in) {
        commentID = (Long) in.readValue(Long.class.getClassLoader());
        newsID = (Long) in.readValue(Long.class.getClassLoader());
        date = (Long) in.readValue(Long.class.getClassLoader());
    }
}
