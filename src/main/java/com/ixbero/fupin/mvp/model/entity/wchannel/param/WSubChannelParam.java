/*
 * Builds a request parameter from a Context, filling appid and userId from AppPrefs once the
 * WBaseParam constructor has run.
 */
package com.ixbero.fupin.mvp.model.entity.wchannel.param;

import android.content.Context;

import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WSubChannelParam extends WBaseParam {

    private String appid;

    private String userId;

    public WSubChannelParam(Context context) {
        super(context);

        appid= AppPrefs.getImei(context);

        userId= AppPrefs.getUserId(context);
    }
}
