/*
 * Shows each subscribed account as a circular logo with the account name beneath it. The list is
 * handed to the constructor and bound item by item through convert, which hands off to the
 * protected bindRecommendItem. Image loads use the base adapter's mContext, which this class never
 * assigns itself.
 */
package com.ixbero.fupin.mvp.ui.wpublish.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;

import java.util.List;

public class WPublishRecommendAdapter extends BaseQuickAdapter<WAccountDetailData, BaseViewHolder> {

    /**
     * The list may be null, as annotated, and is passed straight to the base adapter along with
     * the fixed item layout.
     */
    public WPublishRecommendAdapter(@Nullable List<WAccountDetailData> data) {
        super(R.layout.wrecycer_item_pub_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WAccountDetailData accountDetail) {
        bindRecommendItem(holder, accountDetail);
    }

    protected void bindRecommendItem(BaseViewHolder holder, WAccountDetailData accountDetail) {
        //公众号头像
        ImageView ivPublishIcon = holder.getView(R.id.ivPublishIcon);
        // The placeholder shows until the logo loads, and the image is cropped to a circle.
        ImageLoader.newBuilder(mContext)
                .placeholder(R.mipmap.wic_default_small_img)
                .circleCrop(true)
                .load(accountDetail.getLogo())
                .scaleType(1)
                .into(ivPublishIcon);

        //公众号名称
        TextView tvPublishName = holder.getView(R.id.tvPublishName);
        tvPublishName.setText(accountDetail.getName());
    }


}
