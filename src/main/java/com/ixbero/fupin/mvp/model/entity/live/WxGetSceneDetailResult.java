/*
 * Detail of a live scene: its id, title, state and type, start time text, video address and replay
 * list, plus share, comment, login, review and subscription flags. Fields are public and most have
 * accessor pairs. Two methods derive values instead of returning a field: getmSharePic prefers the
 * alternate share picture, and getSimpleLiveUrl picks a playable address from sceneType and
 * sceneState. The class implements Serializable.
 */
package com.ixbero.fupin.mvp.model.entity.live;

import android.text.TextUtils;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：获取直播信息详情
 */

public class WxGetSceneDetailResult extends WBaseResult implements Serializable {

    /**
     * shareSummary: "1111",
     * shareTitle: "1",
     * mSharePic: "http://192.168.1.204:8087/imgm/pic/20170923/913812300650459136.jpg",
     * stroeStatus: 0,
     * commentCount: 0,
     * shareUrl: "http://192.168.1.204:18002/index.php?channel=ZB0&fromkey=RR",
     * isComment: 1,
     * islogin: 1,
     * ischeck: 0,
     * sceneState: 3,
     * //直播状态(0、未开始，1、未开始（报名领票），2、正在直播，3、直播结束)
     * sceneType: 0,
     * //活动类型(0、直播，1、投票,2、签到)
     * sceneId: "e3759bc7b74d4a39b0126f362271afb3",
     * title: "关于全民创业的调查研究",
     * begintimeStr: "",
     * isShield: 0
     */

    public String shareSummary;
    public String shareTitle;
    public String mSharePic;
    public String mSharePic_s;
    public int stroeStatus;
    /**
     * A long here, so getCommentCount and setCommentCount use long as well.
     */
    public long commentCount;
    public String shareUrl;
    public String channelCode;
    public String channelLongCode;
    public int isComment;
    public int islogin;
    public int ischeck;
    /**
     * Read by getSimpleLiveUrl, which acts only on the values 2 and 3.
     */
    public int sceneState;
    /**
     * getSimpleLiveUrl returns an address only when this is 1.
     */
    public int sceneType;
    public String sceneId;
    public String title;
    public String begintimeStr;
    public String description;
    public int isShield;

    public String mLogo;
    public String mLogo_s;

    public int isSubscribe = 0;//是否预约直播

    /**
     * 视频地址
     */
    public String liveAddress;

    public List<String> getLivePlaybackAddressList() {
        return livePlaybackAddressList;
    }

    public void setLivePlaybackAddressList(List<String> livePlaybackAddressList) {
        this.livePlaybackAddressList = livePlaybackAddressList;
    }

    /**
     * Replay addresses; getSimpleLiveUrl reads only its first entry.
     */
    public List<String> livePlaybackAddressList;
    /**
     * Public only; there is no accessor pair for it.
     */
    public String contentId;

    /**
     * Returns mSharePic_s unless it is null or empty, in which case mSharePic is returned; for
     * example mSharePic_s "" and mSharePic "a.jpg" give "a.jpg". TextUtils.isEmpty treats null and
     * "" alike.
     */
    public String getmSharePic() {
        return TextUtils.isEmpty(mSharePic_s) ? mSharePic : mSharePic_s;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getStroeStatus() {
        return stroeStatus;
    }

    public void setStroeStatus(int stroeStatus) {
        this.stroeStatus = stroeStatus;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    /**
     * Sets mSharePic, but getmSharePic returns it only while mSharePic_s is null or empty.
     */
    public void setmSharePic(String mSharePic) {
        this.mSharePic = mSharePic;
    }

    public String getmSharePic_s() {
        return mSharePic_s;
    }

    public void setmSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBegintimeStr() {
        return begintimeStr;
    }

    public void setBegintimeStr(String begintimeStr) {
        this.begintimeStr = begintimeStr;
    }

    public int getSceneState() {
        return sceneState;
    }

    public void setSceneState(int sceneState) {
        this.sceneState = sceneState;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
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

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    /**
     * Returns an address only when sceneType is 1: for sceneState 2 it returns liveAddress as
     * stored, null if never set; for sceneState 3 it returns the first replay address, or "" when
     * the list is null or empty. Any other type or state returns "". For example sceneType 1,
     * sceneState 3 and replays [r1, r2] give r1, while sceneState 1 gives "".
     */
    public String getSimpleLiveUrl() {
        String re = "";
        if (sceneType == 1) {//直播
            if (sceneState == 2) {//正在直播
                re = liveAddress;
            } else if (sceneState == 3) {//直播结束，回看
                if(livePlaybackAddressList!=null&&livePlaybackAddressList.size()>0){
                    re = livePlaybackAddressList.get(0);
                }
            }
        }
        return re;
    }

    /**
     * Returns mLogo as stored, with no fallback to mLogo_s unlike getmSharePic.
     */
    public String getmLogo() {
	return mLogo;
    }

    public void setmLogo(String mLogo) {
	this.mLogo = mLogo;
    }

    public String getmLogo_s() {
	return mLogo_s;
    }

    public void setmLogo_s(String mLogo_s) {
	this.mLogo_s = mLogo_s;
    }

    public String getChannelLongCode() {
	return channelLongCode;
    }

    public void setChannelLongCode(String channelLongCode) {
	this.channelLongCode = channelLongCode;
    }
}
