/*
 * Holds an alias string, stored exactly as given at construction, with no null or empty check.
 */
package com.ixbero.fupin.mvp.model.entity.wchannel.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxQChannelByAliasParam extends WBaseParam {

    private String alias;

    public WxQChannelByAliasParam(Context context, String alias) {
        super(context);
        this.alias = alias;
    }
}
