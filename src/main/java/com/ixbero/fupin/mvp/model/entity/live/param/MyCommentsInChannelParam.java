package com.ixbero.fupin.mvp.model.entity.live.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class MyCommentsInChannelParam extends WBaseParam {

    private String channelId;
    private int pageNum;

    public MyCommentsInChannelParam(Context context, String channelId, int pageNum) {
        super(context);
        this.channelId = channelId;
        this.pageNum = pageNum;
    }
}
