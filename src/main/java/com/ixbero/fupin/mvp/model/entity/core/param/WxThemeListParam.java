/*
 * Request parameters for one page of a theme's album sub-page, adding a content id and a page
 * number to the base parameters built from the Context.
 */
package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

/**
 * 描述：新闻专题专辑栏目子页面
 */

public class WxThemeListParam extends WBaseParam {

    private String contentId;
    /**
     * The only constructor overwrites the initial 1 with its argument.
     */
    private int pageNum = 1;

    public WxThemeListParam(Context context, String contentId,int pageNum) {
        super(context);
        this.contentId = contentId;
        this.pageNum = pageNum;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
