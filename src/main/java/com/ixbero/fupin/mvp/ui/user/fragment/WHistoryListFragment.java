package com.ixbero.fupin.mvp.ui.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.BaseRefreshListFragment;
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

public class WHistoryListFragment extends BaseRefreshListFragment<ReadNewsLogPresenter>
        implements ReadLogContract.View2 {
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
        return new ListDividerDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.listitem_line)
                .showLastDivider()
                .build();
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle view) {
        super.initViews(view);
        mTitleBar.setVisibility(View.VISIBLE);
        setBackEnabled(true);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.wic_back_gray);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setNoDataContent(getString(R.string.nodata_history));
        mEmptyLayout.setDrawableNoData(R.mipmap.wic_nodata_search);
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Refresh only from the top: the log is loaded in one piece and a load-more gesture does
        // not fetch anything.
        setRefreshMode(RefreshMode.TOP);
        mPresenter.loadReadLogs(mContext);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A contentType of -1 opens the detail page by route with contentId; every other type goes
        // through ContentNavigator, including when data is null.
        super.onItemClick(adapter, view, position);
        WxReadNewslogData data = (WxReadNewslogData) adapter.getItem(position);
        if (data != null && data.getContentType() == -1)
            ARouter.getInstance().build("/news/PeopleSaidDetailActivity")
                    .a("contentId", data.getContentId())
                    .navigation(mContext);
        else
            ContentNavigator.openReadLog(mContext, data);
    }

    @Override
    public void b(RefreshLayout refreshLayout) {
        super.b(refreshLayout);
        mPresenter.loadReadLogs(mContext);
    }

    /**
     * Load-more calls only the base class and loads nothing.
     */
    @Override
    public void a(RefreshLayout refreshLayout) {
        super.a(refreshLayout);
    }

    @Override
    public boolean handleBackPress() {
        return super.handleBackPress();
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerReadLogComponent
                .builder()
                .appComponent(appComponent)
                .thirdModule(new ThirdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onComplete() {
    }

    /**
     * Closes whichever indicator started the load: the refresh header when refreshing, the footer
     * when loading more.
     */
    @Override
    public void finishLoading() {
        if (mIsRefresh)//刷新
            mRefreshLayout.C();
        else
            mRefreshLayout.B();
    }

    /**
     * With no rows the error page is shown; with rows already present the list stays and a toast
     * is shown instead, falling back to the generic network message when message is null.
     */
    @Override
    public void onError(String message) {
        if (mAdapter.getItemCount() == 0)
            mEmptyLayout.setErrorType(1);
        else {
            mEmptyLayout.setVisibility(View.GONE);
            ToastUtils.show(message == null ? mContext.getString(R.string.net_error) : message);
        }
    }

    @Override
    public void onIntent(Intent intent) {

    }

    @Override
    public void onDismiss() {

    }

    /**
     * An empty result on refresh clears the list and shows no-data; an empty result on load-more
     * keeps the rows and only shows a toast.
     */
    @Override
    public void showReadLogs(List<WxReadNewslogData> readNewslogDatas) {
        mEmptyLayout.setVisibility(View.GONE);
        if (readNewslogDatas == null || readNewslogDatas.size() == 0) {
            if (mIsRefresh) {
                mAdapter.replaceData(new ArrayList<>());
                if (mAdapter.getItemCount() == 0)
                    mEmptyLayout.setErrorType(5);
            } else {
                ToastUtils.show(R.string.no_more_data);
            }
        } else {
            if (mIsRefresh)
                mAdapter.replaceData(readNewslogDatas);
            else
                mAdapter.addData(readNewslogDatas);
        }


    }
}
