/*
 * Request to like one content item. contentId is fixed at construction, and type stays 0 until
 * setType is called.
 */
package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxAddLoveParam extends WBaseParam {

    private String contentId;
    private int type;

    public WxAddLoveParam(Context context, String contentId) {
        super(context);
        this.contentId = contentId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
