/*
 * Registration response carrying a user id and an invite code, both read-only.
 */
package com.ixbero.fupin.mvp.model.entity.user;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

public class WRegisterData extends WBaseResult {

    private String userId;
    private String inviteCode;

    public String getUserId() {
        return userId;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
