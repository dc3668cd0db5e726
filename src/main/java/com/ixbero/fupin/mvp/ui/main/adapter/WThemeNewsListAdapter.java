/*
 * Adds a section-header row type, view type 11, to the news list adapter. Its title is the item's
 * channel name, and its "more" link opens a sub-list screen for that channel through ARouter.
 * Every other view type is bound by the parent. The class also gives a decoration helper the same
 * small offset for every item.
 */
package com.ixbero.fupin.mvp.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.view.decoration.RecyclerDecorationHelper;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;

public class WThemeNewsListAdapter extends WNewsListAdapter implements RecyclerDecorationHelper.ItemOffsetProvider {


    public WThemeNewsListAdapter(Context context) {
        super(context);
        // Registers view type 11 with its section layout so holders of that type can be created.
        this.addItemType(11, R.layout.view_theme_news_section);

    }

    @Override
    protected void convert(BaseViewHolder helper, WNewsAllTypeData item) {
        // Routes every row through bindItem so the type 11 branch below is applied.
        bindItem(helper, item);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, WNewsAllTypeData item) {

        switch (holder.getItemViewType()) {
            case 11:
                bindThemeSection(holder, item);
                // Gives the header row its channel name as an accessibility description.
                holder.itemView.setContentDescription(item.getChannelName());
                break;
            default:
                super.bindItem(holder, item);
        }
    }

    private void bindThemeSection(BaseViewHolder holder, final WNewsAllTypeData item) {
        TextView tv_theme_section_title = holder.getView(R.id.tv_theme_section_title);
        TextView tv_theme_section_more = holder.getView(R.id.tv_theme_section_more);
        tv_theme_section_title.setText(item.getChannelName());

        tv_theme_section_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route path and the extra keys must match what the target screen reads, or it
                // opens without the channel.
                Postcard postcard = ARouter.getInstance().build("/news/WThemeSonListActivity");
                postcard.withString("KEY_THEMES_SON_ID", item.getChannelId())
                        .withString("KEY_THEMES_SON_NAME", item.getChannelName())
                        .navigation();
            }
        });
    }

    @Override
    public int getItemOffset(int position, RecyclerView parent) {
        // Every position gets 0.5 dp in pixels, truncated by the cast, so at 3x density 1.5
        // becomes 1 px.
        return (int) ScreenUtils.dpToPx(mContext, 0.5f);
    }
}
