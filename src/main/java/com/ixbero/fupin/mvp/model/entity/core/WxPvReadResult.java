/*
 * Read-count response whose list is held in result; getData is overridden to return result, so
 * callers using the base getData receive this list.
 */
package com.ixbero.fupin.mvp.model.entity.core;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

import java.util.List;

public class WxPvReadResult extends WBaseResult<List<WxPvReadData>> {

    private List<WxPvReadData> result;

    public List<WxPvReadData> getResult() {
        return result;
    }

    public void setResult(List<WxPvReadData> result) {
        this.result = result;
    }

    @Override
    public List<WxPvReadData> getData() {
        return getResult();
    }
}
