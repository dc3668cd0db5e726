/*
 * Request for a channel's carousel. channelId stays null until setChannelId runs, so set it before
 * the param is used.
 */
package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxCycleBannerParam extends WBaseParam {

    private String channelId;

    public WxCycleBannerParam(Context context) {
        super(context);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
