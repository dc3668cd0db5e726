/*
 * Fills each row from a WxPolicyFirstLineData. The title, content and time string each go into
 * their own text view, and a null value becomes empty text.
 */
package com.ixbero.fupin.mvp.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.model.entity.user.WxPolicyFirstLineData;

/**
 * Rows of the policy question / first-line exchange list: title, the start of the text and the
 * time.
 */
public class WPolicyAdapter extends BaseQuickAdapter<WxPolicyFirstLineData, BaseViewHolder> {

    /**
     * No data is passed in; the rows are supplied later through the base adapter.
     */
    public WPolicyAdapter() {
        super(R.layout.wx_item_policy_first_line);
    }

    @Override
    protected void convert(BaseViewHolder helper, WxPolicyFirstLineData item) {
        helper.setText(R.id.tv_policy_title, item.getTitle() == null ? "" : item.getTitle());
        helper.setText(R.id.tv_policy_content, item.getContent() == null ? "" : item.getContent());
        helper.setText(R.id.tv_policy_time, item.getTimeStr() == null ? "" : item.getTimeStr());
    }
}
