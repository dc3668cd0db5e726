/*
 * Holds one news item's fields, with a getter and setter for most of them, plus display helpers
 * that pick between stored values. The lower-case getm... image getters return a thumbnail when it
 * is non-empty and otherwise the original. getTitle prefers the list title over the main title.
 * The capital getM... accessors return each raw field unchanged, so callers choose between the
 * fallback and the exact stored value by which getter they call. contentType and mListpattern are
 * public, and the subclass that maps items to list layouts reads them directly.
 */
package com.ixbero.fupin.mvp.model.entity.core;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Every field is private or protected except contentType and mListpattern. Subclasses can also
 * reach channelId, channelName, channelCode and description directly.
 */
public class WNewsData implements Serializable {
    protected String channelId;         // 信息栏目
    protected String channelName;
    protected String channelCode;
    /**
     * Public and read directly by WNewsAllTypeData.getItemType, where the default 0 is treated the
     * same as an ordinary article.
     */
    public int contentType;          // 1：普通文章 2：图集 4：视频
    // 6：专题 7：直播 8:外链 9:二次链接
    private int carousel;                 // 		0/1
    private int activityNum;
    private int state;
    private int isPush;
    private int commentCount;           // 评论数量
    private String committime;
    private int istop;
    private int isfreeze;
    /**
     * Each cover slot pairs an original with an _s thumbnail; getmCoverImg and its numbered
     * siblings return the thumbnail first.
     */
    private String mCoverImg;           // 封面图
    private String mCoverImg1;          // 封面图1
    private String mCoverImg2;          // 封面图2
    private String mCoverImg3;          // 封面图3
    private String mCoverImg_s;          // 封面图 小
    private String mCoverImg1_s;          // 封面图1
    private String mCoverImg2_s;          // 封面图2
    private String mCoverImg3_s;          // 封面图3
    private String mCarouselImg;        // 轮播图
    private String mCarouselImg_s;        // 轮播图
    /**
     * Public list pattern read directly by getItemType. It is compared against WNewsImgShowEnum
     * constants and, for videos, against the raw value 5.
     */
    public int mListpattern;
    private String mSharePic;           // 分享图片 原图
    private String mSharePic_s;           // 分享图片 缩略图
    private int mCarouselChannel;//        轮播图标志和类型
    private int mCarouselIndex;
    private String moVideoName;           // 移动视频名称标记
    private String moVideoPath;           // 移动视频路径

    protected String description;  //描述
    private String editorId;
    private String listtitle;
    private String shorttitle;
    private String title;  //标题
    private String orgName;
    private String subtitle;
    private String originaltitle;

    private String keyword;

    private String id;       //后台文章的ID
    private String inviteCode;
    private String url;
    private int ischild;            // 0/1
    private int accessType;//          文章访问类型
    /**
     * Unlike the mCoverImg slots, coverImg and coverImg_s have only plain getters, so no thumbnail
     * fallback applies to them.
     */
    private String coverImg;//         封面介绍图
    private String coverImg_s;//         封面介绍图

    private String pcVideoName;           // pc网页视频名称标记
    private String pcVideoPath;           // pc网页视频路径

    private String sourceUrl;
    private String sourceName;

    /**
     * Starts at 1 rather than 0, so an item whose data never sets it reports status 1.
     */
    private int activityStatus = 1;//当前活动状态
    private String activityTime;

    private int visitCount;  //访问数量
    private String createtime; //创建时间
    private String tag;
    private String otherUrl;

    private int linkType;
    private String linkName;

    private int sort;
    private String areaId;
    private String siteId;
    private String siteName;
    private String alias;
    private int isTemplate;
    private String tplId;
    private String tplJsonId;
    private String tplPcId;
    private String tplH5Id;
    private String tplXmlId;
    private String orgId;
    private String userId;
    private String userName;
    private String publishTimeStr;
    private String timeStr;
    private String tally;
    private String user;
    private String terminal;
    private String leaders;
    private String inColumns;
    private int pics;

    /**
     * 功能：优先返回缩略图，缩略图为空时返回原图
     *
     * @return
     */
    public String getmCoverImg() {
        // TextUtils.isEmpty treats null and "" alike, so an empty-string thumbnail also falls
        // back. When both are empty, the original is returned as it is, which may be null.
        if (TextUtils.isEmpty(mCoverImg_s))
            return mCoverImg;
        return mCoverImg_s;
    }
    /**
     * Same thumbnail-first rule for the second cover slot. For example, a non-empty mCoverImg1_s
     * is returned, and a null one yields mCoverImg1.
     */
    public String getmCoverImg1() {
        if (TextUtils.isEmpty(mCoverImg1_s))
            return mCoverImg1;
        return mCoverImg1_s;
    }

