package com.ixbero.fupin.mvp.ui.wpublish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.a.d_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.refresh.RefreshMode;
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
 * Category screen: a category list, with accounts shown by WAccountsSearchFragment in
 * fl_account_root. Picking a category passes its id to the fragment as the keyword.
 */
@d_2(a = "/wpublish/WAccoutsOrderCenterActivity")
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
                com.alibaba.android.arouter.c.a_2.a().a("/search/WxSearchActivity")
                        .a("mCurrentAlias", "fph_lv2_acounts")
                        .a("mParentAlias", "fph")
                        .j();
            }
        });
        multiStateView.setVisibility(View.VISIBLE);
        multiStateView.setNoDataContent("暂无公众号～");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Looked up by its class-name tag so that a recreated activity reuses the restored
        // fragment instead of adding a second one.
        fragment = findFragment(WAccountsSearchFragment.class.getName());
        if (fragment == null) {
            addFragment(R.id.fl_account_root, WAccountsSearchFragment.newInstance(), WAccountsSearchFragment.class.getName());
        }

        presenter.loadClassify(this, "", 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        WClassifyData classifyData = (WClassifyData) adapter.getItem(position);
        // Selection is ignored while no fragment has been found.
        if (fragment == null) {
            return;
        }
        selectCategory(position, classifyData);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        if (isRefresh)
            refreshLayout.C();
        else
            refreshLayout.B();
    }

    @Override
    public void showMessage(@NonNull String msg) {
        // An empty list shows the error state. Otherwise the state view is hidden and a toast is
        // shown, using net_error when msg is null.
        if (adapter.getItemCount() == 0) {
            multiStateView.setErrorType(1);
        } else {
            multiStateView.setVisibility(View.GONE);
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
        multiStateView.setVisibility(View.GONE);
        // An empty refresh clears the fragment's keyword, while an empty load-more only shows a
        // toast.
        if (list == null || list.size() == 0) {
            fl_recyclerView_container.setVisibility(View.GONE);
            if (isRefresh) {
                ((WAccountsSearchFragment) fragment).setKeyword(null);
            } else {
                ToastUtils.show(R.string.no_more_data);
            }
        } else {
            fl_recyclerView_container.setVisibility(View.VISIBLE);
            if (isRefresh) {
                adapter.replaceData(list);
                // A refresh selects the first category so that the fragment shows its accounts
                // immediately.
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


    private void selectCategory(int position, WClassifyData classifyData) {

        // Negative positions are ignored.
        if (position >= 0) {
            ((WPublishClassifyAdapter) adapter).setSelectedPosition(position);

            // 加载选中的界面
            ((WAccountsSearchFragment) fragment)
                    .setKeyword(classifyData.getId());
        }
    }

}
