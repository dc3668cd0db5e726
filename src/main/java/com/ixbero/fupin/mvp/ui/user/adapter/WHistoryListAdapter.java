/*
 * Binds stored reading-log records into history rows. The title is parsed as HTML, and the stored
 * millisecond timestamp is printed to the minute.
 */
package com.ixbero.fupin.mvp.ui.user.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Rows of the reading history: title, source and the time the item was read.
 */
public class WHistoryListAdapter extends BaseQuickAdapter<WxReadNewslogData, BaseViewHolder> {

    /**
     * One formatter is reused for every row instead of one being made per bind.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public WHistoryListAdapter() {
        super(R.layout.wrecycer_item_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, WxReadNewslogData item) {
        helper.setText(R.id.list_item_title, item.getTitle() == null ? "" : Html.fromHtml(item.getTitle()));
        helper.setText(R.id.list_item_source, item.getOriginal() == null ? "" : item.getOriginal());
        // A timestamp of zero or less shows no time. A positive one is read by Date as
        // milliseconds since the epoch and printed with the pattern above.
        helper.setText(R.id.list_item_time, item.getTimeStamp() > 0 ? timeFormat.format(new Date(item.getTimeStamp())) : "");
    }
}
