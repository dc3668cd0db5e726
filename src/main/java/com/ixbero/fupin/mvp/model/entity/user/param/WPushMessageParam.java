/*
 * Asks for one page of push messages. Only the page number is carried, and it is fixed at
 * construction.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WPushMessageParam extends WBaseParam {

    private int pageNum;

    public WPushMessageParam(Context context, int pageNum) {
        super(context);
        this.pageNum = pageNum;
    }
}
