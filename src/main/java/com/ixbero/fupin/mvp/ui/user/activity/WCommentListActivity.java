/*
 * Shows comments for a news item in a CommentListFragment under a title bar. For showType 1, when
 * the item allows comments, it also shows a comment bar. launch passes the news detail and
 * showType, initBundle reads them back, initWidget builds the bar, and initData attaches the
 * fragment, which the bar's send callback reloads. Comments sent here are counted, and finish may
 * report that count through EventBus as an IntHolder.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.component.user.DaggerCommentListComponent;
import com.ixbero.fupin.di.provider2.SecondModule;
import com.ixbero.fupin.holder.IntHolder;
import com.ixbero.fupin.mvp.user.CommentContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.comment.WCommentItemData;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;
import com.ixbero.fupin.mvp.presenter2.CommentPresenter;
import com.ixbero.fupin.mvp.ui.user.fragment.CommentListFragment;
import com.ixbero.fupin.mvp.ui.widget.comment.CommentBarView;

import java.util.List;

import org.simple.eventbus.EventBus;

public class WCommentListActivity extends HBaseTitleActivity<CommentPresenter> implements CommentContract.View2 {
    @BindView(R.id.rl_comment_bar)
    RelativeLayout rl_comment_bar;
    /**
     * Key shared by launch and initBundle for the news detail, which initBundle reads back with
     * getSerializable.
     */
    public static final String NEWS_DATA_KEY = "KEY_NEWS_DATA";
    private WxNewsDetailResult newsDetail;
    /**
     * Selects the title in getTitleText and whether the comment bar may appear; it is 1 when
     * nothing else is supplied.
     */
    private int showType = 1;
    CommentBarView commentBar;
    /**
     * Counts comments sent from this screen, for the event posted in finish.
     */
    private int addedCommentCount = 0;

    public static void launch(Context context, WxNewsDetailResult newsDetail, int showType) {
        Intent intent = new Intent(context, WCommentListActivity.class);
        intent.putExtra(NEWS_DATA_KEY, newsDetail);
        intent.putExtra("showType", showType);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCommentListComponent.builder().appComponent(appComponent).secondModule(new SecondModule(this)).build().injectCommentList(this);
    }


    /**
     * Reads the detail and showType from the given bundle, showType defaulting to 1, and then
     * defers to the base class. With a null bundle nothing is read and false is returned.
     */
    @Override
    protected boolean initBundle(Bundle savedInstanceState) {
        boolean b = false;
        if (savedInstanceState != null) {
            newsDetail = (WxNewsDetailResult) savedInstanceState.getSerializable(NEWS_DATA_KEY);
            showType = savedInstanceState.getInt("showType", 1);
            b = super.initBundle(savedInstanceState);
        }
        return b;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.wactivity_comment;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleDivider.setVisibility(View.GONE);
        setLightTitleBar(true);
        // The left button goes back; its icon is the gray arrow.
        setBackEnabled(true);
        titleBar.setLeftBtnOnlyImage(R.mipmap.wic_back_gray);
        titleBar.setTitle(getTitleText());
        // The bar appears only for showType 1 with isShield not 1 and isComment not 0; every other
        // case hides it.
        if (showType == 1) {
            if (newsDetail.isShield != 1 && newsDetail.isComment != 0) {
                rl_comment_bar.setVisibility(View.VISIBLE);
                commentBar = CommentBarView.create(this, rl_comment_bar, newsDetail);
                commentBar.setKeepInputVisible(true);
                commentBar.setStyle(0, 0, null, "写评论");
                commentBar.setLayoutListening(false);
                // After each send it bumps the item's comment count, reloads the list and counts
                // the addition; for example, two sends raise both counts by 2. The cast relies on
                // mFragment being the CommentListFragment that initData attaches.
                commentBar.setCommentSentListener(new CommentBarView.CommentSentListener() {
                    @Override
                    public void onCommentSent() {
                        newsDetail.setCommentCount(newsDetail.getCommentCount() + 1);
                        ((CommentListFragment) mFragment).loadComments();
                        addedCommentCount++;
                    }
                });
            } else {
                rl_comment_bar.setVisibility(View.GONE);
            }
        } else {
            rl_comment_bar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reuses a fragment already registered under the class-name tag. Otherwise it creates one
        // from the detail and showType and keeps it in mFragment for the send callback.
        mFragment = findFragment(CommentListFragment.class.getName());
        if (mFragment == null) {
            mFragment = CommentListFragment.newInstance(newsDetail, showType);
            addFragment(R.id.fragment_container, mFragment, CommentListFragment.class.getName());
        }
    }

    @Override
    protected String getTitleText() {
        // showType 2 and 3 have their own titles; any other value gets the plain comment title.
        return showType == 2 ? getString(R.string.my_comment) : showType == 3 ? getString(R.string.wmy_people_said_answers) : getString(R.string.comment);
    }

    /**
     * The fragment shows the list, so this callback and the view callbacks below do nothing here.
     */
    @Override
    public void showComments(List<WCommentItemData> commentItemList) {

    }

    @Override
    public void onAddCommentResult(WBaseResult result) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void finish() {
        // super runs first. The count is then posted only if the detail is non-null and its
        // ischeck is 0; for example, two sends post IntHolder(2).
        super.finish();
        // 有新增评论时，发送新增评论数事件
        if (addedCommentCount > 0 && newsDetail != null && newsDetail.ischeck == 0) {
            IntHolder holder = new IntHolder(addedCommentCount);
            EventBus.getDefault().post(holder);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // commentBar exists only when the bar was shown, so the null check covers the hidden case.
        if (commentBar != null) {
            commentBar.release();
        }
    }


}
