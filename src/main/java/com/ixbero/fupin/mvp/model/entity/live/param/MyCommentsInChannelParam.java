/*
 * Request for the signed-in user's comments in one channel, one page at a time. The caller
 * supplies the channel and page, and the constructor takes the user id from AppPrefs.
 */
package com.ixbero.fupin.mvp.model.entity.live.param;

import android.content.Context;

import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class MyCommentsInChannelParam extends WBaseParam {

    private String channelId;
    private int pageNum;
    /** The signed-in user, read when the param is built. */
    private String userId;

    public MyCommentsInChannelParam(Context context, String channelId, int pageNum) {
        super(context);
        userId = AppPrefs.getUserId(context);
        this.channelId = channelId;
        // Stored as given; nothing checks it against zero or negative values.
        this.pageNum = pageNum;
    }
}
