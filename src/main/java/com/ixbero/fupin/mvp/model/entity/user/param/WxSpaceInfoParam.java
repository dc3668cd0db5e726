/*
 * Adds nothing to WBaseParam; it holds only the state built from the context.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxSpaceInfoParam extends WBaseParam {

    public WxSpaceInfoParam(Context context) {
        super(context);
    }
}
