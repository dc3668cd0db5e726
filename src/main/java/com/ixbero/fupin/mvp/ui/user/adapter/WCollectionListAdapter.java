/*
 * convert binds each row from the item plus editMode and selectedItems. setEditMode redraws every
 * row, and removeSelected deletes rows from the adapter's data by id before redrawing. The adapter
 * itself never writes to selectedItems; it only reports ticks through CheckListener. The
 * listener's owner must put items into, or remove them from, the map returned by getSelectedItems,
 * or ticks are lost when rows are rebound.
 */
package com.ixbero.fupin.mvp.ui.user.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Rows of my collection: title, source and time, and the cover when the item has one. In edit
 * mode each row shows a check box; the checked items are kept in one map, keyed by item id, that
 * the fragment shares.
 */
public class WCollectionListAdapter extends BaseQuickAdapter<WNewsAllTypeData, BaseViewHolder> {

    /**
     * Told when the user ticks or unticks a row's check box.
     */
    public interface CheckListener {
        void onCheckChanged(WNewsAllTypeData data, boolean checked);
    }

    /**
     * Keyed by item id, so rows with equal ids share one tick; HashMap also accepts a null id as a
     * key.
     */
    private final HashMap<String, WNewsAllTypeData> selectedItems = new HashMap<>();
    private boolean editMode = false;
    private CheckListener checkListener;

    public WCollectionListAdapter(Context context) {
        super(R.layout.wrecycer_item_collection);
        // mContext is the base adapter's field, and convert passes it to ImageLoader.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WNewsAllTypeData item) {
        // Titles are parsed as HTML, so any markup in them is rendered rather than shown as text.
        helper.setText(R.id.list_item_title, item.getTitle() == null ? "" : Html.fromHtml(item.getTitle()));
        helper.setText(R.id.list_item_source, item.getSourceName() == null ? "" : item.getSourceName());
        // Prefers the publish time and falls back to timeStr when the publish time is empty.
        String time = !TextUtils.isEmpty(item.getPublishTimeStr()) ? item.getPublishTimeStr() : item.getTimeStr();
        helper.setText(R.id.list_item_time, time == null ? "" : time);

        ImageView cover = helper.getView(R.id.list_item_img);
        // getmCoverImg takes precedence over getCoverImg. With neither, the image view is set to
        // GONE, which frees its space.
        String coverUrl = !TextUtils.isEmpty(item.getmCoverImg()) ? item.getmCoverImg() : item.getCoverImg();
        if (TextUtils.isEmpty(coverUrl)) {
            cover.setVisibility(View.GONE);
        } else {
            cover.setVisibility(View.VISIBLE);
            ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_common_default_3_2).cornerRadius(3).scaleType(1)
                    .load(coverUrl).into(cover);
        }

        CheckBox checkBox = helper.getView(R.id.cb_collection);
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The listener is removed while the recycled box is set, so binding never reports a change.
        checkBox.setOnCheckedChangeListener(null);
        // The ticked state comes only from the map, so a recycled box never keeps the previous
        // row's state.
        checkBox.setChecked(selectedItems.containsKey(item.getId()));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // item is the final parameter captured by this binding, so the report always names
                // the row bound at that moment.
                if (checkListener != null) {
                    checkListener.onCheckChanged(item, isChecked);
                }
            }
        });
    }

    /**
     * Shows or hides the check boxes; the selection is kept.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full rebind is needed because every row's box visibility changes.
        notifyDataSetChanged();
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * The selection itself (not a copy), keyed by item id.
     */
    public HashMap<String, WNewsAllTypeData> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Drops every row whose id is a key of the given map.
     */
    public void removeSelected(HashMap<String, WNewsAllTypeData> items) {
        // Iterator.remove drops rows while walking mData without skipping any.
        Iterator<WNewsAllTypeData> iterator = mData.iterator();
        while (iterator.hasNext()) {
            WNewsAllTypeData data = iterator.next();
            // Null rows are kept. The map is only read, so clearing it is left to the caller.
            if (data != null && items.containsKey(data.getId())) {
                iterator.remove();
            }
        }
        // One full refresh after all removals rather than a notification per row.
        notifyDataSetChanged();
    }
}
