/*
 * Asks for a verification code for one phone. The phone is set through setPhone after construction
 * and is null until then.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WGetVerifyCodeParam extends WBaseParam {

    private String phone;

    public WGetVerifyCodeParam(Context context) {
        super(context);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
