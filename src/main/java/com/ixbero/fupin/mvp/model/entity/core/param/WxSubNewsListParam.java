/*
 * Request for the sub-news list of one channel, with the channelId fixed by the constructor.
 */
package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxSubNewsListParam extends WBaseParam {

    private String channelId;

    public WxSubNewsListParam(Context context, String channelId) {
        super(context);
        this.channelId = channelId;
    }
}
