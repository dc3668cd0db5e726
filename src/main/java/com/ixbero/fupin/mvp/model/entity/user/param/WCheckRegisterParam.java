/*
 * Holds a single phone number set by the constructor, with no setter.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WCheckRegisterParam extends WBaseParam {

    private String phone;

    public WCheckRegisterParam(Context context, String phone) {
        super(context);
        this.phone = phone;
    }
}
