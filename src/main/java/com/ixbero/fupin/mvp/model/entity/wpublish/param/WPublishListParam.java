/*
 * Holds an optional keyword set after construction. If setKeyword never runs, the field stays null
 * beside WBaseParam's context-built state.
 */
package com.ixbero.fupin.mvp.model.entity.wpublish.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WPublishListParam extends WBaseParam {

    private String keyword;

    public WPublishListParam(Context context) {
        super(context);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
