/*
 * Adds no fields of its own; it only passes the Context to the WBaseParam constructor.
 */
package com.ixbero.fupin.mvp.model.entity.wchannel.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxAllChannelParam extends WBaseParam {

    public WxAllChannelParam(Context context) {
        super(context);
    }

}
