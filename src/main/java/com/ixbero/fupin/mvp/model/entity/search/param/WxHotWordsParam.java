/*
 * Request parameters for fetching hot search words; on top of the base parameters built from a
 * Context, it carries a page size that stays 10 unless set.
 */
package com.ixbero.fupin.mvp.model.entity.search.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxHotWordsParam extends WBaseParam {

    private int pageSize = 10;

    public WxHotWordsParam(Context context) {
        super(context);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
