/*
 * Bundles an integer count with a list of channel data records, each read and written through
 * plain getters and setters.
 */
package com.ixbero.fupin.holder;

import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;

import java.util.List;

/**
 * wrapper for channel data.
 */
public class ChannelHolder {

    /**
     * Set on its own, so nothing keeps it equal to the size of channels.
     */
    private int count;

    private List<WxChannelData> channels;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<WxChannelData> getChannels() {
        return channels;
    }

    public void setChannels(List<WxChannelData> channels) {
        this.channels = channels;
    }
}
