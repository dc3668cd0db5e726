/*
 * Request parameters for the update check. The version code is read from the Context once, at
 * construction, and a later app update does not change an existing object.
 */
package com.ixbero.fupin.mvp.model.entity.config.param;

import android.content.Context;

import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

/**
 * Sends the installed app's version code, against which the server tells whether a newer one exists.
 */
public class WCheckUpdateParam extends WBaseParam {

    private int versionCode;

    public WCheckUpdateParam(Context context) {
        super(context);
        versionCode = ScreenUtils.getVersionCode(context);
    }
}
