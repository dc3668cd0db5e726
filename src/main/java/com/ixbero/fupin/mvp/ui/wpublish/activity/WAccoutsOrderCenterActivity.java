/*
 * A screen that lists account categories in the base activity's RecyclerView, with a
 * WAccountsSearchFragment beside it in fl_account_root. initData attaches or reuses the fragment,
 * then asks the presenter for categories. showClassifyList puts the list into the adapter and, on
 * a refresh, selects the first category. Selecting a category highlights its row and passes the
 * category id to the fragment as its keyword, and a row click does the same. The fragment must be
 * in mFragment before categories arrive or rows are clicked, because both paths cast it and call
 * it. Tapping the search bar opens a separate search screen through ARouter.
 */
package com.ixbero.fupin.mvp.ui.wpublish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.widget.RefreshMode;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.component.wpublish.DaggerWAccountsOrderComponent;
import com.ixbero.fupin.di.tertiary.TertiaryExtraModule;
import com.ixbero.fupin.mvp.contract2.AccountContract;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WClassifyData;
import com.ixbero.fupin.mvp.presenter.news2.ClassifyPresenter;
import com.ixbero.fupin.mvp.ui.wpublish.adapter.WPublishClassifyAdapter;
import com.ixbero.fupin.mvp.ui.wpublish.fragment.WAccountsSearchFragment;

import java.util.List;

/**
 * ARouter registers this path string, so other screens can open this activity by path without
 * referring to the class.
 */
@Route(path = "/wpublish/WAccoutsOrderCenterActivity")
public class WAccoutsOrderCenterActivity extends HBaseRecyclerViewActivity<ClassifyPresenter>
        implements AccountContract.AccountView {

    @BindView(R.id.rl_search)
    RelativeLayout rl_search;//搜索栏
    @BindView(R.id.fl_account_root)
    FrameLayout fl_account_root;
    @BindView(R.id.recyclerView_container)
    FrameLayout fl_recyclerView_container;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The generated Dagger component gets the app component and a TertiaryExtraModule built
        // with this activity as its view, and inject fills mPresenter, which initData uses later.
        DaggerWAccountsOrderComponent.builder()
                .appComponent(appComponent)
                .tertiaryExtraModule(new TertiaryExtraModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wactivity_publish_subscribe;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new WPublishClassifyAdapter(this);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.publish_account_subscribe);
    }

    @Override
    protected void setRefreshMode(RefreshMode state) {
        // Always NONE, whatever mode is requested
        super.setRefreshMode(RefreshMode.NONE);
    }

    @Override
    protected boolean initBundle(Bundle savedInstanceState) {
        boolean ret = super.initBundle(savedInstanceState);
        return ret;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.VISIBLE);
        setBackEnabled(true);
        titleBar.setLeftBtnOnlyImage(R.mipmap.wic_back_gray);
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/search/WxSearchActivity")
                        .withString("mCurrentAlias", "fph_lv2_acounts")
                        .withString("mParentAlias", "fph")
                        .navigation();
            }
        });
        // The empty layout starts out visible with a no-data message, so the screen shows a
        // placeholder until the first category result or error hides it or changes it.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setNoDataContent("暂无公众号～");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Looking the fragment up by its class-name tag first means a fragment that the system
        // restored after recreation is reused, so a second copy is not stacked into
        // fl_account_root.
        mFragment = findFragment(WAccountsSearchFragment.class.getName());
        if (mFragment == null) {
            // Kept in mFragment as well: the category results below are passed to it.
            mFragment = WAccountsSearchFragment.newInstance();
            addFragment(R.id.fl_account_root, mFragment, WAccountsSearchFragment.class.getName());
        }

        // Starts the category load; showClassifyList is the view callback in this class that takes
        // the resulting list.
        mPresenter.loadClassify(this, "", 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        WClassifyData classifyData = (WClassifyData) adapter.getItem(position);
        // Without the fragment the click stops here, so the row highlight does not change either.
        if (mFragment == null) {
            return;
        }
        selectCategory(position, classifyData);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Ends whichever indicator matches the current load: finishRefresh after a refresh,
     * finishLoadMore after a page load.
     */
    @Override
    public void hideLoading() {
        if (isRefresh)
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String msg) {
        // With no rows on screen, the empty layout switches to its network-error state. Otherwise
        // the rows stay visible, the placeholder is hidden, and the message is shown as a toast,
        // or the net_error string if msg is null.
        if (adapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            ToastUtils.show(msg == null ? getString(R.string.net_error) : msg);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showClassifyList(List<WClassifyData> list) {
        mEmptyLayout.setVisibility(View.GONE);
        // A null or empty result hides the list container. On a refresh the fragment's keyword is
        // cleared with null, and on a page load only a no-more-data toast is shown.
        if (list == null || list.size() == 0) {
            fl_recyclerView_container.setVisibility(View.GONE);
            if (isRefresh) {
                ((WAccountsSearchFragment) mFragment).setKeyword(null);
            } else {
                ToastUtils.show(R.string.no_more_data);
            }
        } else {
            fl_recyclerView_container.setVisibility(View.VISIBLE);
            // A refresh replaces the rows and selects index 0. For example, with three categories,
            // row 0 is highlighted and its id goes to the fragment. A page load only appends rows
            // and keeps the current selection.
            if (isRefresh) {
                adapter.replaceData(list);
                selectCategory(0, list.get(0));
            } else {
                adapter.addData(list);
            }
        }

    }

    @Override
    public void showAccountList(List<WAccountDetailData> list) {

    }

    @Override
    public void appendAccountList(List<WAccountDetailData> list) {

    }

    @Override
    public void showSubscribeResult(String message) {

    }

    @Override
    public void showUnsubscribeResult(String message) {

    }


    /**
     * Negative positions are ignored. The casts require the adapter that createAdapter returns and
     * a fragment of type WAccountsSearchFragment.
     */
    private void selectCategory(int position, WClassifyData classifyData) {

        if (position >= 0) {
            ((WPublishClassifyAdapter) adapter).setSelectedPosition(position);

            // 加载选中的界面
            ((WAccountsSearchFragment) mFragment)
                    .setKeyword(classifyData.getId());
        }
    }

}
