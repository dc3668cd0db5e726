/*
 * Shows chat comments in a list. Each WxCommentData fills one wx_item_chat_comment row with the
 * name, time and text, and loads the avatar into ivUserIcon.
 */
package com.ixbero.fupin.mvp.ui.live.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.ixbero.fupin.mvp.model.entity.live.WxCommentData;

public class WxLiveCommentAdapter extends BaseQuickAdapter<WxCommentData, BaseViewHolder> {

    public WxLiveCommentAdapter(Context mContext) {
        super(R.layout.wx_item_chat_comment);
        // The given context is stored in the inherited mContext field, which bindComment uses to
        // start image loads.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, WxCommentData item) {
        bindComment(helper, item);
    }

    protected void bindComment(BaseViewHolder helper, WxCommentData item) {
        // A null item skips all binding, so the row keeps whatever a recycled holder showed
        // before.
        if (item != null) {
            helper.setText(R.id.tvName, item.username);
            helper.setText(R.id.tvTime, item.timeStr);
            helper.setText(R.id.tvContent, item.txt);
            // The default head image is shown while the avatar loads, and the loaded image fades
            // in over it.
            ImageLoader.newBuilder(mContext).load(item.headimg).crossFade(true).placeholder(R.mipmap.ic_center_user_head)
                    .into(helper.getView(R.id.ivUserIcon));
        }
    }

}
