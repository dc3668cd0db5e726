/*
 * Adapter for the sub-topics listed inside a topic; each row uses the theme section layout and
 * shows only the item's channel name.
 */
package com.ixbero.fupin.mvp.ui.main.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;

/**
 * 专题下包含的专题
 */
public class WHomeThemeItemAdapter extends BaseQuickAdapter<WNewsAllTypeData, BaseViewHolder> {

    public WHomeThemeItemAdapter() {
        super(R.layout.wlist_item_home_theme_section);
    }

    @Override
    protected void convert(BaseViewHolder helper, WNewsAllTypeData item) {
        bindItem(helper, item);
    }


    /**
     * convert delegates here, so overriding this method changes how every row is bound.
     */
    protected void bindItem(BaseViewHolder helper, WNewsAllTypeData item) {
        TextView tvSectionName = helper.getView(R.id.tv_theme_section_name);
        helper.setText(R.id.tv_theme_section_name, item.getChannelName());
    }
}
