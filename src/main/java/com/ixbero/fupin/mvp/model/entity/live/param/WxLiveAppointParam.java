/*
 * Status is stored as given, so values other than 1 and 0 pass through unchecked.
 */
package com.ixbero.fupin.mvp.model.entity.live.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

/**
 * Books (status 1) or cancels (status 0) a live scene for this device (appid = IMEI).
 */
public class WxLiveAppointParam extends WBaseParam {

    private String appid;
    private String sceneId;
    private int status;

    public WxLiveAppointParam(Context context, String appid, String sceneId, int status) {
        super(context);
        this.appid = appid;
        this.sceneId = sceneId;
        this.status = status;
    }
}
