/*
 * Logout request naming the appid and the user id. Both are set by setters after construction and
 * stay null until called.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WLogoutParam extends WBaseParam {

    private String appid;
    private String userId;

    public WLogoutParam(Context context) {
        super(context);
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
