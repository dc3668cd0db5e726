package com.ixbero.fupin.mvp.model.entity.live.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxAddStoreParam extends WBaseParam {

    private String contentId;

    public WxAddStoreParam(Context context, String contentId) {
        super(context);
        this.contentId = contentId;
    }
}