    /**
     * Same rule for the third cover slot.
     */
    public String getmCoverImg2() {
        if (TextUtils.isEmpty(mCoverImg2_s))
            return mCoverImg2;
        return mCoverImg2_s;
    }

    /**
     * Same rule for the fourth cover slot.
     */
    public String getmCoverImg3() {
        if (TextUtils.isEmpty(mCoverImg3_s))
            return mCoverImg3;
        return mCoverImg3_s;
    }
    /**
     * Carousel image with the same fallback; getMCarouselImg further down returns only the
     * original.
     */
    public String getmCarouselImg() {
        if (TextUtils.isEmpty(mCarouselImg_s))
            return mCarouselImg;
        return mCarouselImg_s;
    }

    /**
     * Share picture chosen by the same thumbnail-first rule, written as a conditional expression.
     */
    public String getmSharePic() {
        return TextUtils.isEmpty(mSharePic_s) ? mSharePic : mSharePic_s;
    }

    /**
     * 专题 topicLogo
     */
    private String mTopicLogo;
    private String mTopicLogo_s;
    /**
     * Topic logo, thumbnail first, with the original used when the thumbnail is null or empty.
     */
    public String getmTopicLogo() {
        return TextUtils.isEmpty(mTopicLogo_s) ? mTopicLogo : mTopicLogo_s;
    }

