/*
 * Publish tab screen: a paged banner of subscribed accounts sits above one shared list, which
 * shows either the newest news or the news of subscribed accounts. Both tabs share the base
 * class's adapter, pageIndex and isRefresh. Each tab keeps its own item list and a saved page, and
 * switchTab swaps them in and out. The presenter reports through showAccountList (banner),
 * showNewsList (newest) and appendNewsList (subscribed). Those callbacks update their list and
 * push it to the adapter only when that tab is current. Three empty layouts cover failures:
 * emptyLayout_all for the whole page, emptyLayout for the newest tab and mEmptyLayoutRight for the
 * subscribed tab.
 */
package com.ixbero.fupin.mvp.ui.wpublish.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.webview.BaseRecyclerFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixbero.fupin.app.util.ContentNavigator;
import com.ixbero.fupin.component.wpublish.DaggerWTabPublishComponent;
import com.ixbero.fupin.di.tertiary.QuaternaryModule;
import com.ixbero.fupin.mvp.contract2.NewestNewsContract;
import com.ixbero.fupin.mvp.presenter.news2.AccountNewsPresenter;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WFupinAcountNewsData;
import com.ixbero.fupin.mvp.ui.wpublish.adapter.WPublishNewsListAdapter;
import com.ixbero.fupin.mvp.ui.wpublish.banner.BannerHolder;

import java.util.ArrayList;
import java.util.List;

public class WTabPublishFragment extends BaseRecyclerFragment<AccountNewsPresenter> implements NewestNewsContract.NewestNewsView {

