/*
 * Shows the comments of a picture-and-text live broadcast in a refreshable, paged RecyclerView.
 * newInstance stores a content id and a forbid flag in a bundle, and initBundle reads them back.
 * initData, onRefresh and onLoadMore either request the page at pageIndex from
 * CommentListPresenter or, when comments are forbidden, show a fixed no-data state. The presenter
 * answers through showComments with a page of data or through showMessage with an error, and
 * hideLoading stops the refresh indicator chosen by the base class's isRefresh flag.
 */
package com.ixbero.fupin.mvp.ui.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.webview.BaseRecyclerFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.ixbero.fupin.di.DaggerLiveFragmentComponent;
import com.ixbero.fupin.di.module.PublishViewModule;
import com.ixbero.fupin.mvp.contract.CommentContract;
import com.ixbero.fupin.mvp.model.entity.live.WxCommentData;
import com.ixbero.fupin.mvp.presenter.CommentListPresenter;
import com.ixbero.fupin.mvp.ui.live.adapter.WxLiveCommentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文直播的评论界面
 */
public class LiveCommentFragment extends BaseRecyclerFragment<CommentListPresenter> implements CommentContract.CommentView {


    /**
     * Read in initBundle from the arguments that newInstance fills; "" when there are none.
     */
    private String contentId = "";
    /**
     * When true, no comment request is ever sent; initData, onRefresh and onLoadMore all show the
     * forbid state instead.
     */
    private boolean forbidComment = false;

    /**
     * The keys written here, "contentId" and "isForbidComment", must match the ones initBundle
     * reads.
     */
    public static LiveCommentFragment newInstance(String listId, boolean isForbidComment) {
        LiveCommentFragment commentListFragment = new LiveCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contentId", listId);
        bundle.putBoolean("isForbidComment", isForbidComment);
        commentListFragment.setArguments(bundle);
        return commentListFragment;
    }

    @Override
    public void attachComponent(AppComponent appComponent) {
        // Builds the component with this fragment passed to PublishViewModule as the view, then
        // injects into this fragment.
        DaggerLiveFragmentComponent
                .builder()
                .appComponent(appComponent)
                .publishViewModule(new PublishViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        // Default empty-state text and picture for a list with no comments; showForbidCommentState
        // replaces the text when commenting is forbidden.
        emptyLayout.setNoDataContent(getString(R.string.nodata_comment));
        emptyLayout.setDrawableNoData(R.mipmap.wic_nodata_comment);
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // With a null bundle both fields keep their defaults, so comments are requested with
        // contentId "" and forbidComment false.
        if (savedInstanceState != null) {
            contentId = savedInstanceState.getString("contentId");
            forbidComment = savedInstanceState.getBoolean("isForbidComment");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The loading state stays until showComments, showMessage or the forbid state replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (forbidComment) {
            showForbidCommentState();
        } else {
            presenter.getCommentList(context, contentId, pageIndex);
        }
    }

    private void showForbidCommentState(){
        // Sets the picture and the forbid text, then switches the empty layout to NODATA; the
        // adapter contents are left as they are.
        emptyLayout.setDrawableNoData(R.mipmap.wic_nodata_comment);
        emptyLayout.setNoDataContent(getString(R.string.nodata_comment_forbid));
        emptyLayout.setErrorType(EmptyLayout.NODATA);
    }

    @Override
    public void inject(Object message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // isRefresh, kept by the base class, separates a pull-to-refresh from a load-more, so only
        // the indicator that was started is stopped.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // With no items on screen the error goes into the empty layout, which keeps its default
        // text when message is empty. With items already shown, the layout is hidden and the error
        // is only toasted, falling back to the net_error string when message is null.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(message)) {
                emptyLayout.setErrorMessage(message);
            }

        } else {
            emptyLayout.setVisibility(View.GONE);
            ToastUtils.show(message == null ? context.getString(R.string.net_error) : message);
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
    protected BaseQuickAdapter createAdapter() {
        return new WxLiveCommentAdapter(context);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Draws a 0.5-size divider in the list line color under every item, the last one included.
        return new ListDividerDecoration.Builder(context)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.listitem_line)
                .showLastDivider()
                .build();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // super.onRefresh runs before the request, so the pageIndex sent is the value left after
        // the base class has handled the refresh.
        super.onRefresh(refreshLayout);
        if (forbidComment) {
            showForbidCommentState();
        } else {
            presenter.getCommentList(context, contentId, pageIndex);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // As in onRefresh, the base class handles the load-more first, and the request then uses
        // the resulting pageIndex.
        super.onLoadMore(refreshLayout);
        if (forbidComment) {
            showForbidCommentState();
        } else {
            presenter.getCommentList(context, contentId, pageIndex);
        }
    }

    @Override
    public void showComments(List<WxCommentData> wxCommentDataList) {
        // pageIndex 1 is the first page. Its result replaces the list, and a null or empty result
        // clears the list and shows the clickable no-data state. Later pages only append: for
        // example, pageIndex 2 returning no items leaves both the list and the empty layout
        // unchanged.
        if (pageIndex == 1) {
            if (wxCommentDataList == null || wxCommentDataList.size() == 0) {
                adapter.replaceData(new ArrayList<>());
                emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            } else {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.replaceData(wxCommentDataList);
            }
        } else if (wxCommentDataList != null && wxCommentDataList.size() > 0) {
            adapter.addData(wxCommentDataList);
        }
    }
}
