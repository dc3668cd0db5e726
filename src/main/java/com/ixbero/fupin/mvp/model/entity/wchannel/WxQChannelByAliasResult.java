/*
 * Wraps a single WxChannelData in a WBaseResult subtype; the public channel field stays null until
 * set.
 */
package com.ixbero.fupin.mvp.model.entity.wchannel;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

public class WxQChannelByAliasResult extends WBaseResult{

    public WxChannelData channel;

    public WxChannelData getChannel() {
        return channel;
    }

    public void setChannel(WxChannelData channel) {
        this.channel = channel;
    }


}
