/*
 * Carries one channel id, fixed at construction and not checked, on top of WBaseParam's
 * context-built state.
 */
package com.ixbero.fupin.mvp.model.entity.wchannel.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WSaveSubscibeParam extends WBaseParam {

    private String channelId;

    public WSaveSubscibeParam(Context context, String channelId) {
        super(context);
        this.channelId = channelId;
    }
}
