package com.ixbero.fupin.mvp.model.entity.user;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

/**
 * Narrows getData to WCheckRegisterEntity so callers need no cast.
 */
public class WCheckRegisterResult extends WBaseResult {
    protected WCheckRegisterEntity data;

    @Override
    public WCheckRegisterEntity getData() {
        return data;
    }

    public void setData(WCheckRegisterEntity data) {
        this.data = data;
    }
}
