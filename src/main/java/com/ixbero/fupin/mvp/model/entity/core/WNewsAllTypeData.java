/*
 * Extends the news item with scene, comment-policy, channel and ranking fields, and tells a
 * multi-type list adapter which row layout to use. getItemType reads the inherited contentType
 * first. For most kinds it then reads the inherited mListpattern and returns a WShowTypeEnum code.
 * Live items instead check the pattern of the attached scene. Any combination that no branch
 * matches falls back to ITEM_TXT.
 */
package com.ixbero.fupin.mvp.model.entity.core;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WNewsAllTypeData extends WNewsData implements MultiItemEntity {
    /**
     * Read by getItemType for live items, so it must be set before a LIVE item is laid out.
     */
    private WSceneData scene;

    private int fromClient;//来源

    private int isComment;//是否允许评论
    private int isShield;//是否屏蔽
    private int islogin;//留言是否要登录
    private int ischeck;//留言是否要审核

    private int channelType;//栏目类型
    private int position;//排名

    @Override
    public int getItemType() {
        int iRet;

        // contentType 0, the int default when the value was never set, is handled like an article.
        // For example, an article with pattern THREE_IMG (3) yields ITEM_IMG_THREE (4).
        if (this.contentType == 0 || this.contentType == WNewsTypeEnum.ARTICLE) {
            if (this.mListpattern == WNewsImgShowEnum.TXT_IMG) {
                iRet = WShowTypeEnum.ITEM_IMG_TXT;
            } else if (this.mListpattern == WNewsImgShowEnum.BIG_IMG) {
                iRet = WShowTypeEnum.ITEM_IMG_BIG;
            } else if (this.mListpattern == WNewsImgShowEnum.THREE_IMG) {
                iRet = WShowTypeEnum.ITEM_IMG_THREE;
            } else if (this.mListpattern == WNewsImgShowEnum.TXT) {
                iRet = WShowTypeEnum.ITEM_TXT;
            } else if (this.mListpattern == WNewsImgShowEnum.BANNER_4_1) {
                iRet = WShowTypeEnum.ITEM_ADV_BANNER;
            }else {
                iRet = WShowTypeEnum.ITEM_TXT;
            }
        } else if (this.contentType == WNewsTypeEnum.IMAGES) {
            // Image sets always use the big-image layout, whatever their pattern.
            iRet = WShowTypeEnum.ITEM_IMG_BIG;
        } else if (this.contentType == WNewsTypeEnum.VIDEO) {
            // Only the raw pattern value 5 selects the video layout; TXT_IMG gives image-text and
            // anything else gives plain text.
            if (this.mListpattern == 5) {
                iRet = WShowTypeEnum.ITEM_VIDEO;
            } else if (this.mListpattern == WNewsImgShowEnum.TXT_IMG) {
                iRet = WShowTypeEnum.ITEM_IMG_TXT;
            } else {
                iRet = WShowTypeEnum.ITEM_TXT;
            }
        } else if (this.contentType == WNewsTypeEnum.TOPIC) {
            if (this.mListpattern == WNewsImgShowEnum.BIG_IMG) {
                iRet = WShowTypeEnum.ITEM_IMG_BIG;
            } else if (this.mListpattern == WNewsImgShowEnum.TXT_IMG) {
                iRet = WShowTypeEnum.ITEM_IMG_TXT;
            } else if (this.mListpattern == WNewsImgShowEnum.BANNER_4_1) {
                iRet = WShowTypeEnum.ITEM_ADV_BANNER;
            } else {
                iRet = WShowTypeEnum.ITEM_TXT;
            }
        } else if (this.contentType == WNewsTypeEnum.LIVE) {
            // Starts from the big live layout. scene must be non-null here because its own
            // mListpattern is read; SHOW_IMG_N (5) switches to ITEM_IMG_FOUR.
            iRet = WShowTypeEnum.ITEM_LIVE_IMG_BIG;
            if (this.scene.mListpattern == WNewsLiveShowTypeEnum.SHOW_IMG_N) {
                iRet = WShowTypeEnum.ITEM_IMG_FOUR;
            }
        } else if (this.contentType == WNewsTypeEnum.OUTLINK||this.contentType == WNewsTypeEnum.OUTLINK2) {
            iRet = WShowTypeEnum.ITEM_OUTLINK;
        } else if (this.contentType == WNewsTypeEnum.SECTION) {
            iRet = WShowTypeEnum.ITEM_THEME_SECTION;
        } else {
            iRet = WShowTypeEnum.ITEM_TXT;
        }

        return iRet;
    }

    public WSceneData getScene() {
        return scene;
    }

    public void setScene(WSceneData scene) {
        this.scene = scene;
    }

    public int getFromClient() {
        return fromClient;
    }

    public void setFromClient(int fromClient) {
        this.fromClient = fromClient;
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

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
