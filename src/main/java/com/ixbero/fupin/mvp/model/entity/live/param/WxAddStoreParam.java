/*
 * Request to add one content item to the signed-in user's collection. contentId comes from the
 * caller and userId comes from AppPrefs when the object is built.
 */
package com.ixbero.fupin.mvp.model.entity.live.param;

import android.content.Context;

import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxAddStoreParam extends WBaseParam {

    private String contentId;
    /** The signed-in user, read when the param is built. */
    private String userId;

    public WxAddStoreParam(Context context, String contentId) {
        super(context);
        userId = AppPrefs.getUserId(context);
        this.contentId = contentId;
    }
}
