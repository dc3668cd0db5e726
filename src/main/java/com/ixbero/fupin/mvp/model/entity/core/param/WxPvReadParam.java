/*
 * Request parameters for a read-count query: the base parameters built from the Context plus
 * contentIds, a single string sent as the constructor or setter gives it.
 */
package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxPvReadParam extends WBaseParam {

    private String contentIds;

    public WxPvReadParam(Context context, String contentIds) {
        super(context);
        this.contentIds = contentIds;
    }

    public String getContentIds() {
        return contentIds;
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }
}
