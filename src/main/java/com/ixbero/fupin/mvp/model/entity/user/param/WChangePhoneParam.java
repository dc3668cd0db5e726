/*
 * Change-phone request. The new phone and its code come from the caller, and the user id comes
 * from AppPrefs at construction. There are no setters, so nothing can be changed afterwards.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

/**
 * The verification code is sent as nonce, as in WFindPassParam and WBindPhoneParam.
 */
public class WChangePhoneParam extends WBaseParam {

    private String phone;
    private String nonce;
    /** The signed-in user, read when the param is built. */
    private String userId;

    public WChangePhoneParam(Context context, String phone, String nonce) {
        super(context);
        userId = AppPrefs.getUserId(context);
        this.phone = phone;
        this.nonce = nonce;
    }
}
