/*
 * Provides the shared behaviour of a paged news list backed by a ChannelNewsPresenter, with each
 * subclass supplying the channel id. Pages from the presenter go through applyNewsPage, which
 * replaces the rows on refresh or appends them on load-more. Along the way it drops items whose id
 * is empty or already held in the shared loadedItemIds set. Video playback in GSYVideoManager is
 * tied to the list by using the channel id as the play tag, so scrolling, pausing, resuming and
 * destroying act on a video only when the manager's tag matches this channel. The presenter
 * callbacks have empty bodies here, and ChannelNewsFragment overrides showNewsList,
 * showCycleBanners and showPvRead.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.pdmi.zgfp.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.xinhuasdk.base.webview.BaseRecyclerFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.ixbero.fupin.app.util.ContentNavigator;
import com.ixbero.fupin.di.component2.MainFragmentComponentImpl;
import com.ixbero.fupin.di.module2.ViewModule;
import com.ixbero.fupin.mvp.channel.ThemeNewsContract;
import com.ixbero.fupin.mvp.factory.ChannelNewsPresenter;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WSubNewsData;
import com.ixbero.fupin.mvp.model.entity.core.WThemeChannelContentResult;
import com.ixbero.fupin.mvp.model.entity.core.WThemeInfoResult;
import com.ixbero.fupin.mvp.model.entity.core.WxCycleBannerData;
import com.ixbero.fupin.mvp.model.entity.core.WxPvReadResult;
import com.ixbero.fupin.mvp.ui.main.adapter.WNewsListAdapter;
import com.ixbero.fupin.mvp.ui.main.widget.WRecyclerViewHeader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/***
 * 带分页的新闻列表
 */
public abstract class BaseNewsListFragment extends BaseRecyclerFragment<ChannelNewsPresenter> implements ThemeNewsContract.View2 {
    /**
     * Time in milliseconds of the last accepted row click; onItemClick compares against it to drop
     * repeated taps.
     */
    protected long lastItemClickTime = 0L;

    /**
     * Ids already placed in the adapter. applyNewsPage clears it at the start of a refresh and
     * filterDuplicates fills it, so a load-more page cannot repeat an item from an earlier page.
     */
    protected HashSet<String> loadedItemIds = new HashSet<>();

    /**
     * Not created here; ChannelNewsFragment assigns it in initWidgets.
     */
    protected WRecyclerViewHeader headerView;

