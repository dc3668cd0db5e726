/*
 * Paged news list request that can filter by channel or keyword, with every field set through a
 * setter after construction.
 */
package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxNewsListParam extends WBaseParam {

    private String channelId;
    private String keyword;
    /**
     * An int count passed through unchanged, and 0 until set.
     */
    private int absWordCnt;
    /**
     * pageNo and pageNum are separate fields with separate setters, and neither setter touches the
     * other.
     */
    private int pageNo;
    private int pageNum;

    public WxNewsListParam(Context context) {
        super(context);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setAbsWordCnt(int absWordCnt) {
        this.absWordCnt = absWordCnt;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
