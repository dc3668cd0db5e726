package com.ixbero.fupin.mvp.model.entity.live.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

/**
 * Names one content id, fixed at construction, in addition to the WBaseParam data.
 */
public class WxOnlineViewersParam extends WBaseParam {

    private String contentId;

    public WxOnlineViewersParam(Context context, String contentId) {
        super(context);
        this.contentId = contentId;
    }
}
