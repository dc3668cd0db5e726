/*
 * Binds history strings into a two-column list, alternating left and right cells by adapter
 * position, and caps how many entries are shown.
 */
package com.ixbero.fupin.mvp.ui.search.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class WxSearchHisAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    
    int maxCount = 4;
    
    public WxSearchHisAdapter( int maxCount) {
        super(R.layout.wx_search_histroy_item);
        this.maxCount = maxCount;
    }
    
    @Override
    public void convert(BaseViewHolder helper, String item) {
        bindHistoryItem(helper,item);
    }
    
    /**
     * Each branch sets both the divider visibility and the margin, so a recycled holder never
     * keeps the other column's look. Example: position 3 is a right cell, so it hides the divider
     * and gets a 15dp start margin.
     */
    public void bindHistoryItem(BaseViewHolder helper, String item) {
        TextView wordLeft = helper.getView(R.id.tv_word_left);
        wordLeft.setText(item);
        // 左列的项显示竖分隔线
        View vline = helper.getView(R.id.line_vertical_divider);
        int position = helper.getAdapterPosition();
        boolean odd = (position % 2 == 0);
        vline.setVisibility(odd ? View.VISIBLE : View.GONE);
        // 右列的项左边偏移15dp
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) wordLeft.getLayoutParams();
        lp.setMarginStart(position % 2 == 1 ? DensityUtil.dp2px(15.0F) : 0);
        // The layout params were changed in place, so a new layout pass is requested for the
        // margin to take effect.
        wordLeft.requestLayout();
    }
    
    @Override
    public int getItemCount() {
        // Example: 6 entries with maxCount 4 show 4, and null data shows 0.
        int count = mData == null ? 0 : mData.size();
        count = count >= maxCount ? maxCount : count;
        return count;
    }
}
