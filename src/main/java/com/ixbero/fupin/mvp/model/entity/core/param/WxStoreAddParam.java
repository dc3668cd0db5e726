/*
 * Carries nothing beyond what WBaseParam builds from the Context.
 */
package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxStoreAddParam extends WBaseParam {

    public WxStoreAddParam(Context context) {
        super(context);
    }
}
