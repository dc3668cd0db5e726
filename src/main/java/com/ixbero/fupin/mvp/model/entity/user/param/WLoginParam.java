/*
 * Login request built in steps. appid, phone, password and saltPass are each set by their own
 * setter and stay null until then.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WLoginParam extends WBaseParam {

    private String appid;
    private String phone;
    private String password;
    /**
     * A field separate from password; setting one never fills the other.
     */
    private String saltPass;

    public WLoginParam(Context context) {
        super(context);
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSaltPass(String saltPass) {
        this.saltPass = saltPass;
    }
}
