package com.ixbero.fupin.mvp.ui.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.a.l;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.RefreshMode;
import com.dravator.xinhuasdk.widget.divider.RecyclerViewDivider;
import com.ixbero.fupin.di.component.user.DaggerSubscribeComponent;
import com.ixbero.fupin.di.provider2.SixthModule;
import com.ixbero.fupin.mvp.user.AccountDetailContract;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.presenter2.AccountDetailPresenter;
import com.ixbero.fupin.mvp.ui.user.adapter.WSubscribeListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description  我的订阅
 */
public class SubscribeFragment extends HBaseRecyclerViewFragment<AccountDetailPresenter> implements AccountDetailContract.View2 {

    public static SubscribeFragment newInstance() {
        SubscribeFragment fragment = new SubscribeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wfragment_subscribe;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.wmy_subscribe);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new WSubscribeListAdapter();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerViewDivider.Builder(context)
                .setSizeRes(R.dimen.size_0_5)
                .setColorRes(R.color.listitem_line)
                .hideLastDivider().build();
    }

    @Override
    protected void onPreInit(Bundle savedInstanceState) {
        super.onPreInit(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        titleBar.setVisibility(View.VISIBLE);

        setSwipeBackEnable(true);
        titleBar.setLeftBtnOnlyImage(R.mipmap.wic_back_gray);
        setCanRefreshFooter(RefreshMode.BOTH);

        emptyView.setVisibility(View.VISIBLE);
        emptyView.setNoDataContent(getString(R.string.nodata_subscribe));
        emptyView.setDrawableNoData(R.mipmap.wic_nodata_subscribe);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ((WSubscribeListAdapter) adapter).setSubscribeListener(new WSubscribeListAdapter.SubscribeListener() {
            @Override
            public void onFollow(String id) {
                presenter.queryAccount(id);
            }

            @Override
            public void onUnfollow(String id) {
                presenter.removeAccount(id);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets to page 1 and reloads, so a follow or unfollow made on another
        // screen shows up when the user comes back here.
        pageIndex = 1;
        presenter.loadAccountDetails(pageIndex);
    }

    @Override
    public void onLoadMore(l refreshlayout) {
        super.onLoadMore(refreshlayout);
        presenter.loadAccountDetails(pageIndex);
    }

    @Override
    public void onRefresh(l refreshlayout) {
        super.onRefresh(refreshlayout);
        presenter.loadAccountDetails(pageIndex);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        WAccountDetailData data = (WAccountDetailData) adapter.getItem(position);
        // Opens the account detail page and passes the whole clicked item under WX_KEY_PUB_INFO.
        com.alibaba.android.arouter.c.a_2.a().a("/wpublish/WPublishDetailActivity").a("WX_KEY_PUB_INFO", data).j();
    }

    @Override
    public void showAccountDetails(List<WAccountDetailData> datas) {
        emptyView.setVisibility(View.GONE);
        // A null or empty page on refresh clears the list and shows the no-data state (error type
        // 5). On load-more it only toasts that there is no more data and keeps what is shown.
        if (datas == null || datas.size() == 0) {
            if (this.isRefresh) {
                adapter.replaceData(new ArrayList<WAccountDetailData>());
                if (adapter.getItemCount() == 0) {
                    emptyView.setErrorType(5);
                }
            } else {
                ToastUtils.show(R.string.no_more_data);
            }
        } else {
            // Everything this list returns is treated as already followed, so each item's follow
            // flag is forced to 1 before display.
            for (WAccountDetailData data : datas) {
                data.setIsFollow(1);
            }
            if (isRefresh) {
                adapter.replaceData(datas);
            } else {
                adapter.addData(datas);
            }
        }

    }

    @Override
    public void onActionFailed(String msg) {
        // The message is used as the account id. An empty message is ignored, because no row can
        // be matched to it.
        if (!TextUtils.isEmpty(msg))
            ((WSubscribeListAdapter) adapter).updateFollowState(msg, true);
    }

    @Override
    public void onActionSuccess(String msg) {
        // On success the row's follow state is updated with false. On failure it is updated with
        // true.
        if (!TextUtils.isEmpty(msg))
            ((WSubscribeListAdapter) adapter).updateFollowState(msg, false);

    }

    @Override
    public void setComponent(AppComponent appComponent) {
        DaggerSubscribeComponent.builder().appComponent(appComponent)
                .sixthModule(new SixthModule(this)).build().inject(this);
    }

    @Override
    public void onEmptyData(Object tag) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void finishRefreshing() {
        // Only the indicator that started the load is closed: the header on refresh, the footer on
        // load-more.
        if (isRefresh) {
            refreshLayout.C();
        } else {
            refreshLayout.B();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // With nothing on screen the error replaces the list (error type 1). Otherwise the items
        // stay visible and the error is only toasted, falling back to the generic network message
        // when errorMsg is null.
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(1);
        } else {
            emptyView.setVisibility(View.GONE);
            ToastUtils.show(errorMsg == null ? context.getString(R.string.net_error) : errorMsg);
        }
    }

    @Override
    public void startIntent(Intent intent) {

    }

    @Override
    public void hideProgress() {

    }
}
