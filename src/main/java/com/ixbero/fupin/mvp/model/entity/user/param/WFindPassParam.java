/*
 * Parameters for resetting a password. They carry the phone, a nonce and the new password, and the
 * constructor runs the password through HashUtils.hash before storing it.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.dravator.xinhuasdk.utils.HashUtils;
import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WFindPassParam extends WBaseParam {

    private String phone;
    private String nonce;
    private String pass;

    public WFindPassParam(Context context, String phone, String nonce, String pass) {
        super(context);
        this.phone = phone;
        this.nonce = nonce;
        // the password is sent in encoded form
        this.pass = HashUtils.hash(pass);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getPass() {
        return pass;
    }

    /**
     * Stores the value as given; unlike the constructor, it does not apply HashUtils.hash.
     */
    public void setPass(String pass) {
        this.pass = pass;
    }
}
