/*
 * Holds one article's detail: identity, body text and url, channel codes, publish time, visit and
 * comment counts, video path and cover image, plus int flags and share strings. The flags and
 * share fields are public and also have setters, so code can change them either way and reads back
 * the same value. The remaining fields are private; among them only id has a setter, so the others
 * cannot change through this class once filled. Fields inherited from WBaseResult are serialized
 * only if WBaseResult is itself Serializable; otherwise they are rebuilt by its no-arg constructor
 * when the object is read back.
 */
package com.ixbero.fupin.mvp.model.entity.core;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

import java.io.Serializable;

/**
 * Article detail. The screens read and write the flag and share fields directly, so those are public;
 * Serializable because it is passed in Intent extras and fragment arguments.
 */
public class WxNewsDetailResult extends WBaseResult implements Serializable {

    /**
     * Reached three ways, as a public field, through getContentType and through setContentType;
     * all three touch this one field.
     */
    public int contentType;
    public int isComment;
    public int isShield;
    public int ischeck;
    public int islogin;
    /**
     * Keep the name as spelled; setStroeStatus writes this field.
     */
    public int stroeStatus;
    /**
     * A long, unlike the int counters, and its getter and setter also use long.
     */
    public long commentCount;
    public String title;
    public String sourceName;
    /**
     * shareTitle and mSharePic have no accessors and are read and written only as public fields.
     */
    public String shareTitle;
    public String shareSummary;
    public String shareUrl;
    public String mSharePic;
    public String mSharePic_s;
    /**
     * From here down the fields are private; every field added must be serializable or serializing
     * the object fails.
     */
    private String id;
    private String url;
    private String txt;
    private String channelCode;
    private String channelLongCode;
    private String publishTimeStr;
    /**
     * An int that stays 0 if never filled, and it has no setter.
     */
    private int visitCount;
    private String moVideoPath;
    private String mCoverImg;

    public String getId() {
        return id;
    }

    public int getContentType() {
        return contentType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getTxt() {
        return txt;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelLongCode() {
        return channelLongCode;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public String getmCoverImg() {
        return mCoverImg;
    }

    public String getmSharePic_s() {
        return mSharePic_s;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * The flag setters write the same public fields the screens can set directly, so whichever
     * write comes last wins.
     */
    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public void setIslogin(int islogin) {
        this.islogin = islogin;
    }

    public void setStroeStatus(int stroeStatus) {
        this.stroeStatus = stroeStatus;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setmSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }
}
