/*
 * Pairs a new password with the signed-in user's id. AppPrefs supplies the id from the context
 * once, in the constructor, and it is never refreshed.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WResetPassParam extends WBaseParam {

    private String newPass;
    /** The signed-in user, read when the param is built. */
    private String userId;

    public WResetPassParam(Context context, String newPass) {
        super(context);
        userId = AppPrefs.getUserId(context);
        this.newPass = newPass;
    }
}
