package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

/**
 * Related articles of one article; pageSize is how many are asked for.
 */
public class WxNewsRelativeParam extends WBaseParam {

    private String contentId;
    private int pageSize;

    public WxNewsRelativeParam(Context context, String contentId, int pageSize) {
        super(context);
        this.contentId = contentId;
        this.pageSize = pageSize;
    }
}
