package com.dravator.xinhuasdk.base.webview;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.a.l;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.enums.LoadMode;
import com.dravator.xinhuasdk.mvp.BasePresenter;

/**
 * 基于RecyclerView的Fragment基类
 */
public abstract class BaseRecyclerFragment<P extends BasePresenter> extends BaseTitleFragment<P>
        implements BaseQuickAdapter.OnItemClickListener, com.scwang.smartrefresh.layout.d.e {

    protected BaseQuickAdapter adapter;
    protected RecyclerView recyclerView;
    protected l refreshLayout;
    /**
     * Pages are 1-based. A refresh resets to 1 and each load-more adds 1, so after two load-mores
     * pageIndex is 3.
     */
    protected int pageIndex = 1;
    protected boolean isRefresh = true;

    protected LoadMode loadMode = LoadMode.BOTH;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        // The title bar and divider from the title layout are hidden, so only the list shows.
        titleBar.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        refreshLayout = (l) findView(R.id.refreshLayout);
        // adapter stays null until initWidgets runs.
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        // The refresh layout is optional. setLoadMode dereferences refreshLayout, so it may only
        // be called when the layout exists.
        if (refreshLayout != null) {
            refreshLayout.H(false);
            refreshLayout.b(this);
            setLoadMode(loadMode);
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
    protected void setLoadMode(LoadMode loadMode) {
        this.loadMode = loadMode;
        // BOTH enables P and Q, TOP only P, BOTTOM only Q. Any other value, including null,
        // disables both.
        if (this.loadMode == LoadMode.BOTH) {
            refreshLayout.P(true);
            refreshLayout.Q(true);
        } else if (this.loadMode == LoadMode.TOP) {
            refreshLayout.P(true);
            refreshLayout.Q(false);
        } else if (this.loadMode == LoadMode.BOTTOM) {
            refreshLayout.P(false);
            refreshLayout.Q(true);
        } else {
            refreshLayout.P(false);
            refreshLayout.Q(false);
        }
    }

    @Override
    protected void onRetry() {
        // Retry takes the same path as a pull-to-refresh and resets to page 1.
        b(refreshLayout);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void a(l refreshLayout) {
        loadMore(refreshLayout);
    }

    /**
     * 加载更多
     * 加载下一页数据
     */
    @Deprecated
    public void loadMore(l refreshLayout) {
        // Overrides should call super so that isRefresh and pageIndex keep advancing.
        isRefresh = false;
        pageIndex++;
    }

    @Override
    public void b(l refreshLayout) {
        isRefresh = true;
        pageIndex = 1;
    }

    protected abstract BaseQuickAdapter createAdapter();
}
