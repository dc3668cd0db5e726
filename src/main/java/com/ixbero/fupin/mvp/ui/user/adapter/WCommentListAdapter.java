/*
 * Binds one comment per row into a shared layout: a round avatar loaded from the item's image
 * address, the writer's name or an anonymous label, then the time and the text. Missing values are
 * shown as empty text.
 */
package com.ixbero.fupin.mvp.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.ixbero.fupin.mvp.model.entity.comment.WCommentItemData;

/**
 * Rows of a comment list (1 comments of a news item, 2 my comments, 3 people-said answers): the
 * writer's avatar and name, the time and the text; the rows look the same for every list.
 */
public class WCommentListAdapter extends BaseQuickAdapter<WCommentItemData, BaseViewHolder> {

    public WCommentListAdapter(Context context, int showType) {
        super(R.layout.wrecycer_item_comment);
        // convert reads mContext for the anonymous label and the image loader, so it is set here
        // from the caller's context.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WCommentItemData item) {
        ImageView head = helper.getView(R.id.iv_comment_head);
        ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_comment_head).circleCrop(true)
                .load(item.getHeadimg()).into(head);
        // A null or empty username shows the comment_anonymous string rather than a blank name.
        helper.setText(R.id.tv_comment_name, TextUtils.isEmpty(item.getUsername())
                ? mContext.getString(R.string.comment_anonymous) : item.getUsername());
        helper.setText(R.id.tv_comment_time, item.getTimeStr() == null ? "" : item.getTimeStr());
        helper.setText(R.id.tv_comment_content, item.getTxt() == null ? "" : item.getTxt());
    }
}
