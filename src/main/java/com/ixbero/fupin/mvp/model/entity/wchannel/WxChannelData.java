/*
 * Holds one channel node as a serializable bean whose children list nests further WxChannelData
 * instances, so channels form a tree linked downward by children and upward by the pid string.
 * Most members are plain accessors. Two read methods turn integer flags into booleans: isShowSub
 * for isShowSub and isFixed for issubscibeThis. The boolean fields isGotoRootChannel and
 * hasSelected sit beside the integer and string flags as per-item state.
 */
package com.ixbero.fupin.mvp.model.entity.wchannel;

import java.io.Serializable;
import java.util.List;

public class WxChannelData implements Serializable {

    private String alias;

    private int isRecommend = 0; //是否重要
    /**
     * Stored as an int but read only through isShowSub(), which returns true just for 1; any other
     * value, including the default 0, reads as having no children.
     */
    private int isShowSub;  //是否有子节点
    private String channelPath;
    /**
     * Read through isFixed() and getIssubscibeThis(); isFixed() treats only 0 as fixed, so any
     * nonzero value, not just 1, counts as changeable.
     */
    private int issubscibeThis; //栏目固定 固定时为0，可变为1
    private int channelType;
    private int contentType;
    private String id;
    private int isshow;
    private int isstaticindex;
    private String jsonPath;
    private String name;
    private String pid; //父栏目ID
    private String seodesc;
    private String seotitle;
    private String seoword;
    private String siteId;
    private int sort;
    private String thumb;//图标

    private String thumbon; //图标点击
    private String skipUrl; //跳转url

    /**
     * Kept as a String, unlike the int flags around it, so checks compare against text values
     * rather than numbers.
     */
    private String issubscibe; //栏目是否被订阅 1:订阅//0:取消订阅
    /**
     * Each child is itself a WxChannelData, so the tree can nest to any depth, and the list stays
     * null until set. Because the class is Serializable, the list instance placed here must also
     * be serializable for Java serialization to succeed.
     */
    private List<WxChannelData> children;

    private boolean isGotoRootChannel;//跳转到栏目大厅的item
    private boolean hasSelected=false;//是否已选中过
    /**
     * Example: a stored value of 1 gives true, while 0 or 2 gives false.
     */
    public boolean isShowSub() {
        return isShowSub==1;
    }

    public void setIsShowSub(int isShowSub) {
        this.isShowSub = isShowSub;
    }

    /**
     * Example: issubscibeThis 0 gives true and 1 gives false; an object whose field was never set
     * keeps the int default 0 and so reports fixed.
     */
    public boolean isFixed() {

        return issubscibeThis==0;//栏目固定
    }
    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getChannelPath() {
        return channelPath;
    }

    public void setChannelPath(String channelPath) {
        this.channelPath = channelPath;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsshow() {
        return isshow;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }

    public int getIsstaticindex() {
        return isstaticindex;
    }

    public void setIsstaticindex(int isstaticindex) {
        this.isstaticindex = isstaticindex;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSeodesc() {
        return seodesc;
    }

    public void setSeodesc(String seodesc) {
        this.seodesc = seodesc;
    }

    public String getSeotitle() {
        return seotitle;
    }

    public void setSeotitle(String seotitle) {
        this.seotitle = seotitle;
    }

    public String getSeoword() {
        return seoword;
    }

    public void setSeoword(String seoword) {
        this.seoword = seoword;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getThumbon() {
        return thumbon;
    }

    public void setThumbon(String thumbon) {
        this.thumbon = thumbon;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public String getIssubscibe() {
        return issubscibe;
    }

    public void setIssubscibe(String issubscibe) {
        this.issubscibe = issubscibe;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this node's
     * subtree.
     */
    public List<WxChannelData> getChildren() {
        return children;
    }

    public void setChildren(List<WxChannelData> children) {
        this.children = children;
    }

    public boolean isGotoRootChannel() {
        return isGotoRootChannel;
    }

    public void setGotoRootChannel(boolean gotoRootChannel) {
        isGotoRootChannel = gotoRootChannel;
    }

    public int getIssubscibeThis() {
        return issubscibeThis;
    }

    public void setIssubscibeThis(int issubscibeThis) {
        this.issubscibeThis = issubscibeThis;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }
}
