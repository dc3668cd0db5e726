/*
 * User info request. userId stays null unless setUserId is called, unlike the params that read it
 * from AppPrefs themselves.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WGetUserInfoParam extends WBaseParam {

    private String userId;

    public WGetUserInfoParam(Context context) {
        super(context);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
