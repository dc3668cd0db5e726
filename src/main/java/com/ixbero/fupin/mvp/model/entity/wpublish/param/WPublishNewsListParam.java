/*
 * Pairs an account id with a page number, which is named pageNo here rather than pageNum. Both are
 * fixed at construction and never checked.
 */
package com.ixbero.fupin.mvp.model.entity.wpublish.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WPublishNewsListParam extends WBaseParam {

    private String accountId;
    private int pageNo;

    public WPublishNewsListParam(Context context, String accountId, int pageNo) {
        super(context);
        this.accountId = accountId;
        this.pageNo = pageNo;
    }
}
