/*
 * Lists the alternative video lines of a live stream and marks the one that is playing. Each row
 * shows a cover, a title and a playing label that is visible only when the row's adapter position
 * equals selectedPosition. Tapping a row that has a media URL records its position, stamps it into
 * the item through setVideoLineItemId and posts the item on the default EventBus for subscribers
 * to switch playback. A row with no URL shows a toast instead. Other code reads or resets the
 * selection through the getter and setter.
 */
package com.ixbero.fupin.mvp.ui.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.ixbero.fupin.mvp.model.entity.live.WxLiveData;

import org.simple.eventbus.EventBus;

public class WxLiveMultiLinesAdapter extends BaseQuickAdapter<WxLiveData, BaseViewHolder> {

    /**
     * -1 matches no row, so no playing label shows until a tap or a call to setSelectedPosition.
     */
    private int selectedPosition = -1;

    /**
     * i is the row layout resource id handed to BaseQuickAdapter.
     */
    public WxLiveMultiLinesAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder helper, WxLiveData item) {
        bindItem(helper, item);
    }

    protected void bindItem(final BaseViewHolder helper, final WxLiveData data) {
        if (data != null) {
            RelativeLayout rlVideoImageLayout = helper.getView(R.id.rlVideoImageLayout);
            ImageView ivCoverImage = helper.getView(R.id.ivCoverImage);
            TextView tv_video_playing = helper.getView(R.id.tv_video_playing);
            TextView tvTitle = helper.getView(R.id.tvTitle);
            ImageLoader.newBuilder(mContext).load(data.getliveCoverImg()).placeholder(R.drawable.wbg_common_default_16_9_rect)
                    .scaleType(1).into(ivCoverImage);

            tvTitle.setText(data.getContent());

            if (helper.getAdapterPosition() == selectedPosition) {
                tv_video_playing.setVisibility(View.VISIBLE);
            } else {
                tv_video_playing.setVisibility(View.GONE);
            }

            // A fresh listener is set on every bind and replaces the one left on a recycled view,
            // capturing this row's data and holder.
            rlVideoImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(data.getMedialUrl())) {
                        ToastUtils.show(mContext.getResources().getString(R.string.tips_empty_video_url));
                    } else {
                        // The position is read at click time rather than at bind time. The tap
                        // does not refresh the list, so the label moves only after
                        // setSelectedPosition or some other rebind.
                        selectedPosition = helper.getAdapterPosition();
                        data.setVideoLineItemId(selectedPosition);
                        EventBus.getDefault().post(data);
                    }
                }
            });
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so the label follows the new value: setSelectedPosition(2) shows it
        // only on row 2, and -1 hides it everywhere.
        notifyDataSetChanged();
    }

}
