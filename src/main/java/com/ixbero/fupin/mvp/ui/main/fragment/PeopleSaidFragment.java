/*
 * Shows a channel news list whose items carry a read time, a visit count and a comment count,
 * reusing ChannelNewsFragment's loading. createAdapter hands the adapter three maps keyed by
 * content id; showPvRead fills those maps from a read-count result and then redraws the list.
 * Banners go into a list header capped at five entries. Item clicks open the news detail route
 * with a people-said flag.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WxCycleBannerData;
import com.ixbero.fupin.mvp.model.entity.core.WxPvReadData;
import com.ixbero.fupin.mvp.model.entity.core.WxPvReadResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.ui.main.adapter.PeopleSaidAdapter;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class PeopleSaidFragment extends ChannelNewsFragment {

    /**
     * Visit and comment counts keyed by content id, filled by showPvRead and handed to the adapter
     * in createAdapter. They are cleared only on refresh, so later pages add to them.
     */
    protected HashMap<String, Integer> visitCounts = new HashMap<>();
    protected HashMap<String, Integer> commentCounts = new HashMap<>();


    public static PeopleSaidFragment newInstance2(WxChannelData data) {
        PeopleSaidFragment fragment = new PeopleSaidFragment();
        Bundle args = new Bundle();
        args.putSerializable("KEY_TAB_ITEMS", data);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected BaseQuickAdapter createAdapter() {
        // Assigns the inherited adapter field as well as returning it, because
        // createItemDecoration and the show methods cast that field to PeopleSaidAdapter and so
        // assume this has already run.
        adapter = new PeopleSaidAdapter(context);
        ((PeopleSaidAdapter) adapter).setCustomTimes(contentTimeStrings);
        ((PeopleSaidAdapter) adapter).setVisitCounts(visitCounts);
        ((PeopleSaidAdapter) adapter).setCommentCounts(commentCounts);
        return adapter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Same loading as a channel list: banners first, then the topic pages and their read counts.
        super.initData(savedInstanceState);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ListDividerDecoration.Builder(context)
                .visibilityProvider((PeopleSaidAdapter) adapter)
                .colorResId(R.color.wx_listitem_line_hard_list)
                .showLastDivider()
                .build();
    }


    @Override
    public void showBanners(List<WxCycleBannerData> bannerData) {
        // Null or empty banners remove the header and switch the adapter's header flag off; the
        // same adapter is the divider decoration's visibility provider.
        if (bannerData == null || bannerData.size() == 0) {
            adapter.removeHeaderView(headerView);
            ((PeopleSaidAdapter) adapter).setHeaderEnabled(false);
        } else {
            emptyLayout.setVisibility(View.GONE);
            ((PeopleSaidAdapter) adapter).setHeaderEnabled(true);
            // The header is added only once, so repeated banner loads don't stack duplicate
            // headers.
            if (adapter.getHeaderLayoutCount() == 0) {
                adapter.addHeaderView(headerView);
            }
            List<WxCycleBannerData> limitData = bannerData;
            // At most five banners are shown: a list of 8 becomes subList(0, 5), a view over the
            // first five.
            if (bannerData.size() > 5) {
                limitData = bannerData.subList(0, 5);
            }
            headerView.showBanners(limitData);

        }
    }



    @Override
    public void showPvRead(WxPvReadResult pvReadResult, String aliasId) {
        List<WxPvReadData> dataList = pvReadResult.getData();
        // An empty or missing result leaves the existing counts untouched, even on refresh.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // On refresh the old entries are dropped. On a later page, new ids are merged in and a
        // repeated id overwrites its earlier values.
        if (isRefresh) {
            contentTimeStrings.clear();
            visitCounts.clear();
            commentCounts.clear();
        }
        for(WxPvReadData data : dataList) {
            // Entries without a content id are skipped, since every map is keyed by it.
            if (data == null || data.getContentId() == null) {
                continue;
            }
            contentTimeStrings.put(data.getContentId(), data.getTimeStr());
            visitCounts.put(data.getContentId(), data.getVisitCount());
            commentCounts.put(data.getContentId(), data.getCommentCount());
        }
        adapter.notifyDataSetChanged();
        Timber.i("Tovin 新闻PV接口及数据成功了");
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks within 500 ms of the last accepted one are ignored. With an accepted click at
        // 1000, a click at 1300 is dropped (300) and one at 1600 opens again (600).
        if(System.currentTimeMillis() - lastItemClickTime > 500) {
            lastItemClickTime = System.currentTimeMillis();
            WNewsAllTypeData data = (WNewsAllTypeData)adapter.getItem(position);
            // Items of contentType 100 open no detail screen.
            if (data == null || data.contentType == 100) {
                return;
            }
            ARouter.getInstance().build("/news/mainNewsDetailActivity")
                    .withString("contentId", data.getId())
                    .withString("url", data.getUrl())
                    .withBoolean("isPeopleSaid", true)
                    .navigation(context);
        }
    }
}
