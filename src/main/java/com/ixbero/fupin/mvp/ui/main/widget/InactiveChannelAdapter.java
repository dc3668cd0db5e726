/*
 * Shows the recommended channel list, each cell marked with the add icon. Its cells keep the add
 * click listener installed when the holder is created, so a tap reaches TabPickerView's add
 * listener, which moves the channel into the subscribed list.
 */
package com.ixbero.fupin.mvp.ui.main.widget;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;

import java.util.List;

class InactiveChannelAdapter extends TabPickerView.ChannelAdapter {

    InactiveChannelAdapter(TabPickerView view, List<WxChannelData> channels) {
        // The qualified super call ties this inner-class adapter to the given TabPickerView.
        view.super(channels);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChannel((ChannelViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChannelViewHolder(parent, viewType);
    }


    public ChannelViewHolder createChannelViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.wlist_item_channel, parent, false)
        );
    }

    public void bindChannel(ChannelViewHolder holder, int position) {
        // Set on every bind because holders are recycled; visibility and gravity are not touched
        // here, so they keep whatever the holder already has.
        holder.deleteFlag.setImageResource(R.mipmap.wic_add_channel);
        holder.nameView.setText(((WxChannelData) channels.get(position)).getName());
    }


}
