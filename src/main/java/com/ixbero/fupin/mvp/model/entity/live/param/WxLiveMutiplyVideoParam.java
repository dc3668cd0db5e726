/*
 * Request carrying one classify string, fixed at construction and stored as given.
 */
package com.ixbero.fupin.mvp.model.entity.live.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxLiveMutiplyVideoParam extends WBaseParam {

    private String classify;

    public WxLiveMutiplyVideoParam(Context context, String classify) {
        super(context);
        this.classify = classify;
    }
}
