/*
 * Holds a page number as a String, unlike the int page numbers in the sibling params, so callers
 * pass it as text.
 */
package com.ixbero.fupin.mvp.model.entity.wpublish.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WPublishMySubscribeParam extends WBaseParam {

    private String pageNum;

    public WPublishMySubscribeParam(Context context, String pageNum) {
        super(context);
        this.pageNum = pageNum;
    }
}
