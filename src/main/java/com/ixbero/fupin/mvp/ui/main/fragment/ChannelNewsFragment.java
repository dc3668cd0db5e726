/*
 * Shows one channel's news, with a banner header above the paged list. Loading is chained:
 * initData and onRefresh request banners, then showCycleBanners stores them and requests the news
 * page. showNewsList then applies the banners on a refresh, applies the page, and requests
 * page-view data for early pages. showPvRead fills two maps that were handed to the adapter in
 * createAdapter, so changing the maps and notifying the adapter updates the rows without passing
 * new data. Load-more skips the banner step and requests news directly.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.ixbero.fupin.mvp.factory.ChannelNewsPresenter;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WxCycleBannerData;
import com.ixbero.fupin.mvp.model.entity.core.WxPvReadData;
import com.ixbero.fupin.mvp.model.entity.core.WxPvReadResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.ui.main.adapter.WHomeNewsListAdapter;
import com.ixbero.fupin.mvp.ui.main.adapter.WNewsListAdapter;
import com.ixbero.fupin.mvp.ui.main.widget.WRecyclerViewHeader;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/***
 * 频道新闻列表
 */
public class ChannelNewsFragment extends BaseNewsListFragment {
    /**
     * Bundle key under which newInstance stores the serialized channel for initBundle to read
     * back.
     */
    protected static final String TAB_ITEMS_KEY = "KEY_TAB_ITEMS";

    /**
     * Latest banners from showCycleBanners, held until showNewsList applies them on a refresh.
     */
    protected List<WxCycleBannerData> banners;

    protected WxChannelData channel;

    /**
     * Set from the channel in initBundle, and used both as the request id and as the video play
     * tag.
     */
    protected String channelId="";

    /**
     * Maps content id to time string from the page-view data; the adapter holds this same map.
     */
    protected HashMap<String, String> contentTimeStrings = new HashMap<>();

    /**
     * Maps content id to page-view record, filled only for ids found in the contentIds string
     * given to showPvRead.
     */
    protected HashMap<String, WxPvReadData> activityDataMap = new HashMap<>();

    public static ChannelNewsFragment newInstance(WxChannelData channel) {
        ChannelNewsFragment fragment = new ChannelNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAB_ITEMS_KEY, channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Assigns the field as well as returning it. The maps passed here are the same objects
        // that showPvRead later changes.
        adapter = new WHomeNewsListAdapter(context);
        ((WNewsListAdapter)adapter).setTimeOverrides(contentTimeStrings);
        ((WNewsListAdapter)adapter).setActivityDataMap(activityDataMap);
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // The cast relies on adapter already holding the WHomeNewsListAdapter built in
        // createAdapter.
        return new ListDividerDecoration.Builder(context)
                .visibilityProvider((WHomeNewsListAdapter) adapter)
                .colorResId(R.color.listitem_line)
                .showLastDivider()
                .build();
    }

    @Override
    protected void initBundle(Bundle arguments) {
        super.initBundle(arguments);
        if (arguments != null) {
            channel = (WxChannelData) arguments.getSerializable(TAB_ITEMS_KEY);
            if (channel != null) {
                channelId = channel.getId();
            }
        }
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        // showBanners adds and removes this one header instance.
        headerView = new WRecyclerViewHeader(context);
        headerView.configureBanner((int) ScreenUtils.dpToPx(context, 3.0F), 0.944f);

        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only banners are requested here; the first news page follows from showCycleBanners.
        presenter.loadBanners(channelId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.loadBanners(channelId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load-more requests news for the current pageIndex directly and leaves the banners as
        // they are.
        presenter.loadChannelNews(channel.getJsonPath(), channelId, pageIndex);
    }

    @Override
    public void showNewsList(List<WNewsAllTypeData> newsList) {
        if (isRefresh) {
            // Banners are applied only on a refresh, so the header stays fixed while more pages
            // load.
            showBanners(banners);
        }
        applyNewsPage(newsList);
        // Page-view data is requested only for the early pages; for example, pageIndex 5 asks for
        // it and pageIndex 6 does not.
        if (pageIndex <= 5) {
            ((ChannelNewsPresenter) presenter).markPvRead(newsList);
        }
    }

    @Override
    public void showPvRead(WxPvReadResult result, String contentIds) {
        super.showPvRead(result, contentIds);
        List<WxPvReadData> datas = result.getData();
        // Null or empty data leaves the maps and rows unchanged. On a refresh the old entries are
        // cleared first, so ids from the previous list do not linger.
        if (datas != null && datas.size() != 0) {
            if (isRefresh) {
                contentTimeStrings.clear();
                activityDataMap.clear();
            }
            for (WxPvReadData item : datas) {
                if (item == null || item.getContentId() == null) {
                    continue;
                }
                contentTimeStrings.put(item.getContentId(), item.getTimeStr());
                // Every item with an id gets a time string, but it gets an activity record only
                // when contentIds is non-empty and contains its id.
                if (TextUtils.isEmpty(contentIds)) {
                    continue;
                }
                // The match is a substring search in the contentIds string, not a comparison
                // against separate ids.
                if (contentIds.contains(item.getContentId())) {
                    activityDataMap.put(item.getContentId(), item);
                }
            }
            // Rebinds every row, since the map changes can affect any of them.
            adapter.notifyDataSetChanged();
            Timber.i("Tovi 新闻PV接口及数据成功了");
        }
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public void showCycleBanners(List<WxCycleBannerData> banners) {
        this.banners = banners;
        // Each banner response triggers the news request, which continues the refresh chain.
        presenter.loadChannelNews(channel.getJsonPath(), channelId, pageIndex);
    }

    /**
     * Null or empty banners remove the header and turn the adapter's header flag off. Otherwise
     * the header is shown with at most five banners; for example, eight banners show the first
     * five.
     */
    public void showBanners(List<WxCycleBannerData> banners) {
        if (banners == null || banners.size() == 0) {
            adapter.removeHeaderView(headerView);
            ((WHomeNewsListAdapter) adapter).setHeaderEnabled(false);
        } else {
            emptyLayout.setVisibility(View.GONE);
            // The count check stops a second copy of the header from being added on repeated
            // refreshes.
            if (adapter.getHeaderLayoutCount() == 0) {
                adapter.addHeaderView(headerView);
            }
            if (banners.size() > 5) {
                banners = banners.subList(0, 5);
            }
            headerView.showBanners(banners);
            ((WHomeNewsListAdapter) adapter).setHeaderEnabled(true);
        }
    }
}
