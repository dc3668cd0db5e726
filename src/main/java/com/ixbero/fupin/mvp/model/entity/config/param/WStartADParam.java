/*
 * Start-advert request parameters; adds nothing to WBaseParam, so only the inherited site id goes
 * out.
 */
package com.ixbero.fupin.mvp.model.entity.config.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WStartADParam extends WBaseParam {

    public WStartADParam(Context context) {
        super(context);
    }
}
