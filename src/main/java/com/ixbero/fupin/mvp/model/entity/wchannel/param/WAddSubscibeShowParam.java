/*
 * Carries a single type string, set once at construction, on top of WBaseParam's context-built
 * state.
 */
package com.ixbero.fupin.mvp.model.entity.wchannel.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WAddSubscibeShowParam extends WBaseParam {

    private String type;

    public WAddSubscibeShowParam(Context context, String type) {
        super(context);
        this.type = type;
    }
}
