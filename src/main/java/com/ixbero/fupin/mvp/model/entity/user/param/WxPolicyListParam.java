/*
 * Holds a page number fixed at construction and an optional user id. The user id stays null until
 * setUserId runs.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxPolicyListParam extends WBaseParam {

    private int pageNum;
    private String userId;

    public WxPolicyListParam(Context context, int pageNum) {
        super(context);
        this.pageNum = pageNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
