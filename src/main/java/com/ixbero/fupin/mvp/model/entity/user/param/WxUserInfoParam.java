/*
 * Declares no fields and holds only what WBaseParam sets up from the context.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxUserInfoParam extends WBaseParam {

    public WxUserInfoParam(Context context) {
        super(context);
    }
}
