/*
 * Read-only push message holding an id, url, exId, an int content type, a title and publish time
 * text.
 */
package com.ixbero.fupin.mvp.model.entity.user;

/**
 * A received push message; exId is the scene id of a live item.
 */
public class WPushMessageData {

    private String id;
    private String url;
    private String exId;
    /**
     * Kept exactly as received; this class does not map it to anything.
     */
    private int contentType;
    private String title;
    private String publishTimeStr;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getExId() {
        return exId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }
}
