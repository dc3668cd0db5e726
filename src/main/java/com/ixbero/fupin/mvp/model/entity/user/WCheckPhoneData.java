/*
 * Result of a phone-number check, carrying an isReg flag set at construction; it extends the raw
 * WBaseResult type.
 */
package com.ixbero.fupin.mvp.model.entity.user;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

public class WCheckPhoneData extends WBaseResult {
    public WCheckPhoneData(int isReg) {
        this.isReg = isReg;
    }
    private int isReg;

    public int getIsReg() {
        return isReg;
    }

    public void setIsReg(int isReg) {
        this.isReg = isReg;
    }
}
