/*
 * News-detail screen hosting a WxNewsDetailFragment for the url and contentId passed in the
 * intent. When the fragment posts a NewsDetailView on EventBus, a CommentBarView is built in the
 * bottom bar and tied to that WebView. Later comment-count and "more" events are forwarded to the
 * bar. While the screen is resumed, a layout listener treats a root-view growth of more than a
 * third of the screen height as the soft keyboard closing and hides the bar's input.
 */
package com.ixbero.fupin.mvp.ui.news.activtity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pdmi.zgfp.R;
import com.umeng.socialize.UMShareAPI;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.ixbero.fupin.holder.FlagHolder;
import com.ixbero.fupin.holder.IntHolder;
import com.ixbero.fupin.holder.NewsDetailView;
import com.ixbero.fupin.mvp.ui.news.fragment.WxNewsDetailFragment;
import com.ixbero.fupin.mvp.ui.widget.comment.CommentBarView;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 新资讯详情 activity
 *
 */

@Route(path = "/news/mainNewsDetailActivity")
public class WxNewsDetailActivity extends HBaseActivity implements View.OnLayoutChangeListener{

    private String contentId;
    private String url;
    /**
     * When true, the bottom comment bar is hidden and the fragment is told it shows a "people
     * said" answer.
     */
    private boolean isPeopleSaid;
    /**
     * Null until the detail-loaded event arrives; every use checks for null first.
     */
    CommentBarView bottomBar;
    /**
     * Zero until initData sets it to one third of the screen height.
     */
    private float keyboardThreshold = 0;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout ll_bottom_bar;
    @BindView(R.id.rl_root)
    RelativeLayout mActivityRootView;

    @Override
    protected int getLayoutId() {
        return R.layout.wx_activity_news_detail;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            contentId = bundle.getString("contentId");
            url = bundle.getString("url");
            isPeopleSaid = bundle.getBoolean("isPeopleSaid",false);

            return super.initBundle(bundle);
        }
        return false;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Hidden here, after the views are bound, so a "people said" page never shows the comment
        // bar.
        if (isPeopleSaid)
            ll_bottom_bar.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        mFragment = findFragment(WxNewsDetailFragment.class.getName());
        // Only adds the fragment when none with this tag exists, so a recreated activity keeps its
        // restored fragment.
        if (mFragment == null) {
            addFragment(R.id.rl_fragment_root,
                    WxNewsDetailFragment.newInstance(url, contentId, isPeopleSaid),
                    WxNewsDetailFragment.class.getName());
        }


        // 判断软键盘显示后的高度阈值
        keyboardThreshold = ScreenUtils.getScreenHeight((Context) this) / 3.0F;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the bar only if the detail-loaded event ever built one.
        if (bottomBar != null){
            bottomBar.release();
        }
    }

    @Subscriber
    public void onDetailApiSucc(NewsDetailView detailView){
        if (detailView != null){
            // Builds the bar from the loaded detail, then attaches the fragment's WebView and
            // turns off the bar's own layout listening, because this activity watches layout
            // changes itself.
            bottomBar = CommentBarView.create(this, ll_bottom_bar, detailView.getDetail());
            bottomBar.setWebView(detailView.getWebView());
            bottomBar.setLayoutListening(false);

        }
    }

    @Subscriber
    public void onCommentCountAdd(IntHolder countHolder){
        if (countHolder != null){
            // Adds the event's value to the bar's displayed comment count; events arriving before
            // the bar exists are dropped.
            if (bottomBar != null)
                bottomBar.addCommentCount(countHolder.getValue());
        }
    }

    @Subscriber
    public void onMoreEvent(FlagHolder flagHolder) {
        if (bottomBar != null && flagHolder != null) {


            // The holder's flag is passed as the argument to showCommentDialog.
            bottomBar.showCommentDialog(flagHolder.isEnabled());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so UMeng share callbacks can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Zero coordinates come from the first layout and are ignored. As an example, on a
     * 1920-pixel-high screen the threshold is 640, so a bottom edge moving from 1200 to 1900 (a
     * change of 700) counts as the keyboard closing.
     */
    @Override public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //old是改变前的左上右下坐标点值，没有old的是改变后的左上右下坐标点值
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
            Timber.d("监听到软件盘关闭...");
            if (bottomBar != null)
            bottomBar.hideInput();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between resume and pause, so layout changes while the screen is in the
        // background are not seen.
        mActivityRootView.addOnLayoutChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mActivityRootView.removeOnLayoutChangeListener(this);
    }
}
