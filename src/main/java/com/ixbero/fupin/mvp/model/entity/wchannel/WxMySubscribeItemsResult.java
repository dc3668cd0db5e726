/*
 * Carries two lists of channels on top of WBaseResult, split into yesList and noList; both fields
 * are public and also reachable through accessors.
 */
package com.ixbero.fupin.mvp.model.entity.wchannel;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

import java.util.List;

public class WxMySubscribeItemsResult extends WBaseResult {

    public List<WxChannelData> yesList;
    public List<WxChannelData> noList;

    public List<WxChannelData> getYesList() {
        return yesList;
    }

    public void setYesList(List<WxChannelData> yesList) {
        this.yesList = yesList;
    }

    public List<WxChannelData> getNoList() {
        return noList;
    }

    public void setNoList(List<WxChannelData> noList) {
        this.noList = noList;
    }
}
