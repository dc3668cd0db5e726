package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WResetPassParam extends WBaseParam {

    private String newPass;

    public WResetPassParam(Context context, String newPass) {
        super(context);
        this.newPass = newPass;
    }
}
