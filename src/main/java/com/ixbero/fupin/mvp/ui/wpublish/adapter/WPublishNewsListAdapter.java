/*
 * Fills one row of the publish news feed from a WFupinAcountNewsData item. The row shows a rounded
 * cover image, the title, an optional round author logo, the channel name and the time text. The
 * base adapter calls convert, which hands off to the protected bindNewsItem, so a subclass can
 * replace the row binding while keeping the same entry point. Tapping the account block builds a
 * WAccountDetailData holding only the channel id and opens the account detail screen through
 * ARouter, passing that object as a parcelable.
 */
package com.ixbero.fupin.mvp.ui.wpublish.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WFupinAcountNewsData;

public class WPublishNewsListAdapter extends BaseQuickAdapter<WFupinAcountNewsData, BaseViewHolder> {

    /**
     * The row layout is fixed here, and the given context is stored in the base adapter's
     * mContext. Every image load in bindNewsItem uses that context.
     */
    public WPublishNewsListAdapter(Context mContext) {
        super(R.layout.wrecycer_item_pub_news);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, final WFupinAcountNewsData news) {
        bindNewsItem(holder, news);
    }

    protected void bindNewsItem(BaseViewHolder holder, final WFupinAcountNewsData news) {
        //封面图片
        ImageView ivImg = holder.getView(R.id.iv_img);
        // The cover falls back to the logo when the cover URL is null or empty, since
        // TextUtils.isEmpty covers both. For example, a cover of "" with a non-empty logo loads
        // the logo into the cover slot.
        ImageLoader.newBuilder(mContext)
                .placeholder(R.drawable.wbg_common_default_1_1)
                .cornerRadius(3)
                .scaleType(1)
                .load(TextUtils.isEmpty(news.getmCoverImg()) ? news.getLogo() : news.getmCoverImg())
                .into(ivImg);
        //标题
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(news.getTitle());
        //作者头像
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        // The avatar is hidden when there is no logo. The other branch sets VISIBLE explicitly
        // because holders are recycled, so an icon hidden for one item would otherwise stay hidden
        // for the next item bound to that row.
        if (TextUtils.isEmpty(news.getLogo())) {
            iv_icon.setVisibility(View.GONE);
        } else {
            iv_icon.setVisibility(View.VISIBLE);
            ImageLoader.newBuilder(mContext)
                    .circleCrop(true)
                    .scaleType(1)
                    .load(news.getLogo())
                    .into(iv_icon);
        }
        //作者名称
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(news.getChannelName());
        //新闻时间
        TextView tvTime = holder.getView(R.id.tv_time);
        tvTime.setText(news.getTimeStr());

        // A new listener is set on every bind and replaces the one left on a recycled row, so it
        // always captures this item's news. The detail object carries only the channel id; its
        // other fields keep their defaults.
        holder.getView(R.id.rl_account_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WAccountDetailData accountDetail = new WAccountDetailData();
                accountDetail.setId(news.getChannelId());
                ARouter.getInstance()
                    .build("/wpublish/WPublishDetailActivity")
                    .withParcelable("WX_KEY_PUB_INFO", accountDetail)
                    .navigation();
            }
        });
    }
}
