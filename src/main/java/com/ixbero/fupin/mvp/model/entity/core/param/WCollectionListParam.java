/*
 * Paged request for a user's collection list. Each field has its own setter and is set after
 * construction; there are no getters.
 */
package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WCollectionListParam extends WBaseParam {

    private String appid;
    private String userId;
    /**
     * type, pageSize and pageNum stay 0 until their setters run, and the object keeps 0 unless a
     * caller sets them.
     */
    private int type;
    private int pageSize;
    private int pageNum;

    public WCollectionListParam(Context context) {
        super(context);
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
