package com.ixbero.fupin.mvp.model.entity.config.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WCheckUpdateParam extends WBaseParam {

    public WCheckUpdateParam(Context context) {
        super(context);
    }
}