    public int getAccessType() {
        return accessType;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public int getCarousel() {
        return carousel;
    }

    public void setCarousel(int carousel) {
        this.carousel = carousel;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getCommittime() {
        return committime;
    }

    public void setCommittime(String committime) {
        this.committime = committime;
    }

    /**
     * Returns the same public field that getItemType reads directly, so both paths always agree.
     */
    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * Raw value with no fallback to coverImg_s.
     */
    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEditorId() {
        return editorId;
    }

    public void setEditorId(String editorId) {
        this.editorId = editorId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInColumns() {
        return inColumns;
    }

    public void setInColumns(String inColumns) {
        this.inColumns = inColumns;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public int getIsTemplate() {
        return isTemplate;
    }

    public void setIsTemplate(int isTemplate) {
        this.isTemplate = isTemplate;
    }

    public int getIschild() {
        return ischild;
    }

    public void setIschild(int ischild) {
        this.ischild = ischild;
    }

    public int getIsfreeze() {
        return isfreeze;
    }

    public void setIsfreeze(int isfreeze) {
        this.isfreeze = isfreeze;
    }

    public int getIstop() {
        return istop;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLeaders() {
        return leaders;
    }

    public void setLeaders(String leaders) {
        this.leaders = leaders;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    /**
     * Raw list title, which getTitle prefers over title whenever it is non-empty.
     */
    public String getListtitle() {
        return listtitle;
    }

    public void setListtitle(String listtitle) {
        this.listtitle = listtitle;
    }

    /**
     * The capital-M accessors from here on read and write each raw field with no fallback. The
     * lower-case getm... methods above apply the thumbnail rule, so two similar-looking getters
     * can return different values.
     */
    public int getMCarouselChannel() {
        return mCarouselChannel;
    }

    public void setMCarouselChannel(int mCarouselChannel) {
        this.mCarouselChannel = mCarouselChannel;
    }

    /**
     * Returns the original carousel image even when a thumbnail exists, unlike getmCarouselImg.
     */
    public String getMCarouselImg() {
        return mCarouselImg;
    }

    public void setMCarouselImg(String mCarouselImg) {
        this.mCarouselImg = mCarouselImg;
    }

    public String getMCarouselImg_s() {
        return mCarouselImg_s;
    }

    public void setMCarouselImg_s(String mCarouselImg_s) {
        this.mCarouselImg_s = mCarouselImg_s;
    }

    public int getMCarouselIndex() {
        return mCarouselIndex;
    }

    public void setMCarouselIndex(int mCarouselIndex) {
        this.mCarouselIndex = mCarouselIndex;
    }

    /**
     * Raw original cover; getmCoverImg gives the thumbnail-first value.
     */
    public String getMCoverImg() {
        return mCoverImg;
    }

    public void setMCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public String getMCoverImg1() {
        return mCoverImg1;
    }

    public void setMCoverImg1(String mCoverImg1) {
        this.mCoverImg1 = mCoverImg1;
    }

    public String getMCoverImg1_s() {
        return mCoverImg1_s;
    }

    public void setMCoverImg1_s(String mCoverImg1_s) {
        this.mCoverImg1_s = mCoverImg1_s;
    }

    public String getMCoverImg2() {
        return mCoverImg2;
    }

    public void setMCoverImg2(String mCoverImg2) {
        this.mCoverImg2 = mCoverImg2;
    }

    public String getMCoverImg2_s() {
        return mCoverImg2_s;
    }

    public void setMCoverImg2_s(String mCoverImg2_s) {
        this.mCoverImg2_s = mCoverImg2_s;
    }

    public String getMCoverImg3() {
        return mCoverImg3;
    }

    public void setMCoverImg3(String mCoverImg3) {
        this.mCoverImg3 = mCoverImg3;
    }

    public String getMCoverImg3_s() {
        return mCoverImg3_s;
    }

    public void setMCoverImg3_s(String mCoverImg3_s) {
        this.mCoverImg3_s = mCoverImg3_s;
    }

    /**
     * Raw thumbnail, which may be null or empty.
     */
    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    /**
     * Backs the same public mListpattern field, so a write through this setter or through the
     * field is seen by getItemType.
     */
    public int getMListpattern() {
        return mListpattern;
    }

    public void setMListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    /**
     * Raw original share picture; getmSharePic applies the thumbnail fallback.
     */
    public String getMSharePic() {
        return mSharePic;
    }

    public void setMSharePic(String mSharePic) {
        this.mSharePic = mSharePic;
    }

    public String getMSharePic_s() {
        return mSharePic_s;
    }

    public void setMSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    /**
     * Raw original topic logo; getmTopicLogo applies the thumbnail fallback.
     */
    public String getMTopicLogo() {
        return mTopicLogo;
    }

    public void setMTopicLogo(String mTopicLogo) {
        this.mTopicLogo = mTopicLogo;
    }

    public String getMTopicLogo_s() {
        return mTopicLogo_s;
    }

    public void setMTopicLogo_s(String mTopicLogo_s) {
        this.mTopicLogo_s = mTopicLogo_s;
    }

    public String getMoVideoName() {
        return moVideoName;
    }

    public void setMoVideoName(String moVideoName) {
        this.moVideoName = moVideoName;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public void setMoVideoPath(String moVideoPath) {
        this.moVideoPath = moVideoPath;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOriginaltitle() {
        return originaltitle;
    }

    public void setOriginaltitle(String originaltitle) {
        this.originaltitle = originaltitle;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public void setOtherUrl(String otherUrl) {
        this.otherUrl = otherUrl;
    }

    public String getPcVideoName() {
        return pcVideoName;
    }

    public void setPcVideoName(String pcVideoName) {
        this.pcVideoName = pcVideoName;
    }

    public String getPcVideoPath() {
        return pcVideoPath;
    }

    public void setPcVideoPath(String pcVideoPath) {
        this.pcVideoPath = pcVideoPath;
    }

    public int getPics() {
        return pics;
    }

    public void setPics(int pics) {
        this.pics = pics;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }

    public void setPublishTimeStr(String publishTimeStr) {
        this.publishTimeStr = publishTimeStr;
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

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTally() {
        return tally;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    /**
     * timeStr is stored apart from publishTimeStr, createtime and committime; no getter here
     * derives one from another.
     */
    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    /**
     * Returns listtitle whenever it is non-empty, and title otherwise. For example, listtitle "A"
     * with title "B" gives "A", while an empty listtitle gives "B".
     */
    public String getTitle() {
        return TextUtils.isEmpty(listtitle) ? title : listtitle;
    }

    /**
     * Writes title only, so getTitle can still return listtitle after this call.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTplH5Id() {
        return tplH5Id;
    }

    public void setTplH5Id(String tplH5Id) {
        this.tplH5Id = tplH5Id;
    }

    /**
     * The tpl... accessors hold five independent template ids; nothing here chooses one by
     * terminal.
     */
    public String getTplId() {
        return tplId;
    }

    public void setTplId(String tplId) {
        this.tplId = tplId;
    }

    public String getTplJsonId() {
        return tplJsonId;
    }

    public void setTplJsonId(String tplJsonId) {
        this.tplJsonId = tplJsonId;
    }

    public String getTplPcId() {
        return tplPcId;
    }

    public void setTplPcId(String tplPcId) {
        this.tplPcId = tplPcId;
    }

    public String getTplXmlId() {
        return tplXmlId;
    }

    public void setTplXmlId(String tplXmlId) {
        this.tplXmlId = tplXmlId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * userId, userName and user are three separate fields, with no link kept between them.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * An int, so a count never supplied reads as 0.
     */
    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }
}
