/*
 * Single-layout list of related news rows showing title, cover image, time and source. A flag icon
 * appears only when contentType equals 4. A selected position is stored and setting it refreshes
 * every row, but the binding here does not read it.
 */
package com.ixbero.fupin.mvp.ui.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;

public class WxRelativeVideoNewsAdapter extends BaseQuickAdapter<WNewsAllTypeData, BaseViewHolder> {

    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder helper, WNewsAllTypeData item) {
        bindItem(helper, item);
    }

    public WxRelativeVideoNewsAdapter() {
        super(R.layout.wx_recycer_item_relative_video_news);
    }

    protected void bindItem(BaseViewHolder helper, WNewsAllTypeData data) {
        helper.<TextView>getView(R.id.list_item_title).setText(data.getTitle());
        // Both branches set the flag's visibility, because a recycled row would otherwise keep the
        // flag state of the item it last showed.
        if (data.contentType == 4) {
            helper.<ImageView>getView(R.id.list_item_video_flag).setVisibility(View.VISIBLE);
        } else {
            helper.<ImageView>getView(R.id.list_item_video_flag).setVisibility(View.GONE);
        }
        ImageView ivLogo = helper.getView(R.id.list_item_img);
        ImageLoader.newBuilder(mContext)
                .placeholder(R.drawable.wbg_common_default_3_2)
                .scaleType(1)
                .load(data.getmCoverImg())
                .into(ivLogo);
        helper.<TextView>getView(R.id.list_item_time).setText(data.getTimeStr());
        helper.<TextView>getView(R.id.list_item_src).setText(data.getSourceName());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * A full refresh is triggered on every call, even when the value is unchanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
