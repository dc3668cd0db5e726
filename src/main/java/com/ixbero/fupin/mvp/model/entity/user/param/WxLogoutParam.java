/*
 * Adds no fields of its own and holds only what WBaseParam builds from the context.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxLogoutParam extends WBaseParam {

    public WxLogoutParam(Context context) {
        super(context);
    }
}
