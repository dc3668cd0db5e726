/*
 * Adds no fields, so the request carries only what WBaseParam builds from the Context.
 */
package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxHotNewsParam extends WBaseParam {

    public WxHotNewsParam(Context context) {
        super(context);
    }
}
