/*
 * Request parameters for one page of the comment list; pageNum is 0 until setPageNum sets it.
 */
package com.ixbero.fupin.mvp.model.entity.comment.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WMyCommentParam extends WBaseParam {

    private int pageNum;

    public WMyCommentParam(Context context) {
        super(context);
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
