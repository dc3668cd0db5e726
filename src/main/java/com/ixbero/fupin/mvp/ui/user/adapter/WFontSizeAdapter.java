/*
 * Lists font sizes from the given data and marks one of them as chosen. setSelectedPosition stores
 * an index and redraws every row, and convert compares each row's index with it to toggle the
 * selected state and the check mark.
 */
package com.ixbero.fupin.mvp.ui.user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.model.entity.user.WxFontSizeData;

import java.util.List;

/**
 * Rows of the font size picker: the size's name, and a check mark on the selected row.
 */
public class WFontSizeAdapter extends BaseQuickAdapter<WxFontSizeData, BaseViewHolder> {

    /**
     * The selected row; -1 when none is.
     */
    private int selectedPosition = -1;

    public WFontSizeAdapter(List<WxFontSizeData> data) {
        super(R.layout.wrecycler_item_font_size, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WxFontSizeData item) {
        helper.setText(R.id.tv_font_size, item.getFontSizeValue());
        // The row's index is found with indexOf, so it is the first index whose item equals this
        // one. With selectedPosition at -1, no row matches.
        boolean selected = getData().indexOf(item) == selectedPosition;
        helper.getView(R.id.tv_font_size).setSelected(selected);
        // INVISIBLE rather than GONE keeps the mark's space in the layout while it is hidden.
        helper.getView(R.id.iv_font_selected).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Moves the check mark to the row and redraws the rows.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
