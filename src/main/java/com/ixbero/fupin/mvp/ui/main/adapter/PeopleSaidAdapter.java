/*
 * Adapter for news cards showing a title, an intro, a time, a visit count and a comment count.
 * Optional maps keyed by item id can override the item's own time, visit and comment values.
 * Callers install the maps through the setters and bindItem reads them on every bind.
 * addCommentCount bumps an existing entry and refreshes the list. It also gives
 * RecyclerDecorationHelper a 5dp spacing per row, which drops to 0 for the first row while
 * headerEnabled is on.
 */
package com.ixbero.fupin.mvp.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.view.decoration.RecyclerDecorationHelper;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.ixbero.fupin.mvp.model.entity.core.WNewsData;

import java.util.HashMap;

public class PeopleSaidAdapter extends BaseQuickAdapter<WNewsData, BaseViewHolder>
        implements RecyclerDecorationHelper.ItemOffsetProvider {

    /**
     * Starts as an empty map, whereas customTimes and visitCounts stay null until set; bindItem
     * null-checks all three before looking up an id.
     */
    private HashMap<String, Integer> commentCounts = new HashMap<>();

    private HashMap<String, String> customTimes;
    private HashMap<String, Integer> visitCounts;

    private boolean headerEnabled;

    public PeopleSaidAdapter(Context mContext) {
        super(R.layout.recycer_item_fupin_said);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, WNewsData item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, WNewsData item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(Html.fromHtml(item.getTitle()));

        String description = item.getDescription();
        if (!TextUtils.isEmpty(description)) {
            // A non-empty description gets four tab characters in front as an indent; a null
            // description is shown as empty text.
            description = "\t\t\t\t" + description;
        }
        TextView tv_intro = helper.getView(R.id.tv_intro);
        tv_intro.setText(Html.fromHtml(description == null ? "" : description));

        String timeStr = item.getTimeStr();
        String customTime = timeStr;
        // The override applies only when the map contains this item's id; otherwise the item's own
        // time string is shown.
        if (customTimes != null && customTimes.containsKey(item.getId())) {
            customTime = customTimes.get(item.getId());
        }

        helper.setText(R.id.tv_time, customTime);

        int visitCount = item.getVisitCount();
        if (visitCounts != null && visitCounts.containsKey(item.getId())) {
            // An id mapped to null shows 0 rather than the item's count, e.g. visitCounts {"a":
            // null} makes item "a" show 0.
            visitCount = visitCounts.get(item.getId()) == null ? 0 : visitCounts.get(item.getId());
        }
        // The number is turned into a string and inserted into the people_said_pv resource format.
        helper.setText(R.id.tv_pv, String.format(mContext.getString(R.string.people_said_pv),
                visitCount + ""));

        int comment_count = item.getCommentCount();
        if (commentCounts != null && commentCounts.containsKey(item.getId())) {
            comment_count = commentCounts.get(item.getId()) == null ? 0 : commentCounts.get(item.getId());
        }
        helper.setText(R.id.tv_comment_count, String.format(mContext.getString(R.string.people_said_comment_size),
                comment_count + ""));
    }

    public void setCommentCounts(HashMap<String, Integer> commentCounts) {
        this.commentCounts = commentCounts;
    }

    public HashMap<String, String> getCustomTimes() {
        return customTimes;
    }

    public void setCustomTimes(HashMap<String, String> hashMap) {
        this.customTimes = hashMap;
    }

    public HashMap<String, Integer> getVisitCounts() {
        return visitCounts;
    }

    public void setVisitCounts(HashMap<String, Integer> visitCounts) {
        this.visitCounts = visitCounts;
    }

    /**
     * Only ids already present in commentCounts are updated, e.g. a stored 3 plus count 2 becomes
     * 5 and a stored null plus 2 becomes 2. An empty or unknown id returns false and does not
     * refresh the list.
     */
    public boolean addCommentCount(String id, int count) {
        boolean result = false;
        if (!TextUtils.isEmpty(id) && commentCounts.containsKey(id)) {
            commentCounts.put(id, (commentCounts.get(id) == null ? 0 : commentCounts.get(id)) + count);
            notifyDataSetChanged();
            result = true;
        }
        return result;
    }

    @Override
    public int getItemOffset(int position, RecyclerView recyclerView) {
        if (!headerEnabled) {
            return (int) ScreenUtils.dpToPx(mContext, 5);
        } else {
            if (position == 0) {
                return 0;
            }
        }
        return (int) ScreenUtils.dpToPx(mContext, 5);
    }

    public boolean isHeaderEnabled() {
        return headerEnabled;
    }

    public void setHeaderEnabled(boolean headerEnabled) {
        // Refreshes the whole list so the changed first-row offset is applied.
        this.headerEnabled = headerEnabled;
        notifyDataSetChanged();
    }
}
