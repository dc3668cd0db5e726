/*
 * Adds a section-header row to the shared news list adapter. Rows of view type 11 show a channel
 * name and a "more" link, and that link routes to the theme sub-list screen with the channel's id
 * and name. All other view types fall through to the parent's binding. As an item-offset provider
 * it gives every row the same half-dp spacing.
 */
package com.ixbero.fupin.mvp.ui.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.view.decoration.RecyclerDecorationHelper;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.ui.main.adapter.WNewsListAdapter;

public class WThemeListAdapter extends WNewsListAdapter implements RecyclerDecorationHelper.ItemOffsetProvider {

    @Override
    protected void convert(BaseViewHolder helper, WNewsAllTypeData item) {
        bindItem(helper, item);
    }

    @Override
    protected void bindItem(BaseViewHolder helper, final WNewsAllTypeData data) {
        // Type 11 is the one mapped to view_theme_section in the constructor. Any other type,
        // including those the parent registers, goes through super.bindItem.
        switch (helper.getItemViewType()) {
            case 11:
                bindSectionHeader(helper, data);
                // The header row's accessibility description is the same channel name shown in its
                // title.
                helper.itemView.setContentDescription(data.getChannelName());
                break;
            default:
                super.bindItem(helper, data);
                break;
        }
    }


    private void bindSectionHeader(BaseViewHolder helper, final WNewsAllTypeData data) {
        TextView tvTitle = helper.getView(R.id.tv_theme_section_title);
        TextView tvMore = helper.getView(R.id.tv_theme_section_more);
        tvTitle.setText(data.getChannelName());
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the channel id and name under the keys the sub-list screen reads, and
                // sets KEY_FROM_THEME to true. The data object is captured final, so the route
                // uses the item bound when the listener was set.
                ARouter.getInstance().build("/news/WThemeSonListActivity")
                        .withString("KEY_THEMES_SON_ID", data.getChannelId())
                        .withString("KEY_THEMES_SON_NAME", data.getChannelName())
                        .withBoolean("KEY_FROM_THEME", true).navigation();
            }
        });
    }

    public WThemeListAdapter(Context context) {
        super(context);
        // Maps type 11 to the section layout. bindItem's switch relies on this same number, so
        // both places must change together.
        addItemType(11, R.layout.view_theme_section);
    }

    @Override
    public int getItemOffset(int position, RecyclerView parent) {
        // Every position gets the same offset: 0.5 dp converted to pixels and cut toward zero by
        // the int cast, so any result below 1 px becomes 0.
        return (int) ScreenUtils.dpToPx(mContext, 0.5f);
    }
}