    @BindView(R.id.iv_my)
    ImageView iv_my;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.llRecommendContainer)
    LinearLayout ll_recommend_container;

    @BindView(R.id.tvRecommendMore)
    TextView tv_more;

    @BindView(R.id.recommendBanner)
    ConvenientBanner banner;

    @BindView(R.id.rlRecentlyLayout)
    RelativeLayout rl_recently;

    @BindView(R.id.rlRecommendLayout)
    RelativeLayout rl_subscribey;

    @BindView(R.id.tvRecently)
    TextView tv_recently;

    @BindView(R.id.tvRecommend)
    TextView tv_subscribe;

    @BindView(R.id.vRecentlyLine)
    View line_recently;

    @BindView(R.id.vRecommendLine)
    View line_subscribe;

    @BindView(R.id.error_empty_layout_right)
    EmptyLayout mEmptyLayoutRight;

    @BindView(R.id.error_empty_layout_all)
    EmptyLayout emptyLayout_all;

    /**
     * Newest-news items collected across pages by showNewsList. They are shown only while
     * currentTab is TAB_RECENTLY. The list is created in initData, and the callbacks and
     * showMessage depend on it being there.
     */
    private List<WFupinAcountNewsData> recentlyNews;
    private List<WFupinAcountNewsData> subscribeNews ;
    /**
     * Holds each tab's page while the other tab is shown. switchTab stores pageIndex into the tab
     * being left and restores the page of the tab being entered.
     */
    private int recentlyPageIndex = 1;
    private int subscribePageIndex = 1;

    /**
     * Selects which list the shared adapter shows. It starts on the newest tab, which matches the
     * first loadPublishNewest request in initData.
     */
    private int currentTab = 0;

    private static final int TAB_RECENTLY = 0;
    private static final int TAB_SUBSCRIBE = 1;

    public static WTabPublishFragment newInstance() {
        WTabPublishFragment fragment = new WTabPublishFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wfragment_poor;
    }

    @Override
    public void attachComponent(AppComponent appComponent) {
        DaggerWTabPublishComponent
                .builder()
                .appComponent(appComponent)
                .quaternaryModule(new QuaternaryModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // One adapter serves both tabs; switching tabs replaces its data, not the adapter itself.
        return new WPublishNewsListAdapter(context);
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        // Both tab placeholders get the same no-data text and image. Which state each one shows is
        // chosen later through setErrorType.
        emptyLayout.setNoDataContent("您还未订阅公众号");
        emptyLayout.setDrawableNoData(R.mipmap.wic_nodata_subscribe);

        mEmptyLayoutRight.setNoDataContent("您还未订阅公众号");
        mEmptyLayoutRight.setDrawableNoData(R.mipmap.wic_nodata_subscribe);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The whole-page placeholder is visible from the start. The first showAccountList or
        // showNewsList call hides it.
        emptyLayout_all.setVisibility(View.VISIBLE);
        emptyLayout_all.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the network-error state retries; taps in any other state do nothing. A
                // retry reloads the accounts and the newest news whichever tab is current.
                if (emptyLayout_all.getErrorState() == EmptyLayout.NETWORK_ERROR) {
                    emptyLayout_all.setErrorType(EmptyLayout.NETWORK_LOADING);
                    ((AccountNewsPresenter) presenter).loadSubscribedAccounts();
                    ((AccountNewsPresenter) presenter).loadPublishNewest(context, pageIndex);
                }
            }
        });

        tv_title.setText(getString(R.string.home_tab5));

        // Both lists must exist before the first requests below, because the presenter callbacks
        // write into them.
        recentlyNews = new ArrayList<>();
        subscribeNews = new ArrayList<>();

        //加载订阅公众号列表信息
        presenter.loadSubscribedAccounts();
        //加载最新公众号新闻
        presenter.loadPublishNewest(context, pageIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The accounts are reloaded on every refresh, but only the current tab's news is fetched,
        // at the pageIndex left by super.onRefresh. The other tab's list stays as it is until a
        // later fetch for that tab.
        super.onRefresh(refreshLayout);
        presenter.loadSubscribedAccounts();
        if (currentTab == TAB_RECENTLY) {
            presenter.loadPublishNewest(context, pageIndex);
        } else if (currentTab == TAB_SUBSCRIBE) {
            presenter.loadOrderAccountNews(context, pageIndex);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load more fetches only the current tab's news; pageIndex is the page the base class keeps.
        if (currentTab == TAB_RECENTLY) {
            presenter.loadPublishNewest(context, pageIndex);
        } else if (currentTab == TAB_SUBSCRIBE) {
            presenter.loadOrderAccountNews(context, pageIndex);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast holds because both tabs fill the adapter with WFupinAcountNewsData items.
        WFupinAcountNewsData news = (WFupinAcountNewsData)adapter.getItem(position);
        ContentNavigator.openNewsContent(context, news);
    }

    @Override
    public void inject(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // isRefresh shows which gesture is pending, so the matching indicator of the refresh
        // layout is stopped.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // There are three cases. If nothing has loaded yet (the banner has no child pages and both
        // lists are empty), the whole page shows a network error with retry. If the banner has
        // pages, showPageEmptyState marks only an empty current tab, and the failure stays silent
        // when that tab already has items. Otherwise a toast appears, with the net_error text when
        // message is null.
        if (banner.getViewPager().getChildCount() == 0 && subscribeNews.size() == 0 && recentlyNews.size() == 0) {
            emptyLayout_all.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else if (banner.getViewPager().getChildCount() > 0) {
            showPageEmptyState();
        } else {
            ToastUtils.show( (message == null) ? context.getString(R.string.net_error) : message );
        }
    }

    /**
     * 订阅公众号最新新闻接口失败时显示占位图，成功时由showCurrentEmptyState()显示。
     */
    private void showPageEmptyState() {
        if (banner.getViewPager().getChildCount() > 0) {
            // The error placeholder goes only on the current tab's layout, and only when the
            // shared adapter is empty. A tap first hides the other tab's layout so only one
            // placeholder is visible, then reloads the current tab at pageIndex.
            if (currentTab == TAB_RECENTLY && adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mEmptyLayoutRight.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                        ((AccountNewsPresenter) presenter).loadPublishNewest(context, pageIndex);
                    }
                });
            } else if (currentTab == TAB_SUBSCRIBE && adapter.getItemCount() == 0) {
                mEmptyLayoutRight.setErrorType(EmptyLayout.NETWORK_ERROR);
                mEmptyLayoutRight.setOnLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        mEmptyLayoutRight.setErrorType(EmptyLayout.NETWORK_LOADING);
                        ((AccountNewsPresenter) presenter).loadOrderAccountNews(context, pageIndex);
                    }
                });
            }
        }
    }
    /**
     * Any tab value other than TAB_RECENTLY counts as the subscribed tab here.
     */
    private void showCurrentEmptyState() {
        if (currentTab == TAB_RECENTLY) {
            showRecentlyEmptyState();
        } else {
            showSubscribeEmptyState();
        }
    }

    /**
     * 展示最新资讯占位图
     */
    private void showRecentlyEmptyState () {
        if (currentTab == TAB_RECENTLY && adapter.getItemCount() == 0) {
            // Type 5 with the no-data text set in initWidgets; a tap shows type 2 and reloads page
            // pageIndex.
            emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    ((AccountNewsPresenter) presenter).loadPublishNewest(context, pageIndex);
                }
            });
        }
    }

    /**
     * 展示订阅公众号新闻占位图
     */
    private void showSubscribeEmptyState () {
        // Same as the newest-tab case but on mEmptyLayoutRight, and a tap reloads the subscribed
        // news at pageIndex.
        if (currentTab == TAB_SUBSCRIBE && adapter.getItemCount() == 0) {
            mEmptyLayoutRight.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            mEmptyLayoutRight.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mEmptyLayoutRight.setErrorType(EmptyLayout.NETWORK_LOADING);
                    ((AccountNewsPresenter) presenter).loadOrderAccountNews(context, pageIndex);
                }
            });
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent is rejected here, before any activity start is attempted.
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.iv_my, R.id.iv_search, R.id.tvRecommendMore, R.id.rlRecentlyLayout, R.id.rlRecommendLayout})
    public void onClick(View v) {
        // The tab headers call switchTab only when the tab actually changes, so tapping the tab
        // already shown keeps its list and page untouched.
        switch (v.getId()) {
            case R.id.iv_my: {
                ARouter.getInstance().build("/login/UserCenterActivity").navigation();
                break;
            }
            case R.id.iv_search: {
                ARouter.getInstance().build("/search/WxSearchActivity")
                        .withString("mCurrentAlias", "fph_news")
                        .withString("mParentAlias", "fph")
                        .navigation();
                break;
            }
            case R.id.tvRecommendMore: {
                //查看订阅公众号
                ARouter.getInstance().build("/wpublish/WAccoutsOrderCenterActivity").navigation();
                break;
            }
            case R.id.rlRecentlyLayout: {
                if (currentTab != TAB_RECENTLY) {
                    switchTab(TAB_RECENTLY);
                }
                break;
            }
            case R.id.rlRecommendLayout: {
                if (currentTab != TAB_SUBSCRIBE) {
                    switchTab(TAB_SUBSCRIBE);
                }
                break;
            }
            default:
                break;
        }
    }

    private void switchTab(int tab) {
        // The page of the tab being left is saved first, before pageIndex is overwritten for the
        // new tab.
        if (currentTab == TAB_RECENTLY) {
            recentlyPageIndex = pageIndex;
        } else {
            subscribePageIndex = pageIndex;
        }
        // Both tab placeholders are hidden before the new tab's state is decided at the end of
        // this method.
        emptyLayout.setVisibility(View.GONE);
        mEmptyLayoutRight.setVisibility(View.GONE);
        if (tab == TAB_RECENTLY) {
            currentTab = TAB_RECENTLY;
            // The newest tab restores its saved page without fetching; if its list is empty, only
            // its placeholder is shown below.
            adapter.replaceData(recentlyNews);
            pageIndex = recentlyPageIndex;
            line_recently.setVisibility(View.VISIBLE);
            line_subscribe.setVisibility(View.GONE);
            tv_recently.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            tv_subscribe.setTextColor(ContextCompat.getColor(context, R.color.text_black_lighter));
        } else if (tab == TAB_SUBSCRIBE) {
            currentTab = TAB_SUBSCRIBE;
            adapter.replaceData(subscribeNews);
            // The subscribed tab restarts at page 1 and fetches, as a refresh, only when its list
            // is empty; otherwise it resumes its own page.
            pageIndex = (subscribeNews.size() == 0) ? 1 : subscribePageIndex;
            if (subscribeNews.size() == 0) {
                // isRefresh is set so that appendNewsList clears the list before filling it and
                // hideLoading finishes a refresh. For example, on the first switch subscribeNews
                // is empty, so pageIndex becomes 1 and page 1 is requested.
                isRefresh = true;
                presenter.loadOrderAccountNews(context, pageIndex);
            }
            line_recently.setVisibility(View.GONE);
            line_subscribe.setVisibility(View.VISIBLE);
            tv_recently.setTextColor(ContextCompat.getColor(context, R.color.text_black_lighter));
            tv_subscribe.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        }

        // With no network, the error placeholder appears, and only when the banner has pages and
        // the tab is empty. With a network, an empty tab gets its no-data placeholder. On the
        // first switch to the subscribed tab this shows while the fetch is running, until
        // appendNewsList hides it.
        if (!ScreenUtils.isNetworkConnected(context)) {
            showPageEmptyState();
        } else {
            showCurrentEmptyState();
        }
    }

    /**
     * 将订阅公众号List按rowSize分组为2维List
     */
    private List<List<WAccountDetailData>> splitIntoRows(List<WAccountDetailData> list, int rowSize) {
        List<List<WAccountDetailData>> newList = new ArrayList<>();
        // Takes the ceiling of size / rowSize. For example, 10 accounts with rowSize 4 gives 10 %
        // 4 = 2, so 10 / 4 + 1 = 3 pages: items 0–3, 4–7 and 8–9. The bounds check in the inner
        // loop leaves the last page short. An empty list yields no pages, and a rowSize of 0
        // throws ArithmeticException at the modulo.
        int listSize = (list.size() % rowSize == 0) ? (list.size() / rowSize) : (list.size() / rowSize + 1);
        for (int i = 0; i < listSize; i++) {
            List<WAccountDetailData> splitList = new ArrayList<>();
            for (int j = i * rowSize; j <= ((i + 1) * rowSize - 1); j++) {
                if (j <= list.size() - 1) {
                    splitList.add(list.get(j));
                }
            }
            newList.add(splitList);
        }
        return newList;
    }

    /**
     * 展示订阅的公众号
     */
    @Override
    public void showAccountList(List<WAccountDetailData> accounts) {
        // Any account response, even an empty one, hides the whole-page placeholder.
        emptyLayout_all.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (accounts == null || accounts.size() == 0) {
            //订阅公众号为空时，不展示订阅公众号列表
            ll_recommend_container.setVisibility(View.GONE);
            // With no accounts, the banner is given an empty page list instead of keeping the
            // pages it had before.
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new BannerHolder();
                }
            }, new ArrayList<List<WAccountDetailData>>());
        } else {
            ll_recommend_container.setVisibility(View.VISIBLE);
            // Four accounts go on each banner page. Pages show centred indicator dots and do not
            // loop.
            List<List<WAccountDetailData>> commentsPage = splitIntoRows(accounts, 4);
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new BannerHolder();
                }
            }, commentsPage).setPointViewVisible(true)
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator_gray_dot, R.drawable.ic_page_indicator_blue_dot})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setCanLoop(false);
        }
    }

    @Override
    public void showNewsList(List<WFupinAcountNewsData> newestList) {
        // A successful response clears all three placeholders before deciding what to show.
        emptyLayout_all.setErrorType(EmptyLayout.HIDE_LAYOUT);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mEmptyLayoutRight.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // On a refresh, an empty result empties the newest list and, if that tab is current, shows
        // its no-data placeholder. On load more, it only shows a no-more-data toast and leaves the
        // list as it was.
        if (newestList == null || newestList.size() == 0) {
            if (isRefresh) {
                recentlyNews.clear();
                if (currentTab == TAB_RECENTLY) {
                    adapter.replaceData(recentlyNews);
                    showCurrentEmptyState();
                }
            } else {
                ToastUtils.show(R.string.no_more_data);
            }
            return;
        }
        // A refresh replaces the list and load more appends to it. For example, page 1 with 10
        // items followed by page 2 with 10 gives 20 items. While the other tab is shown, the list
        // grows without being displayed and appears on the next switch.
        if (isRefresh) {
            recentlyNews.clear();
        }
        recentlyNews.addAll(newestList);
        if (currentTab == TAB_RECENTLY) {
            adapter.replaceData(recentlyNews);
        }
    }

    @Override
    public void appendNewsList(List<WFupinAcountNewsData> orderList) {
        // Mirrors showNewsList for the subscribed list, except that emptyLayout_all is left as it
        // is.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mEmptyLayoutRight.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (orderList == null || orderList.size() == 0) {
            if (isRefresh) {
                subscribeNews.clear();
                if (currentTab == TAB_SUBSCRIBE) {
                    adapter.replaceData(subscribeNews);
                    showCurrentEmptyState();
                }
            } else {
                ToastUtils.show(R.string.no_more_data);
            }
            return;
        }
        // A refresh replaces the subscribed list and load more appends to it. The adapter is
        // updated only while the subscribed tab is current.
        if (isRefresh) {
            subscribeNews.clear();
        }
        subscribeNews.addAll(orderList);
        if (currentTab == TAB_SUBSCRIBE) {
            adapter.replaceData(subscribeNews);
        }
    }
}
