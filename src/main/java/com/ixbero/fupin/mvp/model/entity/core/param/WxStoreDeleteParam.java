/*
 * Builds a delete request for collection entries. The caller passes ids, and the constructor adds
 * the user id from AppPrefs.
 */
package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

/**
 * Deletes collection entries; ids is one id or several joined with commas.
 */
public class WxStoreDeleteParam extends WBaseParam {

    private String ids;
    /** The signed-in user, read when the param is built. */
    private String userId;

    public WxStoreDeleteParam(Context context, String ids) {
        super(context);
        // Read once here, so a sign-out after construction is not seen by this object.
        userId = AppPrefs.getUserId(context);
        this.ids = ids;
    }
}
