/*
 * Lists push messages in a paged list with pull-to-refresh. The base recycler activity supplies
 * the list, the refresh layout and the empty layout; this class supplies the adapter, the divider
 * and the layout. Every load goes through presenter.loadPushMessages with the current page. Data
 * comes back through showPushMessages, and errors come back through showMessage. hideLoading stops
 * whichever refresh or load-more animation is running. Tapping a row opens that message through
 * ContentNavigator.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.app.util.ContentNavigator;
import com.ixbero.fupin.di.user.PushMessageComponent;
import com.ixbero.fupin.di.provider2.FifthModule;
import com.ixbero.fupin.mvp.user.PushMessageContract;
import com.ixbero.fupin.mvp.model.entity.user.WPushMessageData;
import com.ixbero.fupin.mvp.presenter2.PushMessagePresenter;
import com.ixbero.fupin.mvp.ui.user.adapter.WPushListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of push messages with pull-to-refresh and load-more; the base class holds mPage and
 * isRefresh, and the presenter calls showPushMessages with each page.
 */
@Route(path = "/user/WPushMessageActivity")
public class WPushMessageActivity extends HBaseRecyclerViewActivity<PushMessagePresenter> implements PushMessageContract.View2{

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a FifthModule bound to this view and injects the
        // activity, which fills mPresenter before initData uses it.
        PushMessageComponent.builder().appComponent(appComponent).fifthModule(new FifthModule(this)).build().injectPushMessage(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.wactivity_push_message;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.wmy_message);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new WPushListAdapter(this);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // showLastDivider draws a line under the final row as well as between rows.
        return new ListDividerDecoration.Builder(this)
        .sizeResId(R.dimen.size_0_5)
        .colorResId(R.color.listitem_line).showLastDivider().build();
    }

    @Override
    protected boolean initBundle(Bundle savedInstanceState) {
        return super.initBundle(savedInstanceState);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.VISIBLE);
        setBackEnabled(true);
        titleBar.setLeftBtnOnlyImage(R.mipmap.wic_back_gray);
        // The empty layout is shown from the start, with a no-message text and image;
        // showPushMessages hides it once a response arrives.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setNoDataContent(getString(R.string.nodata_message));
        mEmptyLayout.setDrawableNoData(R.mipmap.wic_nodata_message);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requests the first page using whatever initial mPage the base class holds.
        mPresenter.loadPushMessages(mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Super runs first so the base class can update mPage and isRefresh before the request
        // uses them.
        super.onLoadMore(refreshLayout);
        mPresenter.loadPushMessages(mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // As with load-more, the base class runs first so the page and refresh flag are set before
        // the request.
        super.onRefresh(refreshLayout);
        mPresenter.loadPushMessages(mPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The clicked item is cast to WPushMessageData, so the adapter must hold only that type.
        ContentNavigator.openPush(this, (WPushMessageData) adapter.getItem(position));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // stop whichever of refresh or load-more is running
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage( @NonNull String message) {
        // With nothing listed, the error is shown inside the empty layout; with items on screen,
        // the empty layout is hidden and a toast is shown instead.
        if (adapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            ToastUtils.show(message==null?getString(R.string.net_error):message);
        }
    }

    @Override
    public void launchActivity( @NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showPushMessages(List<WPushMessageData> list) {
        // Hidden up front and shown again only when a refresh returns nothing.
        mEmptyLayout.setVisibility(View.GONE);
        // Cases: empty or null on refresh clears the list and shows the no-data state; empty or
        // null on load-more only toasts; data on refresh replaces the rows; data on load-more
        // appends them.
        if (list == null || list.size() == 0) {
            if (isRefresh) {
                adapter.replaceData(new ArrayList<>());
                if(adapter.getItemCount()==0){
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                ToastUtils.show(R.string.no_more_data);
            }
        } else {
            if (isRefresh) {
                adapter.replaceData(list);
            } else {
                // New rows go after the existing ones, keeping earlier pages on screen.
                adapter.addData(list);
            }
        }

    }

}
