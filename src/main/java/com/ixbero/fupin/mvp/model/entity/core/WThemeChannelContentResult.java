/*
 * Response for a theme channel's content: extends the base result without a type argument and
 * carries the channel's albums in datalist, which is null until set.
 */
package com.ixbero.fupin.mvp.model.entity.core;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

import java.util.List;

public class WThemeChannelContentResult extends WBaseResult {
    private List<WSubThemeData> datalist;

    public List<WSubThemeData> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<WSubThemeData> datalist) {
        this.datalist = datalist;
    }
}
