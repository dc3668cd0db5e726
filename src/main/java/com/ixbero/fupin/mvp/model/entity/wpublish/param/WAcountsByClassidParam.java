/*
 * Holds a classify value and a keyword, each set through its own setter after construction and
 * null until then. Neither value is checked or trimmed.
 */
package com.ixbero.fupin.mvp.model.entity.wpublish.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WAcountsByClassidParam extends WBaseParam {

    private String classify;
    private String keyword;

    public WAcountsByClassidParam(Context context) {
        super(context);
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