    @Override
    public void attachComponent(AppComponent appComponent) {
        // Builds the component with a ViewModule bound to this fragment, then lets it inject the
        // presenter into this instance.
        MainFragmentComponentImpl.builder()
                .appComponent(appComponent)
                .viewModule(new ViewModule(this))
                .build()
                .injectFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wfragment_sub_news_list;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new WNewsListAdapter(context);
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        // Stays visible until a page or an error arrives; applyNewsPage and showMessage hide it or
        // change its state.
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            int firstVisiblePosition;
            int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the list to use a LinearLayoutManager; any other manager
                // throws ClassCastException here.
                LinearLayoutManager layoutManager = (LinearLayoutManager) BaseNewsListFragment.this.recyclerView.getLayoutManager();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // A negative play position is taken as nothing playing, so the checks below are
                // skipped.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals(getChannelId())
                            && (position < firstVisiblePosition || position > lastVisiblePosition)) {
                        // A video in full-screen keeps playing even after its row scrolls away.
                        if (!GSYVideoManager.isFullState((Activity) context)) {
                            GSYVideoManager.releaseAllVideos();
                            // Rebinds every row so that the row of the released video is drawn
                            // again.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Used as the GSYVideoManager play tag, both on the adapter and in the tag checks for
     * scrolling, pause, resume and destroy.
     */
    public abstract String getChannelId();

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only a WNewsListAdapter receives the play tag.
        if (adapter instanceof WNewsListAdapter) {
            ((WNewsListAdapter) adapter).setPlayTag(getChannelId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a video this channel started; a video under a different tag is left alone.
        if (GSYVideoManager.instance().getPlayTag().equals(getChannelId())) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (GSYVideoManager.instance().getPlayTag().equals(getChannelId())) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (GSYVideoManager.instance().getPlayTag().equals(getChannelId())) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public boolean onBackPressed() {
        // When backFromWindowFull reports true, the back press is consumed here and the base
        // handler does not run.
        if (GSYVideoManager.backFromWindowFull(context)) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        long now = System.currentTimeMillis();
        // Taps 500 ms or less after the last accepted one are dropped. For example, with the last
        // tap at 10000, a tap at 10400 returns early, while one at 10600 goes through and becomes
        // the new reference.
        if (now - lastItemClickTime <= 500) {
            // 防止双击
            return;
        }
        lastItemClickTime = now;

        WNewsAllTypeData newsData = (WNewsAllTypeData) adapter.getItem(position);
        // A row click does not open items whose contentType is 100.
        if (newsData == null || newsData.contentType != 100) {
            ContentNavigator.openNewsContent(context, newsData);
        }
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ListDividerDecoration.Builder(context)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.listitem_line)
                .build();
    }

    @Override
    public void inject(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onRetry() {
        super.onRetry();
    }

    /**
     * Applies one page from the presenter. An empty refresh clears the rows and shows a clickable
     * no-data state, while an empty load-more only shows a toast. A non-empty page replaces or
     * extends the rows with its deduplicated items; for example, a refresh page with three items,
     * two of them sharing an id, leaves two rows.
     */
    protected void applyNewsPage(List<WNewsAllTypeData> newsList) {
        // Hidden before any branch runs; only the empty-refresh case sets a new state on it below.
        emptyLayout.setVisibility(View.GONE);
        if (isRefresh) {
            // Clearing before filtering lets a refreshed page show items that were loaded before
            // the refresh.
            loadedItemIds.clear();
        }
        if (newsList == null || newsList.size() == 0) {
            if (isRefresh) {
                adapter.replaceData(new ArrayList<>());
                // BaseQuickAdapter counts header views in getItemCount, so a list that still has a
                // banner header does not get the no-data state.
                if (adapter.getItemCount() == 0) {
                    emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                ToastUtils.show(R.string.no_more_data);
            }
        } else {
            if (isRefresh) {
                adapter.replaceData(filterDuplicates(newsList));
            } else {
                adapter.addData(filterDuplicates(newsList));
            }
        }
    }

    /**
     * Keeps the source order and records each kept id. For example, ids [a, "", b, b] with a
     * already seen give one item, b, because the second b is caught by the id just added. The
     * source must not be null, since it is iterated directly.
     */
    public List<WNewsAllTypeData> filterDuplicates(List<WNewsAllTypeData> source) {
        List<WNewsAllTypeData> list = new ArrayList<>();
        for (WNewsAllTypeData item : source) {
            if (TextUtils.isEmpty(item.getId()) || loadedItemIds.contains(item.getId())) {
                continue;
            }
            list.add(item);
            loadedItemIds.add(item.getId());
        }
        return list;
    }

    /**
     * Ends whichever gesture started the load, chosen by isRefresh.
     */
    @Override
    public void hideLoading() {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // With an empty adapter the error becomes the full-page network state. Otherwise the rows
        // stay, and the message is shown as a toast, falling back to the net_error string when it
        // is null.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            emptyLayout.setVisibility(View.GONE);
            ToastUtils.show(message == null ? (context.getString(R.string.net_error)) : message);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityUtils.startActivity(intent);
        Preconditions.checkNotNull(intent);
    }

    @Override
    public void showThemeNews(List<WNewsAllTypeData> newsList) {
    }

    @Override
    public void showNewsList(List<WNewsAllTypeData> newsList) {
    }

    @Override
    public void showCycleBanners(List<WxCycleBannerData> banners) {
    }

    @Override
    public void showSubNews(List<WSubNewsData> newsList) {
    }

    @Override
    public void showNewsPage(List<WNewsAllTypeData> newsList) {
    }

    @Override
    public void showBaseResult(WBaseResult result) {
    }

    @Override
    public void showThemeInfo(WThemeInfoResult themeInfoResult) {
    }

    @Override
    public void showThemeChannelContent(WThemeChannelContentResult channelContentResult) {
    }

    @Override
    public void showLatestNews(List<WNewsAllTypeData> latestNews) {
    }

    @Override
    public void showPvRead(WxPvReadResult result, String contentIds) {
    }
}
