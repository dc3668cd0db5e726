/*
 * Shows one paged, pull-to-refresh list in one of two modes chosen by a boolean: the policy Q&A
 * list or the first-line list. The flag picks the title, the empty-state text and icon, goes with
 * every presenter.loadPolicyList call, and is forwarded to the detail screen when a row is tapped.
 * Loads start from initData, onRefresh and onLoadMore, each passing the base class's current
 * pageIndex. The presenter answers through showPolicyList, showMessage and hideLoading, which read
 * the base class's isRefresh flag to decide whether rows are replaced or appended and which
 * indicator to stop. An event-bus Token makes the list refresh itself.
 */
package com.ixbero.fupin.mvp.ui.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.base.webview.BaseRecyclerFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.di.user.UserComponentImpl;
import com.ixbero.fupin.di.provider2.NinthModule;
import com.ixbero.fupin.holder.Token;
import com.ixbero.fupin.mvp.user.PolicyContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WxFristLineDetailResult;
import com.ixbero.fupin.mvp.model.entity.user.WxPolicyFirstLineData;
import com.ixbero.fupin.mvp.presenter2.PolicyPresenter;
import com.ixbero.fupin.mvp.ui.user.adapter.WPolicyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Description  政策问答/民情上行列表
 */
public class PolicyListFragment extends BaseRecyclerFragment<PolicyPresenter> implements PolicyContract.View2 {

    /**
     * Its default of false means the first-line mode is shown unless initBundle reads true from
     * its bundle.
     */
    private boolean isPolicy=false;//政策问答 isPolicy为ture,否则为民情上行

    /**
     * The mode is stored under the "isPolicy" key, the same key initBundle reads back.
     */
    public static PolicyListFragment newInstance(boolean isPolicy) {
        PolicyListFragment fragment = new PolicyListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPolicy", isPolicy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void attachComponent(AppComponent appComponent) {
        // Builds the user component with a NinthModule bound to this view and injects the
        // fragment; presenter is used from initData onward, so injection has to have happened by
        // then.
        UserComponentImpl.builder().appComponent(appComponent)
                .ninthModule(new NinthModule(this)).build()
                .injectUserCenterFragment(this);
    }

    @Override
    public void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // The flag comes from the arguments newInstance wrote; without arguments it stays false.
        if (savedInstanceState != null) {
            isPolicy = savedInstanceState.getBoolean("isPolicy");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.wx_fragment_policy_list;
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        titleBar.setVisibility(View.VISIBLE);
        // Back finishes the hosting activity through a cast, so a context that is not an
        // HBaseActivity would throw ClassCastException here.
        titleBar.setLeftButton(null, R.mipmap.wic_back_gray, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HBaseActivity) context).finish();
            }
        });
        titleBar.setTitle(isPolicy ? getResources().getString(R.string.title_policy) : getResources().getString(R.string.title_firstline));
        // The empty layout starts visible; initData switches it to loading, and showPolicyList or
        // showMessage later hides it or shows an error or no-data state.
        emptyLayout.setVisibility(View.VISIBLE);
        if (isPolicy) {
            emptyLayout.setNoDataContent(getString(R.string.nodata_question));
            emptyLayout.setDrawableNoData(R.mipmap.wic_nodata_question);
        } else {
            emptyLayout.setNoDataContent(getString(R.string.nodata_communicate));
            emptyLayout.setDrawableNoData(R.mipmap.wic_nodata_communicate);
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new WPolicyAdapter();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Thin divider between rows, with none after the last row.
        return new ListDividerDecoration.Builder(context).colorResId(R.color.listitem_line).sizeResId(R.dimen.size_0_5).hideLastDivider().build();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Each of the three load calls sends the same user id and mode; only pageIndex, kept by
        // the base class, differs between them.
        presenter.loadPolicyList(context, pageIndex, AppPrefs.getUserId(context), isPolicy);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        presenter.loadPolicyList(context, pageIndex, AppPrefs.getUserId(context), isPolicy);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        presenter.loadPolicyList(context, pageIndex, AppPrefs.getUserId(context), isPolicy);
    }

    @Override
    public void hideLoading() {
        // isRefresh tells which gesture started the request, so only the matching indicator is
        // stopped.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String errorMsg) {
        // With no rows yet, the error appears full-screen in the empty layout and errorMsg itself
        // is not shown; with rows present, the empty layout is hidden and a toast shows errorMsg,
        // or net_error when it is null.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            emptyLayout.setVisibility(View.GONE);
            ToastUtils.show(errorMsg == null ? context.getString(R.string.net_error) : errorMsg);
        }
    }

    @Override
    public void showPolicyList(List<WxPolicyFirstLineData> list) {
        emptyLayout.setVisibility(View.GONE);
        // Four cases: refresh with no data clears the list and shows the clickable no-data state;
        // load-more with no data only toasts no_more_data and keeps the rows; refresh with data
        // replaces the rows; load-more with data appends them. Example: a load-more page returning
        // zero items leaves 20 existing rows untouched.
        if (list == null || list.size() == 0) {
            if (this.isRefresh) {
                adapter.replaceData(new ArrayList<WxPolicyFirstLineData>());
                // Checked after clearing, so the no-data state appears only when the adapter
                // reports zero items.
                if (adapter.getItemCount() == 0) {
                    emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                ToastUtils.show(R.string.no_more_data);
            }
        } else {
            if (isRefresh) {
                adapter.replaceData(list);
            } else {
                adapter.addData(list);
            }
        }
    }

    @Override
    public void showPolicyDetail(WxFristLineDetailResult wxFristLineDetailResult) {

    }

    @Override
    public void onPolicyResult(WBaseResult result) {

    }

    //更新状态
    @Subscriber
    public void onPolicyFirstLineAddSuccess(Token token) {
        // Any Token posted on the event bus starts the refresh layout's refresh after 500 ms, the
        // same path a pull-down takes.
        refreshLayout.autoRefresh(500);
    }

    //防止快速点击item
    private long lastClickTime = 0;
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        /*点击item跳转到详情*/
        if (System.currentTimeMillis() - lastClickTime > 500) {
            WxPolicyFirstLineData wxPolicyFirstLineData = (WxPolicyFirstLineData) adapter.getItem(position);
            if (wxPolicyFirstLineData != null) {
                // The detail route gets the row id and the same mode flag, so it opens the
                // matching kind of entry.
                ARouter.getInstance().build("/user/PolicyFirstLineDetailActivity")
                        .withString("id", wxPolicyFirstLineData.getId())
                        .withBoolean("isPolicy", isPolicy).navigation();
            }
            lastClickTime = System.currentTimeMillis();
        }
    }

    @Override
    public void inject(Object tag) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // The intent is checked for null before being handed to ActivityUtils.
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
}
