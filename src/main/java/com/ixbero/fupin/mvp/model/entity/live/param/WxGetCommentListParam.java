/*
 * Paged comment list request for one content item, with every value fixed by the constructor.
 */
package com.ixbero.fupin.mvp.model.entity.live.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxGetCommentListParam extends WBaseParam {

    private String contentId;
    private int pageNum;
    private int pageSize;

    /**
     * pageNum comes before pageSize here, the reverse of WxReportListParam; both are ints, so a
     * swapped call still compiles.
     */
    public WxGetCommentListParam(Context context, String contentId, int pageNum, int pageSize) {
        super(context);
        this.contentId = contentId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
