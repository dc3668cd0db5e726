/*
 * Adapts a push payload to the PushItem2 contract. The title is passed through, description
 * becomes the content, articleType is reported as the news type, and contentType 1 marks a news
 * notification. Image display is always off: there is no image URL, no big picture and no multi
 * layout.
 */
package com.ixbero.fupin.mvp.model.entity.push;

import com.dravator.xinhuasdk.push.PushItem2;

public class PushItem extends PushItem2 {
    public String contentid;
    public String title;
    public String description;
    public int articleType;
    public int contentType;
    public String url;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        // A missing description yields an empty string instead of null.
        return description == null ? "" : description;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public boolean isShowBigPictrue() {
        return false;
    }

    @Override
    public boolean isMulti() {
        return false;
    }

    /**
     * 是否是新闻推送
     */
    @Override
    public boolean isNewsNotification() {
        return contentType == 1;
    }

    @Override
    public int getNewsType() {
        return articleType;
    }

    @Override
    public boolean isShowGetuiDialog() {
        return true;
    }
}
