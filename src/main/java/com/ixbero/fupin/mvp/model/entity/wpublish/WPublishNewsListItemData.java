/*
 * Extends WNewsData with per-item flags and a scene, and implements MultiItemEntity so a
 * multi-type list adapter can ask each item for its view type. getItemType maps the inherited
 * mListpattern to one of five type codes.
 */
package com.ixbero.fupin.mvp.model.entity.wpublish;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixbero.fupin.mvp.model.entity.core.WNewsData;
import com.ixbero.fupin.mvp.model.entity.core.WSceneData;

public class WPublishNewsListItemData extends WNewsData implements MultiItemEntity {

    private int isComment;//0:不可评论   1：可以  2：登录可见

    private int fromClient;//0:系统1：平台

    private int isShield;//1:屏蔽 0：不屏蔽

    private int islogin;
    private WSceneData scene;

    private int ischeck;//0:不用审核  1：用审核

    private int channelType;
    /**
     * Both isEnd and position are public, so callers can change them directly as well as through
     * setPosition.
     */
    public boolean isEnd = false;
    public int position;


    /**
     * Patterns 1 and 6 share code 21 and so the same view type. Every value outside the listed
     * cases, including 0, 4 or an unknown pattern, falls through to 24. Example: mListpattern 6
     * returns 21, while 7 returns 24.
     */
    @Override
    public int getItemType() {
        /**
         1.  大图（图1），包括视频 21

         2. 	左小图又大图（图2） 22

         3. 	右小图又大图（图3） 23

         4. 	文章 24

         5. 	图集 25

         6. 	轮播图  21
         */
        switch (mListpattern) {
            case 1:
            case 6:
                return 21;
            case 2:
                return 22;
            case 3:
                return 23;
            case 5:
                return 25;

        }
        return 24;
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
