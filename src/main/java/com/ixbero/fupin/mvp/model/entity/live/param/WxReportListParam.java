/*
 * Paged report list for one scene, with every value fixed by the constructor.
 */
package com.ixbero.fupin.mvp.model.entity.live.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxReportListParam extends WBaseParam {

    private String sceneId;
    private int pageSize;
    private int pageNum;

    /**
     * pageSize comes before pageNum here, the reverse of WxGetCommentListParam; both are ints, so
     * a swapped call still compiles.
     */
    public WxReportListParam(Context context, String sceneId, int pageSize, int pageNum) {
        super(context);
        this.sceneId = sceneId;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }
}
