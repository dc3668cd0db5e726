/*
 * Shows category names in a list with one row highlighted: red text on white with a visible marker
 * for the selected row, and black text on a transparent background for the others. The highlight
 * follows selectedPosition, which the caller sets with setSelectedPosition. That call redraws
 * every row so the old highlight is cleared. Every item must be a WClassifyData, because convert
 * casts without checking.
 */
package com.ixbero.fupin.mvp.ui.wpublish.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.model.entity.wpublish.WClassifyData;

public class WPublishClassifyAdapter extends BaseQuickAdapter {
    /**
     * -1 matches no adapter position, so no row is highlighted until a position is set.
     */
    private int selectedPosition=-1;

    public WPublishClassifyAdapter(Context context) {
        super( R.layout.wrecycer_item_pub_classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
            bindClassify(helper, (WClassifyData) item);
    }

    protected void bindClassify(BaseViewHolder helper, WClassifyData item){
        TextView tv_name=helper.getView(R.id.item_name);
            tv_name.setText(item.getName());
        View view_currflag=helper.getView(R.id.view_curr_flag);
        // Compares the holder's adapter position, so the highlight stays on the right row when
        // holders are recycled.
        if (helper.getAdapterPosition()==selectedPosition){
            view_currflag.setVisibility(View.VISIBLE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.wx_main_red_txt_color));
            tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else{
            view_currflag.setVisibility(View.GONE);
            tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.all_transparent));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full redraw is needed because both the newly selected row and the previously selected
        // row change style.
        notifyDataSetChanged();
    }
}
