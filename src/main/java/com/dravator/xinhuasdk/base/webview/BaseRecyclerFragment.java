/*
 * List fragment built on the title fragment's layout. It hides the title bar and divider, finds
 * the RecyclerView and the optional refresh layout in its content, and connects the subclass's
 * adapter, decoration and layout manager. Paging state is kept in pageIndex and isRefresh:
 * onRefresh resets to page 1, and load-more adds one. Subclasses override those methods to start
 * their own loads, and the empty layout's retry is routed to a refresh.
 */
package com.dravator.xinhuasdk.base.webview;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.dravator.xinhuasdk.widget.RefreshMode;

/**
 * 基于RecyclerView的Fragment基类
 */
public abstract class BaseRecyclerFragment<P extends BasePresenter> extends BaseTitleFragment<P>
        implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    protected BaseQuickAdapter adapter;
    protected RecyclerView recyclerView;
    protected RefreshLayout refreshLayout;
    /**
     * Trace: it starts at 1, becomes 3 after two load-mores, and returns to 1 on refresh.
     */
    protected int pageIndex = 1;
    /**
     * Set to true by onRefresh and false by loadMore, so a subclass can tell which kind of load is
     * in progress.
     */
    protected boolean isRefresh = true;

    /**
     * Applied once in initWidgets, so a value set before the view is created decides the starting
     * mode.
     */
    protected RefreshMode loadMode = RefreshMode.BOTH;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        // super runs first so that titleBar, dividerView and the content layout exist before they
        // are used.
        super.initWidgets(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findView(R.id.refreshLayout);
        // createAdapter must not return null, because the click listener is set on it right away.
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        // Returning null from createItemDecoration adds no decoration. The default is a vertical
        // divider.
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        // The refresh layout is optional. setRefreshMode dereferences refreshLayout, so it may only
        // be called when the layout exists.
        if (refreshLayout != null) {
            // Load-more stays off while the list does not fill the screen.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
            setRefreshMode(loadMode);
        }
    }


    @Override
    public void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
    }

    /**
     * 初始化LayoutManager
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /**
     * 初始化分隔线
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(context, OrientationHelper.VERTICAL);
    }

    protected boolean isAutoLoadEnabled() {
        return false;
    }

    /**
     * 设置下拉刷新策略
     */
    protected void setRefreshMode(RefreshMode loadMode) {
        // The mode is stored before being applied, so the field always matches the last mode
        // requested.
        this.loadMode = loadMode;
        // BOTH enables refresh and load-more, TOP only refresh, BOTTOM only load-more. Any other
        // value, including null, disables both.
        if (this.loadMode == RefreshMode.BOTH) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        } else if (this.loadMode == RefreshMode.TOP) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(false);
        } else if (this.loadMode == RefreshMode.BOTTOM) {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected void onRetry() {
        // Retry follows the refresh path, resetting to page 1 before the subclass's override loads
        // data.
        onRefresh(refreshLayout);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Goes through loadMore, so subclasses that override loadMore still receive load-more
        // events.
        loadMore(refreshLayout);
    }

    /**
     * 加载更多
     * 加载下一页数据
     */
    @Deprecated
    public void loadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        pageIndex++;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageIndex = 1;
    }

    protected abstract BaseQuickAdapter createAdapter();
}
