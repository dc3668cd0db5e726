/*
 * Read-only result of a topic request: the topic's id, title and description, an int ischild flag,
 * its channel code, share fields, logo and a list of WxCycleBannerData carousel entries, on top of
 * what WBaseResult carries. The class only reads its fields and never assigns them, so each keeps
 * its Java default (null or 0) until filled from outside.
 */
package com.ixbero.fupin.mvp.model.entity.core;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

import java.util.List;

public class WThemeInfoResult extends WBaseResult {

    private String id;
    private String title;
    private String description;
    private int ischild;
    private String channelLongCode;
    private String shareSummary;
    private String shareUrl;
    private String mSharePic_s;
    private String mTopicLogo;
    /**
     * Null unless filled from outside, so check it before iterating.
     */
    private List<WxCycleBannerData> carouselList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIschild() {
        return ischild;
    }

    public String getChannelLongCode() {
        return channelLongCode;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getmSharePic_s() {
        return mSharePic_s;
    }

    public String getmTopicLogo() {
        return mTopicLogo;
    }

    public List<WxCycleBannerData> getCarouselList() {
        return carouselList;
    }
}
