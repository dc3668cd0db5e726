/*
 * Binds push messages into rows with a title and a publish time string. A null value in either
 * becomes empty text.
 */
package com.ixbero.fupin.mvp.ui.user.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.model.entity.user.WPushMessageData;

/**
 * Rows of the push message list: the pushed item's title and its time.
 */
public class WPushListAdapter extends BaseQuickAdapter<WPushMessageData, BaseViewHolder> {

    public WPushListAdapter(Context context) {
        super(R.layout.wrecycler_item_push_message);
        // The context is stored on the base adapter's field so that rows can use it once they are
        // bound.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WPushMessageData item) {
        helper.setText(R.id.tv_push_title, item.getTitle() == null ? "" : item.getTitle());
        helper.setText(R.id.tv_push_time, item.getPublishTimeStr() == null ? "" : item.getPublishTimeStr());
    }
}
