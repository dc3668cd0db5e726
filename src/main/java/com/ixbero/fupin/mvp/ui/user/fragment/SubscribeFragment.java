/*
 * Lists the user's subscribed accounts with pull-to-refresh and load-more, and lets each row
 * follow or unfollow its account. The adapter's subscribe listener sends taps to
 * presenter.followAccount or unfollowAccount by account id, and the replies in onFollowed and
 * onUnfollowed update that row in the adapter. Pages come from presenter.loadAccountDetails,
 * started from page 1 on every onResume and with the base class's pageIndex on refresh and
 * load-more, and arrive in showAccountDetails. Tapping a row opens the publisher detail screen
 * with that row's data.
 */
package com.ixbero.fupin.mvp.ui.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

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
public class SubscribeFragment extends BaseRecyclerFragment<AccountDetailPresenter> implements AccountDetailContract.View2 {

    /**
     * The argument bundle is empty because the fragment takes no parameters.
     */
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
    protected String getTitle() {
        return getString(R.string.wmy_subscribe);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new WSubscribeListAdapter();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ListDividerDecoration.Builder(context)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.listitem_line)
                .hideLastDivider().build();
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);

        titleBar.setVisibility(View.VISIBLE);

        // Back button shown as an image only; the refresh mode BOTH goes with the onRefresh and
        // onLoadMore overrides below.
        showBackButton(true);
        titleBar.setLeftBtnOnlyImage(R.mipmap.wic_back_gray);
        setRefreshMode(RefreshMode.BOTH);

        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setNoDataContent(getString(R.string.nodata_subscribe));
        emptyLayout.setDrawableNoData(R.mipmap.wic_nodata_subscribe);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ((WSubscribeListAdapter) adapter).setSubscribeListener(new WSubscribeListAdapter.SubscribeListener() {
            @Override
            public void onSubscribe(String id) {
                presenter.followAccount(id);
            }

            @Override
            public void onUnsubscribe(String id) {
                presenter.unfollowAccount(id);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1 as a refresh, so showAccountDetails replaces
        // the list rather than appending and hideLoading stops the refresh indicator.
        pageIndex = 1;
        isRefresh = true;
        presenter.loadAccountDetails(pageIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        presenter.loadAccountDetails(pageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        presenter.loadAccountDetails(pageIndex);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Here adapter is the callback parameter, which shadows the field; the row's data goes
        // whole to the detail screen as a Parcelable under WX_KEY_PUB_INFO.
        WAccountDetailData data = (WAccountDetailData) adapter.getItem(position);
        ARouter.getInstance().build("/wpublish/WPublishDetailActivity").withParcelable("WX_KEY_PUB_INFO", data).navigation();
    }

    @Override
    public void showAccountDetails(List<WAccountDetailData> datas) {
        emptyLayout.setVisibility(View.GONE);
        // Same four cases as the policy list: empty refresh clears and shows no-data, empty
        // load-more only toasts, and non-empty pages replace or append by isRefresh.
        if (datas == null || datas.size() == 0) {
            if (this.isRefresh) {
                adapter.replaceData(new ArrayList<WAccountDetailData>());
                if (adapter.getItemCount() == 0) {
                    emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                ToastUtils.show(R.string.no_more_data);
            }
        } else {
            // Every returned row is set to isFollow 1 before it reaches the adapter, so each row
            // starts in the followed state.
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
    public void onFollowed(String accountId) {
        // An empty account id is ignored, because no row can be matched to it.
        if (!TextUtils.isEmpty(accountId))
            ((WSubscribeListAdapter) adapter).updateFollowState(accountId, true);
    }

    @Override
    public void onUnfollowed(String accountId) {
        // Same empty-id guard as onFollowed, but the row's state is set to not followed.
        if (!TextUtils.isEmpty(accountId))
            ((WSubscribeListAdapter) adapter).updateFollowState(accountId, false);

    }

    @Override
    public void attachComponent(AppComponent appComponent) {
        // Builds the subscribe component with a SixthModule bound to this view and injects the
        // fragment through injectUserHome.
        DaggerSubscribeComponent.builder().appComponent(appComponent)
                .sixthModule(new SixthModule(this)).build().injectUserHome(this);
    }

    @Override
    public void inject(Object tag) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // isRefresh picks which indicator to stop, matching the gesture that started the load.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String errorMsg) {
        // No rows: full-screen error in the empty layout; rows present: hide the empty layout and
        // toast errorMsg, or net_error when it is null.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            emptyLayout.setVisibility(View.GONE);
            ToastUtils.show(errorMsg == null ? context.getString(R.string.net_error) : errorMsg);
        }
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }
}
