/*
 * Fixed at construction: the constructor sets all three ids and there are no setters.
 */
package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

/**
 * Article detail request: the device IMEI (appid), the user id and the article id.
 */
public class WxNewsDetailParam extends WBaseParam {

    private String appid;
    private String userId;
    private String contentId;

    /**
     * Arguments are stored exactly as given. Nothing checks them, so a null id stays null.
     */
    public WxNewsDetailParam(Context context, String appid, String userId, String contentId) {
        super(context);
        this.appid = appid;
        this.userId = userId;
        this.contentId = contentId;
    }
}
