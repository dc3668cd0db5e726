/*
 * Carries one comment for display: who wrote it (username, headimg), when (timeStr), its text
 * (txt) and the content it belongs to (contentId, contentType, url). Those fields are exposed
 * through getters only, while the three view-state fields are changed through setters as the list
 * is shown.
 */
package com.ixbero.fupin.mvp.model.entity.comment;

/**
 * One comment row. contentType arrives as text; showType, contentOpen and closeBtnVisiable are
 * list state set by the screens.
 */
public class WCommentItemData {

    private String id;
    private String contentId;
    private String contentType;
    private String url;
    private String username;
    private String headimg;
    private String timeStr;
    private String txt;
    /**
     * These start at their defaults (0, false, false) and change only when a screen calls the
     * setters below.
     */
    private int showType;
    private boolean contentOpen;
    private boolean closeBtnVisiable;

    public String getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getTxt() {
        return txt;
    }

    public boolean isContentOpen() {
        return contentOpen;
    }

    public boolean isCloseBtnVisiable() {
        return closeBtnVisiable;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setContentOpen(boolean contentOpen) {
        this.contentOpen = contentOpen;
    }

    public void setCloseBtnVisiable(boolean closeBtnVisiable) {
        this.closeBtnVisiable = closeBtnVisiable;
    }
}
