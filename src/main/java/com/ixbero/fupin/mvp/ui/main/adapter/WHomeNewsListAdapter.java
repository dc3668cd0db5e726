/*
 * Adapter for the home-page news list. It keeps WNewsListAdapter's row binding unchanged and adds
 * spacing for RecyclerDecorationHelper: 0.5dp per row, except 0 for position 0 while headerEnabled
 * is on.
 */
package com.ixbero.fupin.mvp.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.view.decoration.RecyclerDecorationHelper;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;

/**
 * 首页新闻列表
 */
public class WHomeNewsListAdapter extends WNewsListAdapter implements RecyclerDecorationHelper.ItemOffsetProvider {

    private boolean headerEnabled;

    public WHomeNewsListAdapter(Context mContext) {
        super(mContext);
    }


    @Override
    protected void bindItem(BaseViewHolder helper, WNewsAllTypeData item) {
        // Delegates unchanged, so rows bind the same way as in WNewsListAdapter.
        super.bindItem(helper, item);
    }

    @Override
    public int getItemOffset(int position, RecyclerView recyclerView) {
        if (!headerEnabled) {
            // The int cast truncates; if dpToPx gives 0.75 at density 1.5, the offset becomes 0
            // pixels.
            return (int) ScreenUtils.dpToPx(mContext, 0.5f);
        } else {
            if (position == 0) {
                return 0;
            }
        }
        return (int) ScreenUtils.dpToPx(mContext, 0.5f);
    }


    public boolean isHeaderEnabled() {
        return headerEnabled;
    }

    /**
     * Refreshes the whole list so the first row's new offset takes effect.
     */
    public void setHeaderEnabled(boolean headerEnabled) {
        this.headerEnabled = headerEnabled;
        notifyDataSetChanged();
    }
}
