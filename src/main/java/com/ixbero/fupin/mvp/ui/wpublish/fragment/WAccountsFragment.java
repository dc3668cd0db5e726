package com.ixbero.fupin.mvp.ui.wpublish.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.fragment.BaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityLauncher;
import com.dravator.xinhuasdk.utils.IntentChecker;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.LoadingType;
import com.dravator.xinhuasdk.widget.decoration.ListDividerDecoration;
import com.ixbero.fupin.component.wpublish.DaggerWAccountsOrderComponent;
import com.ixbero.fupin.di.tertiary.TertiaryExtraModule;
import com.ixbero.fupin.mvp.contract2.AccountContract;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WClassifyData;
import com.ixbero.fupin.mvp.presenter.news2.ClassifyPresenter;
import com.ixbero.fupin.mvp.ui.wpublish.adapter.WAccountsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List of public accounts with follow toggles; refresh replaces the list, load-more appends to it,
 * and follow results are pushed back into the adapter by account id.
 */
public class WAccountsFragment extends BaseFragment<ClassifyPresenter>
        implements AccountContract.AccountView, WAccountsAdapter.FollowListener {

    @Override
    protected void setLoadingType(LoadingType loadingType) {
        // Always NONE, whatever type is requested
        super.setLoadingType(LoadingType.NONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerWAccountsOrderComponent.builder()
                .appComponent(appComponent)
                .tertiaryExtraModule(new TertiaryExtraModule(this))
                .build()
                .injectFragment(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The 10dp side padding is converted to pixels for the current screen density before being
        // applied to the list.
        int padding = (int) ScreenUtils.dp2px(mContext, 10.0F);
        mRecyclerView.setPadding(padding, 0, padding, 0);
        ((WAccountsAdapter)mAdapter).setFollowListener(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void finishLoading() {
        // The refresh flag chooses which end of the refresh layout is finished, so header and
        // footer are never finished the wrong way round.
        if (mIsRefresh) {
            mRefreshLayout.C();
        } else {
            mRefreshLayout.B();
        }
    }

    /**
     * With no rows the error goes into the status view; once rows exist, a toast is shown instead
     * so the loaded list stays visible.
     */
    @Override
    public void showError(@NonNull String msg) {
        if (mAdapter.getItemCount() == 0) {
            mStatusView.setErrorType(1);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        IntentChecker.check(intent);
        ActivityLauncher.start(intent);
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Null rows are skipped so the cast and the detail route never receive a null item.
        if (adapter.getData().get(position) != null) {
            WAccountDetailData item = (WAccountDetailData) adapter.getData().get(position);
            ARouter.getInstance().build("/wpublish/WPublishDetailActivity")
                    .a("WX_KEY_PUB_INFO", item)
                    .j();
        }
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
    protected BaseQuickAdapter createAdapter() {
        return new WAccountsAdapter();
    }

    @Override
    public void showClassifyList(List<WClassifyData> content) {
    }

    /**
     * An empty or null page on refresh clears the list and shows the empty state; on load-more it
     * only shows a "no more data" toast, keeping the rows already loaded.
     */
    @Override
    public void showAccountList(List<WAccountDetailData> accountList) {
        mStatusView.setVisibility(View.GONE);
        if (accountList != null && accountList.size() != 0) {
            if (mIsRefresh) {
                mAdapter.replaceData(accountList);
            } else {
                mAdapter.addData(accountList);
            }
        } else {
            if (mIsRefresh) {
                mAdapter.replaceData(new ArrayList());
                // Checked after the replace so the empty state appears only when the adapter
                // really holds no rows.
                if (mAdapter.getItemCount() == 0) {
                    mStatusView.setErrorType(5);
                }
            } else {
                ToastUtils.showShort(R.string.no_more_data);
            }
        }
    }

    @Override
    public void appendAccountList(List<WAccountDetailData> detailDataList) {

    }

    /**
     * A subscribe result sets the adapter's follow flag to false and an unsubscribe result sets it
     * to true; an empty id leaves the adapter unchanged.
     */
    @Override
    public void showSubscribeResult(String wxid) {
        if(!TextUtils.isEmpty(wxid)) {
            ((WAccountsAdapter)mAdapter).updateFollowState(wxid, false);
        }
    }

    @Override
    public void showUnsubscribeResult(String wxid) {
        if(!TextUtils.isEmpty(wxid)) {
            ((WAccountsAdapter)mAdapter).updateFollowState(wxid, true);
        }
    }

    @Override
    public void subscribe(String wxid) {
        mPresenter.subscribeAccount(wxid);
    }

    @Override
    public void unsubscribe(String wxid) {
        mPresenter.unsubscribeAccount(wxid);
    }
}
