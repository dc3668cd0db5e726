/*
 * Adds no fields of its own; only the WBaseParam data from the Context goes with it.
 */
package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxPvAddParam extends WBaseParam {

    public WxPvAddParam(Context context) {
        super(context);
    }
}
