/*
 * One comment's public strings: username, time text, body txt and headimg.
 */
package com.ixbero.fupin.mvp.model.entity.live;

public class WxCommentData {

    public String username;
    public String timeStr;
    public String txt;
    public String headimg;
}
