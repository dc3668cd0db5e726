/*
 * Gathers a new policy entry (user id, title, content, address and phone) through setters after an
 * empty construction. Each value stays null until its setter runs. Setters may run in any order or
 * more than once, and the last value wins.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxPolicyAddParam extends WBaseParam {

    private String userId;
    private String title;
    private String content;
    private String address;
    private String tel;

    public WxPolicyAddParam(Context context) {
        super(context);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
