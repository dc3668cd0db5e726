/*
 * Has no fields of its own; everything it holds comes from WBaseParam's constructor.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxMsgReadParam extends WBaseParam {

    public WxMsgReadParam(Context context) {
        super(context);
    }
}
