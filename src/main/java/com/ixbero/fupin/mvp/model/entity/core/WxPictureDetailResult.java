/*
 * Detail response for a picture article: the photo items ride in the base result's typed data
 * slot, and the remaining fields hold the article's ids, channel codes, counters, login, comment
 * and review flags, and share settings. The constructor seeds the display flags before any setter
 * runs, and getPhotolist is the way to read the photos. Fields are a mix of public and private;
 * isComment and ischeck have no accessors and are read or written only through their public
 * fields.
 */
package com.ixbero.fupin.mvp.model.entity.core;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

import java.util.List;

/**
 * Picture detail response. The photo list comes from the base result's data, and the remaining
 * fields describe the article and its sharing and comment settings.
 */
public class WxPictureDetailResult extends WBaseResult<List<WxPictureDetailItem>> {

    /**
     * title : 图片新闻-详细（带列表）
     * allowask : 1
     * clicks : 1
     * islogin : 1
     * isComment : 1
     * commentStatus : 2
     * newstype : 1
     * showtype : 0
     * ischeck : 0
     * opentype : 4
     * topic : temInfo
     * shareurl : NFNU.jpg
     * summary : 陕西终南山，晨曦中的日出现象。
     */

    public String mSharePic_s;
    private String id;
    public String title;
    public String channelCode;
    public String channelLongCode;
    private int allowask;
    private int clicks;
    public int islogin;
    public int isComment;
    private int commentStatus;
    private int newstype;
    private String docSource;
    private int showtype;
    //是否作为审核区域
    public int ischeck;
    private int opentype;
    private String topic;
    /**
     * Public and also exposed through getCommentCount and setCommentCount; both routes touch the
     * same int.
     */
    public int commentCount;
    public int stroeStatus;
    //推荐图
    private String shareurl;
    /**
     * A separate field from shareurl above, differing only in letter case; getShareUrl reads this
     * one and getShareurl reads the other, so filling one never fills the other.
     */
    public String shareUrl;
    public String shareSummary;
    public int isShield;
    /**
     * 摘要
     */
    private String summary;
    private int iscollect;

    /**
     * Seeds defaults so an object built here reads zero comments, stroeStatus 0, isShield 0,
     * islogin 0, ischeck 0 and isComment 1; isComment is the only one set to a non-zero value, and
     * a later setter or fill replaces any of them.
     */
    public WxPictureDetailResult() {
        commentCount = 0;
        stroeStatus = 0;
        isShield = 0;
        islogin = 0;
        isComment = 1;
        ischeck = 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getmSharePic_s() {
        return mSharePic_s;
    }

    public void setmSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public int getStroeStatus() {
        return stroeStatus;
    }

    public void setStroeStatus(int stroeStatus) {
        this.stroeStatus = stroeStatus;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getIslogin() {
        return islogin;
    }

    public void setIslogin(int islogin) {
        this.islogin = islogin;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getNewstype() {
        return newstype;
    }

    public void setNewstype(int newstype) {
        this.newstype = newstype;
    }

    public int getShowtype() {
        return showtype;
    }

    public void setShowtype(int showtype) {
        this.showtype = showtype;
    }

    public int getOpentype() {
        return opentype;
    }

    public void setOpentype(int opentype) {
        this.opentype = opentype;
    }

    public int getAllowask() {
        return allowask;
    }

    public void setAllowask(int allowask) {
        this.allowask = allowask;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getDocSource() {
        return docSource;
    }

    public void setDocSource(String docSource) {
        this.docSource = docSource;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Reads the lowercase shareurl field, not the value held in shareUrl.
     */
    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public int getIscollect() {
        return iscollect;
    }

    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }

    /**
     * Returns getData from the base result, so the photos are the same list the base result holds;
     * this class keeps no separate photo field and has no setter for photos.
     */
    public List<WxPictureDetailItem> getPhotolist() {
        return getData();
    }

    public String getChannelLongCode() {
        return channelLongCode;
    }

    public void setChannelLongCode(String channelLongCode) {
        this.channelLongCode = channelLongCode;
    }
}
