/*
 * Live detail request built in steps: construct it, then set appid, userId and contentId. Any
 * setter that is not called leaves its field null.
 */
package com.ixbero.fupin.mvp.model.entity.live.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxLiveDetailParam extends WBaseParam {

    private String appid;
    private String userId;
    private String contentId;

    public WxLiveDetailParam(Context context) {
        super(context);
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
