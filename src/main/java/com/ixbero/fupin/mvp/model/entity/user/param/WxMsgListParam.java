/*
 * Declares no fields, so it holds only WBaseParam's context-built state.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxMsgListParam extends WBaseParam {

    public WxMsgListParam(Context context) {
        super(context);
    }
}
