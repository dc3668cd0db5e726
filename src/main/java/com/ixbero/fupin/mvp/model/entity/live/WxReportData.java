/*
 * Holds one report entry as mostly public int and String fields, each with a plain getter and
 * setter; because every field is an int or a String, the whole entry can be written with Java
 * serialization. Each image has a raw field and an _s variant, and the lowercase-named getters
 * such as getmanyImg1 return the _s value when it is non-empty, falling back to the raw one
 * otherwise. As a BaseRecyclerViewAdapterHelper MultiItemEntity, getItemType turns reportType into
 * a view type that a multi-type adapter uses to pick a layout.
 */
package com.ixbero.fupin.mvp.model.entity.live;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class WxReportData implements MultiItemEntity, Serializable {

    public int adviceSceneCover;
    public String begintime;
    public String begintimeStr;
    public String timeStr;
    public String content;
    public String id;
    public String isComment;
    public String livePlaybackAddress;
    public int liveType;
    /**
     * manyImg1 to manyImg4 hold up to four image strings; each pairs with an _s field that the
     * matching getmanyImgN method prefers whenever it is set.
     */
    public String manyImg1;
    public String manyImg1_s;
    public String manyImg2;
    public String manyImg2_s;
    public String manyImg3;
    public String manyImg3_s;
    public String manyImg4;
    public String manyImg4_s;
    public String singleImg;
    public String singleImg_s;
    public String videoCoverImg;
    public String videoCoverImg_s;
    /**
     * Drives getItemType; any value other than -1, 1, 4 and 5 ends up as view type 1.
     */
    public int reportType;
    public String reporterName;
    public String sceneId;
    public String sceneTitle;
    public String shorttitle;
    public String siteId;
    public String videoPath;

    public int getAdviceSceneCover() {
        return adviceSceneCover;
    }

    public void setAdviceSceneCover(int adviceSceneCover) {
        this.adviceSceneCover = adviceSceneCover;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getBegintimeStr() {
        return begintimeStr;
    }

    public void setBegintimeStr(String begintimeStr) {
        this.begintimeStr = begintimeStr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getLivePlaybackAddress() {
        return livePlaybackAddress;
    }

    public void setLivePlaybackAddress(String livePlaybackAddress) {
        this.livePlaybackAddress = livePlaybackAddress;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    /**
     * The capitalized getters return the raw field only, with no _s fallback; the lowercase
     * getmanyImgN methods are the ones that apply it.
     */
    public String getManyImg1() {
        return manyImg1;
    }

    public void setManyImg1(String manyImg1) {
        this.manyImg1 = manyImg1;
    }

    public String getManyImg1_s() {
        return manyImg1_s;
    }

    public void setManyImg1_s(String manyImg1_s) {
        this.manyImg1_s = manyImg1_s;
    }

    public String getManyImg2() {
        return manyImg2;
    }

    public void setManyImg2(String manyImg2) {
        this.manyImg2 = manyImg2;
    }

    public String getManyImg2_s() {
        return manyImg2_s;
    }

    public void setManyImg2_s(String manyImg2_s) {
        this.manyImg2_s = manyImg2_s;
    }

    public String getManyImg3() {
        return manyImg3;
    }

    public void setManyImg3(String manyImg3) {
        this.manyImg3 = manyImg3;
    }

    public String getManyImg3_s() {
        return manyImg3_s;
    }

    public void setManyImg3_s(String manyImg3_s) {
        this.manyImg3_s = manyImg3_s;
    }

    public String getManyImg4() {
        return manyImg4;
    }

    public void setManyImg4(String manyImg4) {
        this.manyImg4 = manyImg4;
    }

    public String getManyImg4_s() {
        return manyImg4_s;
    }

    public void setManyImg4_s(String manyImg4_s) {
        this.manyImg4_s = manyImg4_s;
    }

    public String getSingleImg() {
        return singleImg;
    }

    public void setSingleImg(String singleImg) {
        this.singleImg = singleImg;
    }

    public String getSingleImg_s() {
        return singleImg_s;
    }

    public void setSingleImg_s(String singleImg_s) {
        this.singleImg_s = singleImg_s;
    }

    public String getVideoCoverImg() {
        return videoCoverImg;
    }

    public void setVideoCoverImg(String videoCoverImg) {
        this.videoCoverImg = videoCoverImg;
    }

    public String getVideoCoverImg_s() {
        return videoCoverImg_s;
    }

    public void setVideoCoverImg_s(String videoCoverImg_s) {
        this.videoCoverImg_s = videoCoverImg_s;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneTitle() {
        return sceneTitle;
    }

    public void setSceneTitle(String sceneTitle) {
        this.sceneTitle = sceneTitle;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    /**
     * TextUtils.isEmpty is true for null or zero length, so with manyImg1_s null and manyImg1
     * "a.jpg" this returns "a.jpg"; a non-empty manyImg1_s wins whatever manyImg1 holds, and if
     * both are empty the raw value, possibly null, comes back.
     */
    public String getmanyImg1() {
        return TextUtils.isEmpty(manyImg1_s) ? manyImg1 : manyImg1_s;
    }

    public String getmanyImg2() {
        return TextUtils.isEmpty(manyImg2_s) ? manyImg2 : manyImg2_s;
    }

    public String getmanyImg3() {
        return TextUtils.isEmpty(manyImg3_s) ? manyImg3 : manyImg3_s;
    }

    public String getmanyImg4() {
        return TextUtils.isEmpty(manyImg4_s) ? manyImg4 : manyImg4_s;
    }

    /**
     * Same preference as the manyImg getters, applied here to the single image and below to the
     * video cover.
     */
    public String getsingleImg() {
        return TextUtils.isEmpty(singleImg_s) ? singleImg : singleImg_s;
    }

    public String getvideoCoverImg() {
        return TextUtils.isEmpty(videoCoverImg_s) ? videoCoverImg : videoCoverImg_s;
    }

    /**
     * Maps reportType to a view type: -1 gives 3, 1 gives 0, and 4 and 5 both give 2, while
     * reportType 2 keeps the default 1. Changing a mapping changes which layout the adapter picks
     * for that entry.
     */
    @Override
    public int getItemType() {
        int type = 1;
        switch (reportType) {
            case -1:
                type = 3;
                break;
            case 1:
                type = 0;
                break;
            case 4:
                type = 2;
                break;
            case 5:
                type = 2;
                break;
        }
        return type;
    }

    /**
     * Private and starting at 0, unlike the public fields above, so it is read and written only
     * through these accessors.
     */
    private int appointStatus = 0;

    public int getAppointStatus() {
        return appointStatus;
    }

    public void setAppointStatus(int appointStatus) {
        this.appointStatus = appointStatus;
    }
}
