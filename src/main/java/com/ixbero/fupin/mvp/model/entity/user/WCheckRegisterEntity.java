/*
 * Payload of a registration check: a single isRegister flag that defaults to 0.
 */
package com.ixbero.fupin.mvp.model.entity.user;

public class WCheckRegisterEntity {
    int isRegister=0;

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }
}
