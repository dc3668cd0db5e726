/*
 * Shows a paged list of comments in one of three modes held in showType. The mode decides which
 * presenter call loads a page, which no-data text the empty layout shows, and whether tapping a
 * row opens anything. Refresh and load-more both go through loadComments using the base class's
 * pageIndex. The presenter answers through showComments, hideLoading and showMessage, where
 * isRefresh decides whether a page replaces the list or is appended to it. The news item and mode
 * travel in the arguments bundle built by newInstance.
 */
package com.ixbero.fupin.mvp.ui.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.webview.BaseRecyclerFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.ixbero.fupin.app.util.ContentNavigator;
import com.ixbero.fupin.di.component.user.DaggerCommentListComponent;
import com.ixbero.fupin.di.provider2.SecondModule;
import com.ixbero.fupin.mvp.user.CommentContract;
import com.ixbero.fupin.mvp.presenter2.CommentPresenter;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.comment.WCommentItemData;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;
import com.ixbero.fupin.mvp.ui.user.adapter.WCommentListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentListFragment extends BaseRecyclerFragment<CommentPresenter>
        implements CommentContract.View2 {
    /**
     * Key for the serialized news item, used both when writing the arguments and when reading the
     * bundle back in initBundle.
     */
    public static final String KEY_NEWS_DATA = "KEY_NEWS_DATA";
    /**
     * Not only a bundle key: this literal is passed as the topic argument to the presenter in
     * modes 2 and 3.
     */
    public static final String KEY_TOPIC = "topic";
    private WxNewsDetailResult newsData;
    private int showType = 1;//1 评论列表 2 我的评论 3 人民来言

    public CommentListFragment() {
    }


    /**
     * Opens in mode 1, which lists comments on the given news item.
     */
    public static CommentListFragment newInstance(WxNewsDetailResult result) {
        return newInstance(result, 1);
    }

    /**
     * When result is null, the key is left out and newsData stays null. Mode 1 reads
     * newsData.getId() in loadComments, so mode 1 needs a non-null result. Modes 2 and 3 do not
     * use it.
     */
    public static CommentListFragment newInstance(WxNewsDetailResult result, int showType) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();
        if (result != null)
            args.putSerializable(KEY_NEWS_DATA, result);
        args.putInt("showType", showType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wfragment_comment_list;
    }


    @Override
    protected BaseQuickAdapter createAdapter() {
        // The current showType is handed to the adapter so rows can be drawn according to the
        // mode.
        return new WCommentListAdapter(context, showType);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ListDividerDecoration.Builder(context)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.listitem_line)
                .showLastDivider()
                .build();
    }

    /**
     * A missing news key keeps the current newsData. A missing mode key falls back to mode 1.
     */
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.getSerializable(KEY_NEWS_DATA) != null)
                newsData = (WxNewsDetailResult) savedInstanceState.getSerializable(KEY_NEWS_DATA);
            showType = savedInstanceState.getInt("showType", 1);


        }
    }

    @Override
    protected void initWidgets(Bundle view) {
        super.initWidgets(view);
        // The empty layout starts visible until the first answer arrives; showComments and
        // showMessage decide what it shows afterwards.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setDrawableNoData(R.mipmap.wic_nodata_comment);
        if (showType == 2)
            emptyLayout.setNoDataContent(getString(R.string.nodata_my_comment));
        else if (showType == 3)
            emptyLayout.setNoDataContent(getString(R.string.nodata_people_answer));
        else
            emptyLayout.setNoDataContent(getString(R.string.nodata_comment));

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        loadComments();
    }

    /**
     * Modes 2 and 3 load by context and topic and ignore newsData. Every other value, including 1,
     * loads comments for the news item's id.
     */
    public void loadComments() {
        if (showType == 2)
            presenter.loadMyComments(context, KEY_TOPIC, pageIndex);
        else if (showType == 3)
            presenter.loadPeopleAnswers(context, KEY_TOPIC, pageIndex);
        else
            presenter.loadNewsComments(newsData.getId(), pageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // loadComments runs after the base call, so it reads pageIndex as the base class leaves
        // it.
        super.onRefresh(refreshLayout);
        loadComments();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Same order as onRefresh: the base class handles the gesture first, then the next page is
        // requested.
        super.onLoadMore(refreshLayout);
        loadComments();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Only mode 2 opens the tapped comment. Mode 3 and mode 1 do nothing beyond the base class
        // handling.
        final WCommentItemData data = (WCommentItemData) adapter.getItem(position);
        if (showType == 2)
            ContentNavigator.openComment(context, data);
        else if (showType == 3) {
        }


    }

    @Override
    public void attachComponent(AppComponent appComponent) {
        DaggerCommentListComponent
                .builder()
                .appComponent(appComponent)
                .secondModule(new SecondModule(this))
                .build()
                .injectCommentFragment(this);
    }

    @Override
    public void inject(Object o) {

    }

    @Override
    public void showComments(List<WCommentItemData> commentItemDatas) {
        // Hidden up front and shown again below only when a refresh leaves the list empty.
        emptyLayout.setVisibility(View.GONE);
        // An empty or null page on refresh clears the list and shows the clickable no-data state.
        // On load-more, it only shows a no-more-data toast and keeps the current rows.
        if (commentItemDatas == null || commentItemDatas.size() == 0) {
            if (isRefresh) {
                adapter.replaceData(new ArrayList<WCommentItemData>());
                if (adapter.getItemCount() == 0)
                    emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            } else {
                ToastUtils.show(R.string.no_more_data);
            }
        } else {
            // Each comment is stamped with the current mode before it reaches the adapter, so the
            // rows know which mode they belong to.
            for (WCommentItemData data : commentItemDatas) {
                data.setShowType(showType);
            }
            if (isRefresh)
                adapter.replaceData(commentItemDatas);
            else
                adapter.addData(commentItemDatas);
        }
    }

    @Override
    public void onAddCommentResult(WBaseResult baseResult) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends whichever gesture is in progress: the refresh spinner when isRefresh is set,
        // otherwise the load-more footer.
        if (isRefresh)//刷新
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(String message) {
        // With no rows, the failure is shown as a network error in the empty layout. With rows
        // present, the list stays and a toast appears instead, using the generic network-error
        // text when message is null.
        if (adapter.getItemCount() == 0)
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        else {
            emptyLayout.setVisibility(View.GONE);
            ToastUtils.show(message == null ? context.getString(R.string.net_error) : message);
        }

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

}
