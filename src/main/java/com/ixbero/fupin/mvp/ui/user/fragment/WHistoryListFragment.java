/*
 * Shows the user's reading history, loaded by ReadNewsLogPresenter in a single call that takes
 * only a context and no page index. Only pull-to-refresh is enabled, and each refresh reloads the
 * whole log. Results come back through showReadLogs, hideLoading and showMessage, where isRefresh
 * picks between replacing and appending rows. A tapped entry with content type -1 is opened
 * through an ARouter path by its content id; every other entry goes to
 * ContentNavigator.openReadLog.
 */
package com.ixbero.fupin.mvp.ui.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.webview.BaseRecyclerFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.RefreshMode;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.ixbero.fupin.app.util.ContentNavigator;
import com.ixbero.fupin.di.component.user.DaggerReadLogComponent;
import com.ixbero.fupin.di.provider2.ThirdModule;
import com.ixbero.fupin.mvp.user.ReadLogContract;
import com.ixbero.fupin.mvp.presenter2.ReadNewsLogPresenter;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;
import com.ixbero.fupin.mvp.ui.user.adapter.WHistoryListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 浏览记录
 */

public class WHistoryListFragment extends BaseRecyclerFragment<ReadNewsLogPresenter>
        implements ReadLogContract.View2 {
    /**
     * Filled by WHistoryListFragment_ViewBinding from the view with id btnDeleteCollection, the
     * same id the collection screen uses.
     */
    @BindView(R.id.btnDeleteCollection)
    Button bt_delete;

    public static WHistoryListFragment newInstance() {
        WHistoryListFragment fragment = new WHistoryListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wfragment_history;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.wmy_history);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new WHistoryListAdapter();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ListDividerDecoration.Builder(context)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.listitem_line)
                .showLastDivider()
                .build();
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
    }

    @Override
    protected void initWidgets(Bundle view) {
        super.initWidgets(view);
        titleBar.setVisibility(View.VISIBLE);
        showBackButton(true);
        titleBar.setLeftBtnOnlyImage(R.mipmap.wic_back_gray);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setNoDataContent(getString(R.string.nodata_history));
        emptyLayout.setDrawableNoData(R.mipmap.wic_nodata_search);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // TOP leaves only the pull-down refresh enabled.
        setRefreshMode(RefreshMode.TOP);
        presenter.loadReadLogs(context);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        WxReadNewslogData data = (WxReadNewslogData) adapter.getItem(position);
        // Content type -1 routes to a detail activity with contentId as its only extra. A null
        // item takes the else branch and is passed to openReadLog as null.
        if (data != null && data.getContentType() == -1)
            ARouter.getInstance().build("/news/PeopleSaidDetailActivity")
                    .withString("contentId", data.getContentId())
                    .navigation(context);
        else
            ContentNavigator.openReadLog(context, data);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reloads the entire log; no page index is involved.
        presenter.loadReadLogs(context);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Only the base handling runs here; no further records are requested.
        super.onLoadMore(refreshLayout);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }


    @Override
    public void attachComponent(AppComponent appComponent) {
        DaggerReadLogComponent
                .builder()
                .appComponent(appComponent)
                .thirdModule(new ThirdModule(this))
                .build()
                .injectHistoryList(this);
    }

    @Override
    public void inject(Object o) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Ends the refresh spinner or the load-more footer, depending on isRefresh.
        if (isRefresh)//刷新
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(String message) {
        // With no rows, the failure is shown as a network error in the empty layout. Otherwise a
        // toast appears, using the generic network-error text when message is null.
        if (adapter.getItemCount() == 0)
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        else {
            emptyLayout.setVisibility(View.GONE);
            ToastUtils.show(message == null ? context.getString(R.string.net_error) : message);
        }
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showReadLogs(List<WxReadNewslogData> readNewslogDatas) {
        emptyLayout.setVisibility(View.GONE);
        // An empty or null result on refresh clears the rows and shows the clickable no-data
        // state. Otherwise it shows a no-more-data toast and keeps the rows.
        if (readNewslogDatas == null || readNewslogDatas.size() == 0) {
            if (isRefresh) {
                adapter.replaceData(new ArrayList<>());
                if (adapter.getItemCount() == 0)
                    emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            } else {
                ToastUtils.show(R.string.no_more_data);
            }
        } else {
            // Refresh replaces the rows, and any other load appends them at the end.
            if (isRefresh)
                adapter.replaceData(readNewslogDatas);
            else
                adapter.addData(readNewslogDatas);
        }


    }
}
