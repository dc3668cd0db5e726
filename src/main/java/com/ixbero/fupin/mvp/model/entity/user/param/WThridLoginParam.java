/*
 * Carries a third-party sign-in profile: user id, avatar, nickname, sex code, openid and login
 * way. Every value is fixed at construction and never changed.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WThridLoginParam extends WBaseParam {

    private String userId;
    private String headimg;
    private String nickname;
    /**
     * Stored as the caller's int code with no range check.
     */
    private int sex;
    private String openid;
    private String loginway;

    public WThridLoginParam(Context context, String userId, String headimg, String nickname, int sex, String openid, String loginway) {
        super(context);
        this.userId = userId;
        this.headimg = headimg;
        this.nickname = nickname;
        this.sex = sex;
        this.openid = openid;
        this.loginway = loginway;
    }
}
