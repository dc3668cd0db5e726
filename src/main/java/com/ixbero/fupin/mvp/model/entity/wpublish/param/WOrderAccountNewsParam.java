/*
 * Holds one page number as an int, fixed at construction; nothing checks that it is positive.
 */
package com.ixbero.fupin.mvp.model.entity.wpublish.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WOrderAccountNewsParam extends WBaseParam {

    private int pageNum;

    public WOrderAccountNewsParam(Context context, int pageNum) {
        super(context);
        this.pageNum = pageNum;
    }
}
