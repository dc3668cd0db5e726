/*
 * Holds a pid string, stored exactly as given at construction, with no null or empty check.
 */
package com.ixbero.fupin.mvp.model.entity.wchannel.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxQChannelByPidParam extends WBaseParam {

    private String pid;

    public WxQChannelByPidParam(Context context, String pid) {
        super(context);
        this.pid = pid;
    }
}
