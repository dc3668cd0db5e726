/*
 * Password change request built in steps. userId, oldPass, newPass and saltPass each have their
 * own setter and stay null until it runs.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WModifyPwdParam extends WBaseParam {

    private String userId;
    private String oldPass;
    private String newPass;
    /**
     * Separate from oldPass and newPass, and none of the setters fills another field.
     */
    private String saltPass;

    public WModifyPwdParam(Context context) {
        super(context);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOldPass(String oldPass) {
        this.oldPass = oldPass;
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }

    public void setSaltPass(String saltPass) {
        this.saltPass = saltPass;
    }
}
