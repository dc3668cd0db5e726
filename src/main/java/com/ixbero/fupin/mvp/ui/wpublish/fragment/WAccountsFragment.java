/*
 * Shows a padded, divided list of accounts fed by a ClassifyPresenter that Dagger injects in
 * attachComponent. The presenter hands account lists to showAccountList, which uses the inherited
 * isRefresh flag to choose between replacing the rows and appending to them. Follow taps from the
 * adapter are forwarded to the presenter by subscribe and unsubscribe. The adapter's follow flag
 * changes only when showSubscribeResult or showUnsubscribeResult later reports an id. Tapping a
 * row opens the detail route with that row's item as a parcelable.
 */
package com.ixbero.fupin.mvp.ui.wpublish.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.webview.BaseRecyclerFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.RefreshMode;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.ixbero.fupin.component.wpublish.DaggerWAccountsOrderComponent;
import com.ixbero.fupin.di.tertiary.TertiaryExtraModule;
import com.ixbero.fupin.mvp.contract2.AccountContract;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WClassifyData;
import com.ixbero.fupin.mvp.presenter.news2.ClassifyPresenter;
import com.ixbero.fupin.mvp.ui.wpublish.adapter.WAccountsAdapter;

import java.util.ArrayList;
import java.util.List;

public class WAccountsFragment extends BaseRecyclerFragment<ClassifyPresenter>
        implements AccountContract.AccountView, WAccountsAdapter.FollowListener {

    @Override
    protected void setRefreshMode(RefreshMode refreshMode) {
        // Always NONE, whatever mode is requested
        super.setRefreshMode(RefreshMode.NONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void attachComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module wrapping this fragment, then
        // injects it. subscribe and unsubscribe dereference presenter, so this has to run before
        // any follow tap reaches them.
        DaggerWAccountsOrderComponent.builder()
                .appComponent(appComponent)
                .tertiaryExtraModule(new TertiaryExtraModule(this))
                .build()
                .injectFragment(this);
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        // Converts 10 dp to pixels; the int cast drops any fractional pixel.
        int padding = (int) ScreenUtils.dpToPx(context, 10.0F);
        // Only the left and right sides get padding. The cast relies on createAdapter returning a
        // WAccountsAdapter.
        recyclerView.setPadding(padding, 0, padding, 0);
        ((WAccountsAdapter)adapter).setFollowListener(this);
    }

    @Override
    public void inject(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // isRefresh picks which refresh-layout state to end: a pull refresh or a load-more.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String msg) {
        // With no rows to show, the error is shown in the empty layout. Once rows exist, the
        // message only appears as a toast, so the list stays visible.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Null entries are ignored, so tapping one navigates nowhere.
        if (adapter.getData().get(position) != null) {
            WAccountDetailData item = (WAccountDetailData) adapter.getData().get(position);
            ARouter.getInstance().build("/wpublish/WPublishDetailActivity")
                    .withParcelable("WX_KEY_PUB_INFO", item)
                    .navigation();
        }
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Draws thin dividers between rows, including one below the last row.
        return new ListDividerDecoration.Builder(context)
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

    @Override
    public void showAccountList(List<WAccountDetailData> accountList) {
        // The empty layout is hidden on every delivery and is re-shown only for an empty refresh
        // result.
        emptyLayout.setVisibility(View.GONE);
        // Four cases are handled. A refresh with 5 accounts replaces the rows with those 5. A
        // load-more with 5 appends them. An empty or null refresh clears the list and shows the
        // clickable no-data state. An empty load-more just toasts that there is no more data.
        if (accountList != null && accountList.size() != 0) {
            if (isRefresh) {
                adapter.replaceData(accountList);
            } else {
                adapter.addData(accountList);
            }
        } else {
            if (isRefresh) {
                adapter.replaceData(new ArrayList());
                if (adapter.getItemCount() == 0) {
                    // Shown only when the count really is zero after clearing.
                    emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                ToastUtils.show(R.string.no_more_data);
            }
        }
    }

    @Override
    public void appendAccountList(List<WAccountDetailData> detailDataList) {

    }

    /**
     * A subscribe result sets the adapter's follow flag to true and an unsubscribe result sets it
     * to false; an empty id leaves the adapter unchanged.
     */
    @Override
    public void showSubscribeResult(String wxid) {
        if(!TextUtils.isEmpty(wxid)) {
            ((WAccountsAdapter)adapter).updateFollowState(wxid, true);
        }
    }

    @Override
    public void showUnsubscribeResult(String wxid) {
        if(!TextUtils.isEmpty(wxid)) {
            ((WAccountsAdapter)adapter).updateFollowState(wxid, false);
        }
    }

    @Override
    public void subscribe(String wxid) {
        // Only forwards the request. The row's follow state is not changed here.
        presenter.subscribeAccount(wxid);
    }

    @Override
    public void unsubscribe(String wxid) {
        presenter.unsubscribeAccount(wxid);
    }
}
