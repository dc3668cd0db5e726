/*
 * Shows one "people said" topic with its answer list and an add-answer entry. contentId drives
 * loadNewsDetail, both at listener setup and on pull-to-refresh, and drives loadComments with
 * pageIndex on load-more. showNewsDetail only stores the detail. showComments uses it on refresh
 * to add or update a header and replaces the rows; on load-more it appends them. The header
 * appears only if the detail arrived before the comments. Sharing and adding an answer both read
 * the stored detail, and adding also requires login.
 */
package com.ixbero.fupin.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.base.webview.BaseRecyclerFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.TextViewUtils;
import com.ixbero.fupin.di.component.news.AppComponentBuilder;
import com.ixbero.fupin.di.module.news.CommentModule;
import com.ixbero.fupin.mvp.newsdetail.CommentListContract;
import com.ixbero.fupin.mvp.model.entity.comment.WCommentItemData;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;
import com.ixbero.fupin.mvp.news.NewsDetailPresenter;
import com.ixbero.fupin.mvp.ui.news.adapter.PeopleSaidAnswerAdapter;
import com.ixbero.fupin.mvp.ui.widget.dialog.ShareDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class PeopleSaidDetailRecyclerFragment extends BaseRecyclerFragment<NewsDetailPresenter> implements View.OnClickListener, CommentListContract.View2 {

    /**
     * Bound and given its click handler by the view-binding class, which routes clicks to
     * onButterKnifeClick.
     */
    @BindView(R.id.rlAddSaid)
    RelativeLayout rlAddSaid;
    /**
     * Created on the first share that has a detail, then reused and given the current detail each
     * time.
     */
    protected ShareDialog shareDialog;
    private String contentId;
    /**
     * Null until showNewsDetail runs. The header, share and add-answer paths each check for null
     * before using it.
     */
    private WxNewsDetailResult newsDetail;
    /**
     * These four views and contentLayout are looked up again from headerView on every
     * bindNewsHeader call. They stay null until the first call, and bindIntro and the show/hide
     * methods use them without a null check.
     */
    TextView introView;
    TextView introShortView;
    TextView showAllView;
    TextView hideAllView;
    RelativeLayout contentLayout;
    /**
     * Inflated once and attached to the adapter at most once; later refreshes rebind this same
     * view.
     */
    private View headerView;
    private TextView replyView;

    /**
     * Stored under "contentId", the same key initBundle reads from the arguments.
     */
    public static PeopleSaidDetailRecyclerFragment newInstance(String contentId) {
        PeopleSaidDetailRecyclerFragment fragment = new PeopleSaidDetailRecyclerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contentId", contentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void attachComponent(AppComponent appComponent) {
        AppComponentBuilder.builder()
                .appComponent(appComponent)
                .commentModule(new CommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_people_said_detail;
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        emptyLayout.setNoDataContent("暂无回答");
        emptyLayout.setDrawableNoData(R.mipmap.ic_page_empty);
        initToolbar();
        // Inflated with no parent. It only joins the list through addHeaderView in showComments.
        headerView = LayoutInflater.from(context).inflate(R.layout.header_people_said_detail, null, false);
    }


    private void initToolbar() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(R.string.title_people_said_detail);
        titleBar.getTitle().setTextSize(16);
        titleBar.setRightButton(null, R.mipmap.w_ic_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        titleBar.setLeftButton(null, R.mipmap.wic_back_gray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HBaseActivity) context).finish();
            }
        });
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        if (savedInstanceState != null) {
            contentId = savedInstanceState.getString("contentId");
        }

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // The page-level loading state shows until showComments hides it or showMessage replaces
        // it with an error.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.loadNewsDetail(context, contentId);
    }

    @Override
    public void inject(Object object) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // isRefresh decides which indicator to stop: the pull-to-refresh one or the load-more one.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String errorMsg) {
        // With no rows, the error is shown full-page and replaces the default text only when a
        // non-empty message is given. With rows present, the page stays visible and a toast is
        // shown instead; a null message falls back to net_error.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(errorMsg)) {
                emptyLayout.setErrorMessage(errorMsg);
            }
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            ToastUtils.show((errorMsg == null) ? context.getString(R.string.net_error) : errorMsg);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails right away on a null intent instead of passing it on to the start call.
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new PeopleSaidAnswerAdapter(context);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh requests the detail for the same contentId; load-more below requests only the
        // next comment page.
        presenter.loadNewsDetail(context, contentId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.loadComments(contentId, pageIndex);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ListDividerDecoration.Builder(context)
                .sizeResId(R.dimen.size_5)
                .colorResId(R.color.main_activity_bg)
                .showLastDivider().build();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
    }

    @OnClick(R.id.rlAddSaid)
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.rlAddSaid:
                openAddAnswer();
                break;
        }
    }

    @Override
    public void showNewsDetail(WxNewsDetailResult data) {
        newsDetail = data;
    }

    @Override
    public void showComments(List<WCommentItemData> datas) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The header is updated only on refresh and only once a detail is stored. It is added the
        // first time the header count is 0, and later refreshes just rebind it.
        if (isRefresh && newsDetail != null) {
            if (adapter.getHeaderLayoutCount() == 0) {
                adapter.addHeaderView(headerView);
                bindNewsHeader(newsDetail, headerView);
            } else {
                bindNewsHeader(newsDetail, headerView);
            }
        }
        // An empty or null page changes no rows. A refresh with no answers keeps the rows already
        // shown and only shows a toast; load-more shows "no more data" instead.
        if (datas == null || datas.size() == 0) {
            if (isRefresh) {
                ToastUtils.show(R.string.tips_people_said_no_answers);
            } else {
                ToastUtils.show(R.string.no_more_data);
            }
        } else {
            if (isRefresh) {
                adapter.replaceData(datas);
            } else {
                adapter.addData(datas);
            }
        }
    }

    /**
     * Looks the header views up again and sets the reply listener again on every call, so repeated
     * refreshes update the same views in place.
     */
    private void bindNewsHeader(WxNewsDetailResult newsDetailResult, View headerView) {
        if (newsDetailResult == null || headerView == null) {
            return;
        }
        TextView tvTitle = headerView.findViewById(R.id.tv_title);
        contentLayout = headerView.findViewById(R.id.rlNewsContent);
        introShortView = headerView.findViewById(R.id.tv_intro_short);
        introView = headerView.findViewById(R.id.tv_intro);
        showAllView = headerView.findViewById(R.id.tvShowAll);
        hideAllView = headerView.findViewById(R.id.tvHideAll);
        TextView tvTime = headerView.findViewById(R.id.tv_pv);
        TextView tvAuthor = headerView.findViewById(R.id.tv_comment_count);
        replyView = headerView.findViewById(R.id.tvReply);
        replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddAnswer();
            }
        });

        tvTitle.setText(newsDetailResult.getTitle());
        // The visit and comment counts are turned into strings and placed into the format
        // resources.
        tvTime.setText(String.format(getString(R.string.people_said_pv), "" + newsDetailResult.getVisitCount()));
        tvAuthor.setText(String.format(getString(R.string.people_said_comment_size), "" + newsDetailResult.getCommentCount()));
        bindIntro(newsDetailResult.getTxt());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Only the two intro links are routed here; bindIntro registers this fragment as their
        // listener.
        if (R.id.tvShowAll == id) {
            showIntroFull();
        } else if (R.id.tvHideAll == id) {
            showIntroShort();
        }
    }

    /**
     * Empty text hides the whole intro block. Otherwise the short view always gets the
     * HTML-rendered text, and a check against 5 lines decides whether it is cut off. Only when it
     * is cut off do the "show all" link and the full view get set up. Otherwise the link is hidden
     * and neither link gets this fragment as listener, so the toggle cannot start.
     */
    private void bindIntro(String txt) {
        if (TextUtils.isEmpty(txt)) {
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            introShortView.setText(Html.fromHtml(txt));
            boolean isEllipsized = TextViewUtils.isEllipsized(context, txt, introShortView, 5);
            if (isEllipsized) {
                showAllView.setVisibility(View.VISIBLE);
                showAllView.setOnClickListener(this);
            } else {
                showAllView.setVisibility(View.GONE);
            }
            if (isEllipsized) {
                introView.setText(Html.fromHtml(txt));
                hideAllView.setOnClickListener(this);
            }
        }
    }

    private void openAddAnswer() {
        // The route only opens when ensureLogin returns true. The title falls back to an empty
        // string while the detail has not arrived.
        if (AppPrefs.ensureLogin(context)) {
            ARouter.getInstance().build("/news/PeopleSaidAddAnswer")
                    .withString("contentId", contentId)
                    .withString("title", newsDetail != null ? newsDetail.getTitle() : "")
                    .navigation(context);
        }
    }

    /**
     * Swaps the pairs: the short text and "show all" are hidden, and the full text and "hide all"
     * are shown. showIntroShort below does the exact reverse.
     */
    private void showIntroFull() {
        introShortView.setVisibility(View.GONE);
        showAllView.setVisibility(View.GONE);
        introView.setVisibility(View.VISIBLE);
        hideAllView.setVisibility(View.VISIBLE);
    }

    private void showIntroShort() {
        introShortView.setVisibility(View.VISIBLE);
        showAllView.setVisibility(View.VISIBLE);
        introView.setVisibility(View.GONE);
        hideAllView.setVisibility(View.GONE);
    }

    public void showShareDialog() {
        // With no detail there is nothing to share, so a toast is shown instead of the dialog.
        if (newsDetail == null) {
            ToastUtils.show(R.string.tips_not_support_share);
        } else {
            if (shareDialog == null) {
                shareDialog = new ShareDialog(context);
            }
            shareDialog.setNews(newsDetail);
            shareDialog.setCanceledOnTouchOutside(true);
            shareDialog.setFontSizeVisible(false);
            shareDialog.show();
        }
    }
}
