/*
 * Binds the subscribed channel list into grid cells, styling each cell from the channel's fixed
 * flag and from the edit mode of the shared adapter base. The cell's click listener is swapped on
 * every bind: in edit mode taps go to the remove listener, otherwise to the add listener, and
 * TabPickerView supplies both.
 */
package com.ixbero.fupin.mvp.ui.main.widget;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;

import java.util.List;

class ActiveChannelAdapter extends TabPickerView.ChannelAdapter {

    ActiveChannelAdapter(TabPickerView view, List<WxChannelData> channels) {
        // The qualified super call is needed because ChannelAdapter is an inner class of
        // TabPickerView and must be tied to an enclosing instance, whose labels and current index
        // it uses.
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
        WxChannelData channel = (WxChannelData) channels.get(position);
        holder.nameView.setText(channel.getName());
        // Activated state selects the second colour of the holder's ColorStateList, so fixed
        // channels draw in the red text colour and the rest in black.
        if (channel.isFixed()) {
            holder.nameView.setActivated(true);
        } else {
            holder.nameView.setActivated(false);
        }
        // Fixed channels never show the delete mark; while editing they also lose the frame
        // background.
        if (isEditMode()) {
            if (channel.isFixed()) {
                holder.frameLayout.setBackground(null);
                holder.deleteFlag.setVisibility(View.GONE);
                holder.nameView.setGravity(Gravity.CENTER);
            } else {
                holder.deleteFlag.setImageResource(R.mipmap.wic_delete_channel);
                holder.frameLayout.setBackgroundResource(R.drawable.wshape_dynamic_channel);
                holder.deleteFlag.setVisibility(View.VISIBLE);
                holder.nameView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
            holder.frameLayout.setOnClickListener(getRemoveClickListener());
        } else {
            holder.deleteFlag.setVisibility(View.GONE);
            holder.nameView.setGravity(Gravity.CENTER);
            holder.frameLayout.setBackgroundResource(R.drawable.wshape_dynamic_channel);
            holder.frameLayout.setOnClickListener(getAddClickListener());
        }
        // Runs last, so a hook set on the adapter can override any of the styling above.
        if (bindListener != null) {
            bindListener.accept(holder);
        }
    }


}
