/*
 * Bind-phone request built in steps: phone, nonce (the verification code) and userId, each null
 * until its setter runs.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WBindPhoneParam extends WBaseParam {

    private String phone;
    private String nonce;
    private String userId;

    public WBindPhoneParam(Context context) {
        super(context);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
