/*
 * Login response: the base result plus the user id, read through getUserId.
 */
package com.ixbero.fupin.mvp.model.entity.user;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

public class WLoginData extends WBaseResult {

    private String userId;

    public String getUserId() {
        return userId;
    }
}
