/*
 * A ConvenientBanner page holder in which each page shows a grid of recommended accounts.
 * createView inflates the page, sets up a four-column grid and attaches a click handler. UpdateUI
 * then adds a page's items and attaches the adapter. Tapping an account opens the detail screen
 * through ARouter, with the account passed as a parcelable extra under the key WX_KEY_PUB_INFO.
 */
package com.ixbero.fupin.mvp.ui.wpublish.banner;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.ui.wpublish.adapter.WPublishRecommendAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerHolder implements Holder<List<WAccountDetailData>> {
    private RecyclerView recyclerView;
    private WPublishRecommendAdapter adapter;
    private List<WAccountDetailData> data = new ArrayList();

    @Override
    public View createView(Context context) {
        // With a null root, the layout params of the XML root are not resolved against a parent
        // here; the banner attaches the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.witem_pub_recommend, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Four columns per row, so for example eight accounts fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new WPublishRecommendAdapter(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click reads from the holder's own data list, the list the adapter was built
                // with, and a null entry ends the click without navigating.
                if (data == null || data.get(position) == null) {
                    return;
                }
                WAccountDetailData wPublishData = data.get(position);
                ARouter.getInstance().build("/wpublish/WPublishDetailActivity")
                        .withParcelable("WX_KEY_PUB_INFO", wPublishData)
                        .navigation();
            }
        });
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, List<WAccountDetailData> items) {
        // addData appends, so binding the same holder again adds items after the earlier ones.
        // createView must run first, because it creates the adapter and the RecyclerView.
        adapter.addData(items);
        // The adapter is attached on every bind, after the new items have been added to it.
        recyclerView.setAdapter(adapter);
    }
}
