/*
 * initWidget wires up the list after HBaseTitleActivity has inflated the content. The subclass
 * supplies the adapter and an optional divider, and the list uses a vertical linear layout. When a
 * refresh layout exists, it turns on both refresh and load-more with this activity as listener. An
 * empty layout, if present, retries by showing loading and starting a refresh. onRefresh and
 * onLoadMore only update mPage and isRefresh, and the subclass does the actual loading.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.RefreshMode;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A title activity holding a paged list: recyclerView, refreshLayout and error_empty_layout are
 * looked up in whatever layout was inflated (the default content layout, or a subclass's own
 * getLayoutId / getContentLayoutId). Subclasses call super first in onRefresh / onLoadMore, then
 * load mPage.
 */
public abstract class HBaseRecyclerViewActivity<P extends BasePresenter> extends HBaseTitleActivity<P>
        implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    protected BaseQuickAdapter adapter;
    protected RefreshLayout refreshLayout;
    protected EmptyLayout mEmptyLayout;
    /**
     * Pages are 1-based: a refresh resets to 1 and each load-more adds 1.
     */
    protected int mPage = 1;
    /**
     * true after a refresh and false after a load-more, so a finished page can be told apart; it
     * starts true for the first load.
     */
    protected boolean isRefresh = true;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_base_recycler;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // super comes first, so the content layout is already inflated and findViewById can reach
        // its views.
        super.initWidget(savedInstanceState);
        // The list is required: the calls below dereference it without a null check.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mEmptyLayout = findViewById(R.id.error_empty_layout);
        // createAdapter must not return null, because the click listener is set on it straight
        // away.
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The refresh layout and the empty layout are optional in a subclass's own layout.
        if (refreshLayout != null) {
            // Load-more stays off while the items don't fill the list, so a short first page does
            // not at once ask for page 2.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
            // A subclass can narrow this afterwards, e.g. TOP for a list that has a single page.
            setRefreshMode(RefreshMode.BOTH);
            if (mEmptyLayout != null) {
                mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the loading state before the refresh starts.
                        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                        // autoRefresh does nothing while pull-to-refresh is off; the refresh is
                        // then started directly.
                        if (!refreshLayout.autoRefresh()) {
                            onRefresh(refreshLayout);
                        }
                    }
                });
            }
        }
    }

    protected abstract BaseQuickAdapter createAdapter();

    /**
     * null for no divider.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    }

    /**
     * BOTH: pull-to-refresh and load-more; TOP: refresh only; BOTTOM: load-more only; NONE: neither.
     */
    protected void setRefreshMode(RefreshMode mode) {
        // Does nothing for layouts without a refresh layout, so subclasses may call it
        // unconditionally.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setEnableRefresh(mode == RefreshMode.BOTH || mode == RefreshMode.TOP);
        refreshLayout.setEnableLoadMore(mode == RefreshMode.BOTH || mode == RefreshMode.BOTTOM);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Resets before the subclass loads; e.g. after pages 1 to 3 have loaded, a pull reloads
        // page 1 only.
        mPage = 1;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The increment comes before the subclass loads, so a list showing page 1 asks for page 2.
        mPage++;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
