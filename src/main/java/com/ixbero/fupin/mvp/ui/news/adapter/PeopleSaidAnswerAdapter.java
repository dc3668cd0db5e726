/*
 * Shows one comment per row (avatar, user name, time and body text) with the body capped at six
 * lines, an expand link and a separate close button. The open/closed state is kept on each
 * WCommentItemData through its contentOpen and closeBtnVisiable flags, not on the views. Every
 * toggle writes those flags and calls notifyDataSetChanged. The next bind then rebuilds the row
 * from the flags, so a recycled row always shows its own item's state.
 */
package com.ixbero.fupin.mvp.ui.news.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.ixbero.fupin.app.util.TextViewUtils;
import com.ixbero.fupin.mvp.model.entity.comment.WCommentItemData;

public class PeopleSaidAnswerAdapter extends BaseQuickAdapter<WCommentItemData, BaseViewHolder> {

    /**
     * Used both for setMaxLines and for setExpandableText, so the collapsed height and the point
     * where the expand link appears stay the same.
     */
    private static final int MAX_CONTENT_LINES = 6;
    protected Context context;

    @Override
    protected void convert(BaseViewHolder helper, WCommentItemData item) {
        bindItem(helper, item);
    }

    public PeopleSaidAnswerAdapter(Context context) {
        super(R.layout.recycer_item_people_said_answers);
        this.context = context;
    }

    protected void bindItem(BaseViewHolder helper, final WCommentItemData item) {
        ImageView ivUserLogo = helper.getView(R.id.ivUserLogo);
        ImageLoader.newBuilder(context).circleCrop(true)
                .scaleType(1)
                .placeholder(R.mipmap.ic_center_user_head)
                .load(item.getHeadimg()).into(ivUserLogo);

        helper.<TextView>getView(R.id.tvUsername).setText(item.getUsername());
        helper.<TextView>getView(R.id.tvTime).setText(item.getTimeStr());
        final TextView tvContent = helper.getView(R.id.tvContent);
        // Reset on every bind so that a recycled row starts from the six-line limit before
        // setExpandableText applies this item's open state.
        tvContent.setMaxLines(MAX_CONTENT_LINES);
        tvContent.setText(item.getTxt());
        final TextView tvClose = helper.getView(R.id.tvContentClose);
        // Visibility is taken from the item's flag rather than left as it was, because a recycled
        // row may still show another item's close button.
        tvClose.setVisibility(item.isCloseBtnVisiable() ? View.VISIBLE : View.GONE);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared before the full refresh, so the rebind collapses the text
                // and hides this button again.
                item.setContentOpen(false);
                item.setCloseBtnVisiable(false);
                notifyDataSetChanged();
            }
        });
        // The current open state comes from the item; the listener below writes each change back
        // into the item so that the next bind agrees with what the user did.
        TextViewUtils.setExpandableText(context, tvContent,
                MAX_CONTENT_LINES,
                item.getTxt(),
                context.getResources().getString(R.string.openSaidContent),
                R.color.people_said_close_text,
                item.isContentOpen(),
                new ContentToggleListener() {
                    @Override
                    public void onExpand(View v) {
                        // The button is shown at once, and the refresh that follows rebinds it
                        // from the flag just set, so both paths give the same result.
                        tvClose.setVisibility(View.VISIBLE);
                        item.setContentOpen(true);
                        item.setCloseBtnVisiable(true);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onCollapse(View v) {
                        tvClose.setVisibility(View.GONE);
                        item.setContentOpen(false);
                        item.setCloseBtnVisiable(false);
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Callbacks that the expandable text helper fires when the user expands or collapses the body;
     * the view passed is the one that was clicked.
     */
    public interface ContentToggleListener {
        void onExpand(View view);

        void onCollapse(View view);
    }

}
