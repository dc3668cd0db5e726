/*
 * Request parameters that add no fields of their own to what WBaseParam builds from the Context.
 */
package com.ixbero.fupin.mvp.model.entity.core;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxNewsAskBarParam extends WBaseParam {

    public WxNewsAskBarParam(Context context) {
        super(context);
    }
}
