/*
 * Names one policy entry by an id that is fixed at construction, alongside WBaseParam's
 * context-built state.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxPolicyDetailParam extends WBaseParam {

    private String id;

    public WxPolicyDetailParam(Context context, String id) {
        super(context);
        this.id = id;
    }
}
