/*
 * Names one publishing account by id, fixed at construction, on top of WBaseParam's context-built
 * state.
 */
package com.ixbero.fupin.mvp.model.entity.wpublish.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WPublishSubscribeParam extends WBaseParam {

    private String accountId;

    public WPublishSubscribeParam(Context context, String accountId) {
        super(context);
        this.accountId = accountId;
    }
}
