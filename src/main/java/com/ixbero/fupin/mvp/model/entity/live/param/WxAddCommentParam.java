/*
 * Request that posts a comment. The constructor takes the text, the content id and the review flag
 * and adds the user id from AppPrefs; setType sets the remaining int.
 */
package com.ixbero.fupin.mvp.model.entity.live.param;

import android.content.Context;

import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

/**
 * A comment on one content item. The flag is sent as ischeck (1 = the comment waits for review), the
 * value the comment bar passes (newsDetail.ischeck == 1).
 */
public class WxAddCommentParam extends WBaseParam {
    private String content;
    private String contentId;
    private int ischeck;
    /**
     * Stays 0 until setType is called.
     */
    private int type;
    /** The signed-in user, read when the param is built. */
    private String userId;

    public WxAddCommentParam(Context context, String content, String contentId, boolean ischeck) {
        super(context);
        userId = AppPrefs.getUserId(context);
        this.content = content;
        this.contentId = contentId;
        // Turns the boolean into the int the field holds: true gives 1 and false gives 0.
        this.ischeck = ischeck ? 1 : 0;
    }

    public void setType(int type) {
        this.type = type;
    }
}
