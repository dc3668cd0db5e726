/*
 * Binds hard-news rows and keeps their like buttons in step with a liked-id set shared with the
 * caller. convert reads that set and an optional map of newer comment counts. A tap on an unliked
 * row goes to the PraiseListener, and the caller reports the outcome through markPraised, which
 * updates the set and redraws. A set must be supplied with setPraisedIds before markPraised can
 * record anything.
 */
package com.ixbero.fupin.mvp.ui.whard.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.model.entity.core.WxHardFirstData;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Rows of the policy (hard-news) list: title, time, read and comment counts, and a like button
 * that shows whether the item's id is in the liked ids.
 */
public class WHardListAdapter extends BaseQuickAdapter<WxHardFirstData, BaseViewHolder> {

    /**
     * Told when the like button of a row not yet liked is tapped.
     */
    public interface PraiseListener {
        void onPraiseClick(WxHardFirstData data);
    }

    private PraiseListener praiseListener;
    /**
     * Content id to comment count; a row without an entry shows the item's own count.
     */
    private HashMap<String, Integer> commentCounts;
    /**
     * Ids of the liked items; the set is shared with the caller.
     */
    private HashSet<String> praisedIds;

    public WHardListAdapter(Context context) {
        super(R.layout.recycler_item_hard_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WxHardFirstData item) {
        helper.setText(R.id.tv_title, item.getTitle() == null ? "" : Html.fromHtml(item.getTitle()));
        helper.setText(R.id.tv_time, item.getTimeStr() == null ? "" : item.getTimeStr());
        helper.setText(R.id.tv_read_count, String.format(mContext.getString(R.string.hard_read_count),
                String.valueOf(item.getVisitCount())));

        // A map entry wins over the item's own count. For example, an item carrying 3 comments
        // whose id maps to 5 shows 5; with no map or no entry, it shows 3.
        int commentCount = item.getCommentCount();
        if (commentCounts != null && commentCounts.get(item.getId()) != null) {
            commentCount = commentCounts.get(item.getId());
        }
        helper.setText(R.id.tv_comment_count, String.format(mContext.getString(R.string.hard_comment_count),
                String.valueOf(commentCount)));

        // The label and the selected state come from the set at bind time. The click handler
        // checks the set again at tap time, so a like recorded after this bind is still honoured.
        final boolean praised = isPraised(item.getId());
        TextView tvPraise = helper.getView(R.id.tv_praise);
        tvPraise.setSelected(praised);
        tvPraise.setText(praised ? R.string.hard_praised : R.string.hard_praise);
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A like is sent once: a liked row's button does nothing.
                if (!isPraised(item.getId()) && praiseListener != null) {
                    praiseListener.onPraiseClick(item);
                }
            }
        });
    }

    private boolean isPraised(String id) {
        // Until setPraisedIds is called, every row shows as not liked and every tap reaches the
        // listener.
        return praisedIds != null && id != null && praisedIds.contains(id);
    }

    public void setPraiseListener(PraiseListener praiseListener) {
        this.praiseListener = praiseListener;
    }

    public void setCommentCounts(HashMap<String, Integer> commentCounts) {
        this.commentCounts = commentCounts;
    }

    public void setPraisedIds(HashSet<String> praisedIds) {
        this.praisedIds = praisedIds;
    }

    /**
     * Adds the id to (or removes it from) the liked ids and redraws the rows. An empty id changes
     * nothing.
     */
    public void markPraised(String id, boolean praised) {
        // Ignored until a set has been supplied, since this only changes that set. The caller sees
        // the change too, because the set is shared.
        if (id == null || id.length() == 0 || praisedIds == null) {
            return;
        }
        if (praised) {
            praisedIds.add(id);
        } else {
            praisedIds.remove(id);
        }
        // Every row is rebound, since the position of the id is not looked up.
        notifyDataSetChanged();
    }
}
