/*
 * One live video entry used as an item of a multi-type list adapter: it stores the live type,
 * start time, embedded HTML content, live and replay addresses, cover images and two list
 * positions. getItemType always returns 0, so every instance has the same view type. Two methods
 * choose a value rather than return a field: getliveCoverImg prefers the alternate cover, and
 * getMedialUrl chooses between the live address and the first replay address based on liveType.
 */
package com.ixbero.fupin.mvp.model.entity.live;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class WxLiveData implements MultiItemEntity, Serializable {

    /**
     * appid: "<APP_ID>",
     * begintime: "2017-03-14 13:00:19",
     * content: <div><input type="hidden" name="contentId" value="baedd1d16e05419285d7cf59215a0f92"><video id="_ueditor_container_content_video_container" src="" data-setup="{}" controls="" playsinline="" webkit-playsinline=""></video><script type="text/javascript" src="http://cloud.live.ijunhai.com/js/junhai-cloudlive-client.js?method=control&amp;appid=<APP_ID>&amp;...&amp;uid=<UID>&amp;userToken=<USER_TOKEN>&amp;...&amp;src=http://192.168.1.111:8092/junhai/fupin/wendu/wendu/2/20170911/942cee44cc8c42e69c990eab6cb4df14.m3u8"></script></div>,
     * liveAddress: "http://192.168.1.111:8092/junhai/fupin/wendu/wendu/2/20170911/942cee44cc8c42e69c990eab6cb4df14.m3u8",
     * liveCode: "227674",
     * liveCoverImg: "http://cloudlive.ijunhai.com/fileupload/mobile/2017-09-07/18/jRq9DOVE59AwOPtq.jpg",
     * livePlaybackAddressList: [
     * "http://192.168.1.111:8092/junhai/fupin/wendu/wendu/2/20170911/942cee44cc8c42e69c990eab6cb4df14.m3u8"
     * ],
     * liveType: 3
     */

    public int liveType;
    public String appid;
    public String begintime;
    public String content;
    public String liveAddress;
    public String liveCode;
    public String liveCoverImg;
    public String liveCoverImg_s;
    /**
     * Replay addresses; getMedialUrl reads only the first one.
     */
    public List<String> livePlaybackAddressList;

    public int clientPalyingTag;

    /**
     * 记录当前播视频条目
     */
    public int videoLineItemId = -1;

    /**
     * 跑马灯微件条目
     */
    public int reportListItemId = -1;

    /**
     * Returns liveCoverImg_s unless it is null or empty, then liveCoverImg; getLiveCoverImg below
     * differs only in letter case and always returns liveCoverImg, so the two can disagree.
     */
    public String getliveCoverImg() {
        return TextUtils.isEmpty(liveCoverImg_s) ? liveCoverImg : liveCoverImg_s;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public String getLiveCoverImg() {
        return liveCoverImg;
    }

    public void setLiveCoverImg(String liveCoverImg) {
        this.liveCoverImg = liveCoverImg;
    }

    public String getLiveCoverImg_s() {
        return liveCoverImg_s;
    }

    public void setLiveCoverImg_s(String liveCoverImg_s) {
        this.liveCoverImg_s = liveCoverImg_s;
    }

    public List<String> getLivePlaybackAddressList() {
        return livePlaybackAddressList;
    }

    public void setLivePlaybackAddressList(List<String> livePlaybackAddressList) {
        this.livePlaybackAddressList = livePlaybackAddressList;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getClientPalyingTag() {
        return clientPalyingTag;
    }

    public void setClientPalyingTag(int clientPalyingTag) {
        this.clientPalyingTag = clientPalyingTag;
    }

    /**
     * Constant 0 for every instance, so the adapter never separates these items into different
     * view types.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * For liveType 3 it returns the first replay address, or "" if the list is null or empty; for
     * any other type it returns liveAddress as stored, which is null if never set. For example
     * liveType 3 with replays [p1] gives p1, and liveType 1 gives liveAddress.
     */
    public String getMedialUrl() {
        String re = "";
        if (getLiveType() == 3) {//直播回看，取回看新论
            if (getLivePlaybackAddressList() != null && getLivePlaybackAddressList().size() > 0) {
                re = getLivePlaybackAddressList().get(0);
            }
        } else {
            re = getLiveAddress();
        }
        return re;
    }

    public int getVideoLineItemId() {
        return videoLineItemId;
    }

    public void setVideoLineItemId(int videoLineItemId) {
        this.videoLineItemId = videoLineItemId;
    }

    public int getReportListItemId() {
        return reportListItemId;
    }

    public void setReportListItemId(int reportListItemId) {
        this.reportListItemId = reportListItemId;
    }

}
