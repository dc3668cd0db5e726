/*
 * Both values are fixed by the constructor and have no setters, so each further page needs a new
 * param object.
 */
package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

/**
 * Related articles of one article, a page at a time (pageNum from 1).
 */
public class WxNewsRelativeParam extends WBaseParam {

    private String contentId;
    private int pageNum;

    public WxNewsRelativeParam(Context context, String contentId, int pageNum) {
        super(context);
        this.contentId = contentId;
        this.pageNum = pageNum;
    }
}
