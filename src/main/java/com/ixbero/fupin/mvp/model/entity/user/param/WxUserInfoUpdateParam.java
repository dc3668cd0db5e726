/*
 * Has no fields of its own, so only WBaseParam's context-built state is held.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxUserInfoUpdateParam extends WBaseParam {

    public WxUserInfoUpdateParam(Context context) {
        super(context);
    }
}
