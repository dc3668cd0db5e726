/*
 * Shows one account's page, with its name and a follow button at the top and a paged list of its
 * news below, grouped by date. initData starts two independent loads with accountId: the account
 * header through loadAccountDetail, and the first news page through the refresh that autoRefresh
 * triggers. The presenter answers through showAccountDetail, showPublishNews, showFollowResult and
 * showUnfollowResult. subscribeState is shared by those callbacks and onClick, and it decides
 * which request the next button tap sends. accountId must be filled by initBundle before initData
 * runs, because every presenter call passes it.
 */
package com.ixbero.fupin.mvp.ui.wpublish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.app.util.ContentNavigator;
import com.ixbero.fupin.component.wpublish.DaggerWPublishDetailComponent;
import com.ixbero.fupin.di.tertiary.TertiaryModule;
import com.ixbero.fupin.mvp.contract2.PublishContract;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WPublishNewsListData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WPublishNewsListItemData;
import com.ixbero.fupin.mvp.presenter.news2.PublishNewsPresenter;
import com.ixbero.fupin.mvp.ui.wpublish.adapter.WPublishDetailAdaper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/wpublish/WPublishDetailActivity")
public class WPublishDetailActivity extends HBaseRecyclerViewActivity<PublishNewsPresenter>
        implements View.OnClickListener, PublishContract.PublishView {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subscribe)
    TextView tv_subscribe;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Passed unchanged to every presenter request, so an empty value is sent as is if no account
     * parcel was read.
     */
    private String accountId="";

    /**
     * A reused buffer that is created lazily and cleared at the start of each non-empty page.
     */
    private List<WPublishNewsListItemData> newsItems;

    /**
     * Set from the server value in showAccountDetail and flipped by the follow callbacks. Any
     * value other than 0 or 1 makes a button tap do nothing.
     */
    private int subscribeState=0; //0没有关注  1关注
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWPublishDetailComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .tertiaryModule(new TertiaryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wactivity_publish_detail;
    }


    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter chooses a row layout per item type, including the date-header rows built in
        // showPublishNews.
        return new WPublishDetailAdaper();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /**
     * accountId comes only from the extras' "WX_KEY_PUB_INFO" parcel; with no extras it stays the
     * empty string.
     */
    @Override
    protected boolean initBundle(Bundle savedInstanceState) {
        if (savedInstanceState!=null){
            // Extras without this parcel make accountData null, and the next line then
            // throws.
            WAccountDetailData accountData=savedInstanceState.getParcelable("WX_KEY_PUB_INFO");
            accountId=accountData.getId();
        }
        return true;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Taps are blocked until showAccountDetail has loaded the real follow state. Without this,
        // a tap would act on the default state 0 and send a follow request for an account that may
        // already be followed.
        tv_subscribe.setClickable(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Hidden so the empty layout does not cover the list while the first page loads.
        // showMessage and showPublishNews show it again when needed.
        mEmptyLayout.setVisibility(View.GONE);
        mPresenter.loadAccountDetail(accountId);
        // Starts the refresh animation and fires onRefresh, which requests the first page. The
        // header and the list therefore load in parallel, and either can return first.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        super.onItemClick(baseQuickAdapter, view, position);
        // The cast holds because showPublishNews fills the adapter only with
        // WPublishNewsListItemData rows.
        WPublishNewsListItemData item= (WPublishNewsListItemData) baseQuickAdapter.getData().get(position);
        // Date headers are built with mListpattern 5 and position -1, so only rows matching both
        // are skipped. A news row with position 0 or any other pattern opens.
        if (item.mListpattern!=5||item.position!=-1){
            WNewsAllTypeData wNewsAllTypeData = new WNewsAllTypeData();
            wNewsAllTypeData.setId(item.getId());
            wNewsAllTypeData.setContentType(item.getContentType());
            wNewsAllTypeData.setScene(item.getScene());
            wNewsAllTypeData.setUrl(item.getUrl());
            ContentNavigator.openNewsContent(this,wNewsAllTypeData);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load-more and refresh send the same request. The base class keeps mPage and isRefresh,
        // and showPublishNews and hideLoading read isRefresh to choose between replacing and
        // appending.
        mPresenter.loadPublishNews(mPage,accountId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPresenter.loadPublishNews(mPage,accountId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops whichever animation is running. isRefresh tells a pull-to-refresh apart from a
        // load-more.
        if (isRefresh){
            refreshLayout.finishRefresh();
        }else{
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // With no rows on screen, the error is shown as a full network-error layout. Otherwise the
        // list stays visible and the message is shown as a toast, falling back to the generic
        // network-error text.
        if (adapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            ToastUtils.show(message == null ? getString(R.string.net_error) : message);}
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
    @OnClick({R.id.iv_back, R.id.tv_subscribe})
    public void onClick(View v) {
        // Reached through the ButterKnife bindings for the back arrow and the follow button.
        switch (v.getId()) {
            case R.id.iv_back://返回
                goBack();
                break;
            case R.id.tv_subscribe://关注号
                // State 0 sends the follow request and state 1 sends the unfollow request. The
                // answers come back through showFollowResult and showUnfollowResult.
                if (subscribeState==0){
                    mPresenter.loadNewsDetail(accountId);
                }else if (subscribeState==1){//取消关注
                    mPresenter.loadAccountNews(accountId);
                }

                break;
        }
    }

    @Override
    public void showPublishNews(List<WPublishNewsListData> datas) {
        // Cleared first. The empty-data branch below shows it again if nothing is left to display.
        mEmptyLayout.setVisibility(View.GONE);
        // An empty page on refresh clears the list and shows a clickable no-data layout. On
        // load-more it only shows a "no more data" toast and keeps the current rows.
        if (datas==null||datas.size()==0){
            if (isRefresh){
                adapter.replaceData(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            }else{
                ToastUtils.show(R.string.no_more_data);
            }
            return;
        }
        if (newsItems==null){
            newsItems=new ArrayList<>();
        }
        // newsItems holds only the rows built from this page.
        newsItems.clear();
        for (WPublishNewsListData listData:datas){
            // Groups with a null or empty list are skipped entirely, so they get no date header.
            // For example, groups of 2 and 1 items give 5 rows: header, item(position 0),
            // item(position 1, isEnd), header, item(position 0, isEnd).
            if (listData.getList()!=null&&listData.getList().size()>0){
                WPublishNewsListItemData timeItem=new WPublishNewsListItemData();
                timeItem.mListpattern=5;
                timeItem.position=-1;
                timeItem.setPublishTimeStr(listData.getDatetime());
                newsItems.add(timeItem);
                int len=listData.getList().size();
                for (int i=0;i<len;i++){
                    // position and isEnd are written onto the server items themselves. The adapter
                    // reads them to pick the rounded-corner background and to hide the divider.
                    listData.getList().get(i).position=i;
                    if (i==len-1){
                        listData.getList().get(i).isEnd=true;
                    }
                }
                newsItems.addAll(listData.getList());
            }
        }
        // Refresh replaces the whole list. Load-more appends this page's rows after the existing
        // ones.
        if (isRefresh) {
            adapter.replaceData(newsItems);
        } else {
            adapter.addData(newsItems);
        }
    }

    @Override
    public void showFollowResult() {
        ToastUtils.show(getString(R.string.publish_subscribe_success));
        // After this, the next tap sends the unfollow request.
        subscribeState=1;
        updateSubscribeButton(R.string.publish_subscribed,R.color.white,R.drawable.wshape_publish_subscribed);
    }

    @Override
    public void showUnfollowResult() {
        ToastUtils.show(getString(R.string.publish_unsubscribe_success));
        // After this, the next tap sends the follow request again.
        subscribeState=0;
        updateSubscribeButton(R.string.publish_unsubscribe,R.color.unsubscribe_btn,R.drawable.wshape_publish_unsubscribe);
    }

    @Override
    public void showAccountDetail(WAccountDetailData accountDetail) {
        tv_title.setText(accountDetail.getName());
        // The server flag is stored as is. Only 0 and 1 restyle the button; any other value leaves
        // its current look.
        subscribeState=accountDetail.getIsFollow();
        if (subscribeState==0){
            //未关注
            updateSubscribeButton(R.string.publish_unsubscribe,R.color.unsubscribe_btn,R.drawable.wshape_publish_unsubscribe);
        }else if (subscribeState==1){
            //已关注
            updateSubscribeButton(R.string.publish_subscribed,R.color.white,R.drawable.wshape_publish_subscribed);
        }
        // The follow state is now known, so taps are allowed.
        tv_subscribe.setClickable(true);
    }

    /**
     * Sets text, text color and background together so the three always match. The two
     * combinations used here are the same ones WAccountsAdapter uses for its rows.
     */
    private void updateSubscribeButton(int strid,int colorid,int bgid){
        tv_subscribe.setText(getString(strid));
        tv_subscribe.setTextColor(ContextCompat.getColor(this,colorid));
        tv_subscribe.setBackgroundResource(bgid);
    }
}
