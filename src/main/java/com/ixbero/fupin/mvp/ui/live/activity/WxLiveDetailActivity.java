/*
 * Shows the detail screen of a live or replay scene: a video player, the scene title, time and
 * summary, a subscribe button, and a tab pager with reports and comments. initBundle turns the
 * contentId extra into newsData, and initData asks the presenter for the scene detail plus two
 * online reports. showSceneDetail stores sceneDetail and sends scene type 1 down the live path and
 * every other type down the replay path. A started replay requests a list of video lines, and
 * showLiveList plays the first entry, adding a horizontal line picker when there are two or more.
 * The player is created once and reused, so playback requests that arrive over the event bus as
 * WxLiveData or WxReportData replace its source in place; subscribing goes through the presenter,
 * and appointStatus flips only when onReadLogResult reports success.
 */
package com.ixbero.fupin.mvp.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.pdmi.zgfp.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.umeng.socialize.UMShareAPI;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixbero.fupin.app.util.NotificationUtils;
import com.ixbero.fupin.di.DaggerLiveActivityComponent;
import com.ixbero.fupin.di.module.PublishDetailModule;
import com.ixbero.fupin.mvp.contract.LiveContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;
import com.ixbero.fupin.mvp.model.entity.live.WxGetSceneDetailResult;
import com.ixbero.fupin.mvp.model.entity.live.WxGetSubjectSceneResult;
import com.ixbero.fupin.mvp.model.entity.live.WxLiveData;
import com.ixbero.fupin.mvp.model.entity.live.WxReportData;
import com.ixbero.fupin.mvp.presenter.LiveScenePresenter;
import com.ixbero.fupin.mvp.ui.live.adapter.WxLiveMultiLinesAdapter;
import com.ixbero.fupin.mvp.ui.live.fragment.LiveCommentFragment;
import com.ixbero.fupin.mvp.ui.live.fragment.ReportFragment;
import com.ixbero.fupin.mvp.ui.live.widget.ExpandAnimation;
import com.ixbero.fupin.mvp.ui.live.widget.LiveGSYVideoPlayer;
import com.ixbero.fupin.mvp.ui.widget.SocialHelpPoorView;
import com.ixbero.fupin.mvp.ui.widget.comment.CommentBarView;
import com.ixbero.fupin.mvp.ui.widget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Route(path = "/sense/WxLiveDetailActivity")
public class WxLiveDetailActivity extends HBaseActivity<LiveScenePresenter> implements LiveContract.LiveView {

    /**
     * Holds only the id taken from the contentId extra. It stays null when no bundle arrives, and
     * initData then sends no request. Its id is reused by the retry handler, showSceneDetail and
     * setupCommentBar.
     */
    private WNewsAllTypeData newsData;

    /**
     * Error types given to activity_empty_layout: 1 is the failure page that showMessage shows
     * before any scene detail exists, and 2 is the loading page shown while the requests run.
     */
    private static final int ERROR_TYPE_FAILED = 1;
    private static final int ERROR_TYPE_LOADING = 2;
    @BindView(R.id.rlSwitchSceneLayout)
    RelativeLayout rlSwitchSceneLayout;
    @BindView(R.id.tvSwitchSceneTip)
    TextView tvSwitchSceneTip;
    /**
     * Set only by showLiveList, from a successful non-empty result. Two or more entries mean the
     * line picker is shown, and the collapse animation rebuilds the picker from this list.
     */
    private List<WxLiveData> liveList;
    /**
     * Null until showSceneDetail runs. showMessage uses that null to choose the full failure page
     * over a toast, and playVideo reads the title from it.
     */
    private WxGetSceneDetailResult sceneDetail;
    /**
     * Becomes true once showLiveList receives entries, and is then handed to ReportFragment as its
     * auto-play switch.
     */
    private boolean hasLiveData = false;
    private ReportFragment sceneFragment;
    private LiveCommentFragment newsFragment;
    /**
     * Subscription states are 0 for not subscribed and 1 for subscribed. appointStatus starts at
     * 0, takes the server value in showSceneDetail and flips only in onReadLogResult on success.
     */
    private static final int APPOINT_NOT_DONE = 0;
    private static final int APPOINT_DONE = 1;
    private static final int SCENE_STATE_NONE = 0;

    private int appointStatus = 0;

    /**
     * Set while the notification permission dialog is up. onResume clears it once and, if
     * notifications are now enabled, clicks the subscribe button again.
     */
    private boolean waitingNotifyPermission = false;
    /**
     * Passed to animateBaseInfo before it is flipped, so the first click, made with true, plays
     * expandAnimation, and the end of that animation hides the base info panel.
     */
    boolean baseInfoExpanded = true;
    /**
     * Copied from sceneDetail.isShield == 1 in showSceneDetail before either scene path builds the
     * pager, so LiveCommentFragment receives the current value.
     */
    private boolean isShield = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component for this activity and injects the activity's fields;
        // PublishDetailModule is given this activity as its view.
        DaggerLiveActivityComponent
                .builder()
                .appComponent(appComponent)
                .publishDetailModule(new PublishDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wx_activity_live_detail;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            newsData = new WNewsAllTypeData();
            newsData.setId(bundle.getString("contentId"));
            newsData.setFromClient(0);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (newsData != null) {
            // The loading page goes up first. All three presenter requests use the same content
            // id, and the scene detail answer drives the rest of the screen through
            // showSceneDetail.
            activity_empty_layout.setErrorType(ERROR_TYPE_LOADING);
            mPresenter.reportOnlineLog(this, newsData.getId());
            mPresenter.loadSceneDetail(this, newsData.getId());
            mPresenter.reportOnlineViewers(this, newsData.getId());
        }
    }

    /**
     * Builds the pager from the scene type. Type 1 gives one page, the comment fragment, titled
     * live_detail_menu_2. Any other type gives two pages: position 0 is the report fragment titled
     * live_detail_menu_0, and position 1 is the comment fragment titled live_detail_menu_1. Both
     * fragments are created fresh on each call and kept in fields so other methods can reach them.
     */
    private void setupViewPager(final WxGetSceneDetailResult result) {
        sceneFragment = ReportFragment.newInstance(result);
        // result.contentId is filled from newsData in showSceneDetail before either scene path
        // calls this method.
        newsFragment = LiveCommentFragment.newInstance(result.contentId, isShield);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? (result.sceneType == 1 ? newsFragment : sceneFragment) :
                        (position == 1 ? newsFragment : null);
            }

            @Override
            public int getCount() {
                return result.sceneType != 1 ? 2 : 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ?
                        (result.sceneType == 1 ? getResources().getString(R.string.live_detail_menu_2)
                                : getResources().getString(R.string.live_detail_menu_0))
                        : getResources().getString(R.string.live_detail_menu_1);
            }
        });
        mTabLayout.setViewPager(mViewPager);
        // With a single tab, the indicator line is hidden by giving it zero height.
        if (result.sceneType == 1) {
            mTabLayout.setIndicatorHeight(0);
        }


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Before sceneDetail exists, any message replaces the screen with the failure page, and a tap
     * on that page retries the start-up requests. Once the detail is shown, messages become
     * toasts, falling back to the net_error string when tips is null.
     */
    @Override
    public void showMessage(@NonNull String tips) {
        if (sceneDetail == null) {
            activity_empty_layout.setErrorType(ERROR_TYPE_FAILED);
            // Repeats the same three requests, in the same order, as initData.
            activity_empty_layout.setOnLayoutClickListener(v -> {
                activity_empty_layout.setErrorType(ERROR_TYPE_LOADING);
                mPresenter.reportOnlineLog(WxLiveDetailActivity.this, newsData.getId());
                mPresenter.loadSceneDetail(WxLiveDetailActivity.this, newsData.getId());
                mPresenter.reportOnlineViewers(WxLiveDetailActivity.this, newsData.getId());
            });
        } else {
            ToastUtils.show(tips == null ? getString(R.string.net_error) : tips);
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

    /**
     * Both animations are built by initAnimations after a delay. They stay null before that, and
     * animateBaseInfo then does nothing.
     */
    ExpandAnimation expandAnimation;

    com.ixbero.fupin.mvp.ui.live.widget.ExpandAnimation collapseAnimation;

    @OnClick({R.id.rl_appoint_status, R.id.iv_extendsion_baseInfo, R.id.iv_live_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_live_back:
                goBack();
                break;
            case R.id.iv_extendsion_baseInfo:
                animateBaseInfo(baseInfoExpanded, rl_live_base_info);
                baseInfoExpanded = !baseInfoExpanded;
                break;
            case R.id.rl_appoint_status:
                // Only a subscribe request made while notifications are off is routed to the
                // permission dialog. Unsubscribing, or subscribing with notifications on, goes
                // straight to the presenter.
                if (appointStatus == APPOINT_NOT_DONE && !NotificationUtils.isNotificationEnabled(this)) {
                    waitingNotifyPermission = showSubscribeDialog();
                } else {
                    toggleAppoint(appointStatus);
                }
                break;
        }
    }

    /**
     * Shows a non-cancelable dialog: its confirm button opens the notification settings, and its
     * cancel button dismisses it. It returns true in every case, which marks the activity as
     * waiting for the permission check in onResume.
     */
    private boolean showSubscribeDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCancelable(false);
        dialog.setTexts("开启消息通知", "开启通知以便准确接受直播开始提醒", "前往开启", "取消");
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                NotificationUtils.openNotificationSettings(WxLiveDetailActivity.this);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
        return true;
    }


    /**
     * Selects the line at newPlayPosition in the picker adapter, and leaves the selection
     * unchanged for negative positions. A non-negative position needs the adapter set by
     * showVideoLines. It returns true in every case.
     */
    private boolean highlightLine(int newPlayPosition) {
        if (newPlayPosition >= 0) {
            ((WxLiveMultiLinesAdapter) videosRecyclerView.getAdapter()).setSelectedPosition(newPlayPosition);
        }
        return true;
    }

    /**
     * Asks the presenter for the opposite of currentStatus, so 0 gives 1 and 1 gives 0, sending an
     * empty scene id when no detail is loaded. appointStatus itself is left alone until
     * onReadLogResult confirms the change.
     */
    private void toggleAppoint(int currentStatus) {

        int desiredStatus = (currentStatus == APPOINT_NOT_DONE ? APPOINT_DONE : APPOINT_NOT_DONE);
        mPresenter.subscribeScene(this, sceneDetail == null ? "" : sceneDetail.getSceneId(), desiredStatus);

    }

    /**
     * Created on the first playVideo call, added once to fl_video_container and reused for every
     * later source.
     */
    private LiveGSYVideoPlayer videoPlayer;

    @BindView(R.id.fl_video_container)
    FrameLayout fl_video_container;


    private void playVideo(WxLiveData data) {

        if (videoPlayer == null) {
            videoPlayer = new LiveGSYVideoPlayer(this);
            videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goBack();
                }
            });
            fl_video_container.addView(videoPlayer);
        }
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setUrl(data.getMedialUrl())
                .setSetUpLazy(!autoPlay)
                .setCacheWithPlay(true).setRotateViewAuto(true).setLockLand(true)
                .setPlayTag(WxLiveDetailActivity.class.getName())
                .setVideoTitle(sceneDetail.getTitle())
                .setShowFullAnimation(false)
                .setNeedLockFull(true).setNeedShowWifiTip(true).setReleaseWhenLossAudio(true)
                .setPlayPosition(
                        data.getVideoLineItemId() > -1 ? data.getVideoLineItemId() :
                                (data.getReportListItemId() > -1 ? data.getReportListItemId() : -1)
                )
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // When starting fails, the player leaves fullscreen and releases playback. The
                    // picker highlight is cleared if the picker exists, which means two or more
                    // lines, and the report fragment is told that nothing is playing.
                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                        if (liveList != null && liveList.size() >= 2) {
                            ((WxLiveMultiLinesAdapter) videosRecyclerView.getAdapter()).setSelectedPosition(-1);
                        }
                        sceneFragment.setPlayingPosition(-1);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        highlightLine(videoPlayer.getPlayPosition());
                    }

                    // A playback error resets only fullscreen and the player; the line highlight
                    // stays.
                    @Override
                    public void onPlayError(String url, Object... objects) {
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }
                })
                .build(videoPlayer);

        videoPlayer.loadCoverImage(data.getLiveCoverImg());
        videoPlayer.setShowRightIcon(true);
        // The right icon opens the comment dialog. commentBar is created in setupCommentBar, which
        // both scene paths call before any playback starts.
        videoPlayer.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentBar.showCommentDialog(false);
            }
        });

    }


    /**
     * Negated into setSetUpLazy, so while it is true the player is set up at once rather than on
     * first start.
     */
    private boolean autoPlay = true;


    /**
     * Plays expandAnimation when expanded is true and collapseAnimation otherwise. Nothing happens
     * if the target or the chosen animation is null.
     */
    private void animateBaseInfo(boolean expanded, View target) {
        if (expanded) {
            if (target != null && expandAnimation != null) {
                target.startAnimation(expandAnimation);
            }

        } else {
            if (target != null && collapseAnimation != null) {
                target.startAnimation(collapseAnimation);
            }
        }
    }

    /**
     * Builds both animations from the target's measured height, which is why it runs from
     * postBaseInfoAnimation after layout. The animation built with true ends by hiding the target
     * and showing the down icon. The one built with false shows the target when it starts, and
     * ends by showing the up icon and rebuilding the line picker if any lines were loaded. Each
     * call replaces the previous pair.
     */
    private void initAnimations(View target, float referRadius) {
        expandAnimation = new ExpandAnimation(target, target.getMeasuredHeight(), true, referRadius);
        expandAnimation.setDuration(600);
        expandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.setVisibility(View.GONE);
                iv_extendsion_baseInfo.setImageResource(R.mipmap.iv_column_down);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        collapseAnimation = new ExpandAnimation(target,
                target.getMeasuredHeight(), false, referRadius);
        collapseAnimation.setDuration(600);
        collapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                target.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv_extendsion_baseInfo.setImageResource(R.mipmap.iv_column_up);
                if (liveList != null && liveList.size() > 0) {
                    showVideoLines(liveList);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    /**
     * Handles the line list requested by showReplayScene. A successful, non-empty list plays its
     * first entry and enables auto-play in the report fragment. It also hides the activity's back
     * icon, since the player has its own. Two or more entries show the picker and hide the
     * summary, while one entry falls back to the summary rule. An empty or failed result shows the
     * back icon and applies the summary rule. In every case the scene info is rebound and the
     * animations are rebuilt.
     */
    @Override
    public void showLiveList(WBaseResult<List<WxLiveData>> result) {

        if (result != null && result.isSuccess() && result.getData() != null && result.getData().size() > 0) {
            this.liveList = result.getData();
            hasLiveData = true;
            showFirstVideo(liveList);
            if (sceneFragment != null) {
                sceneFragment.setAutoPlayEnabled(hasLiveData);
            }
            if (liveList.size() >= 2) {
                showVideoLines(result.getData());
                hideSummary();
            } else {
                updateSummaryVisibility();
            }

            this.iv_live_back.setVisibility(View.GONE);


        } else {

            updateSummaryVisibility();

            this.iv_live_back.setVisibility(View.VISIBLE);
        }

        // sceneDetail is already set here, because this callback follows only the request made in
        // showReplayScene. The summary is suppressed only when the picker is shown.
        bindSceneInfo(sceneDetail, (liveList != null && liveList.size() >= 2));

        postBaseInfoAnimation();


    }

    private void hideSummary() {
        rl_summary.setVisibility(View.GONE);
    }

    private void showFirstVideo(List<WxLiveData> list) {
        fl_video_container.setVisibility(View.VISIBLE);

        // 16:9 player height based on the screen width
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fl_video_container
                .getLayoutParams();
        // 0.5625 is 9/16; a 1080 px wide screen gives 1080 * 0.5625 = 607.5, cast to 607 px.
        params.height = (int) (ScreenUtils.getScreenWidth(this) * 0.5625f);
        fl_video_container.setLayoutParams(params);
        fl_video_container.requestLayout();
        playVideo(list.get(0));

        // Playback starts by itself only on Wi-Fi, by clicking the player's start button; on other
        // networks the user starts it.
        if (CommonUtil.isWifiConnected(this)) {
            videoPlayer.getStartButton().performClick();
        }
    }


    @BindView(R.id.videosRecyclerView)
    RecyclerView videosRecyclerView;

    @BindView(R.id.rl_muti_lines)
    RelativeLayout rl_video_lines;

    /**
     * Shows the horizontal picker with a new adapter holding list, with a transparent divider of
     * size_2 between items. The collapse animation's end calls it again.
     */
    private void showVideoLines(List<WxLiveData> list) {

        rl_video_lines.setVisibility(View.VISIBLE);
        WxLiveMultiLinesAdapter adapter = new WxLiveMultiLinesAdapter(R.layout.wx_item_multi_live);
        adapter.addData(list);

        ListDividerDecoration decoration = new ListDividerDecoration.Builder(this)
                .sizeResId(R.dimen.size_2)
                .colorResId(R.color.transparent)
                .build();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        videosRecyclerView.addItemDecoration(decoration);
        videosRecyclerView.setLayoutManager(llm);

        videosRecyclerView.setAdapter(adapter);

    }


    /**
     * Hides the picker, and shows the summary only when the loaded detail has a non-empty
     * description.
     */
    private void updateSummaryVisibility() {
        rl_video_lines.setVisibility(View.GONE);
        if (sceneDetail != null && !TextUtils.isEmpty(sceneDetail.getDescription())) {
            rl_summary.setVisibility(View.VISIBLE);
        } else {
            rl_summary.setVisibility(View.GONE);
        }
    }


    @Override
    public void onAppointResult(WBaseResult result) {

    }

    /**
     * Entry point for the scene detail answer. It hides the loading page, writes the content id
     * onto the result for the pager fragments, and caches the detail, the shield flag and the
     * server's subscription status. Only then does it branch: scene type 1 goes to showLiveScene
     * and every other type to showReplayScene.
     */
    @Override
    public void showSceneDetail(WxGetSceneDetailResult result) {
        activity_empty_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        result.contentId = newsData.getId();
        this.sceneDetail = result;

        this.isShield = sceneDetail.isShield == 1;

        appointStatus = result.getIsSubscribe();

        if (result.getSceneType() == 1) {
            showLiveScene(result);
        } else {
            showReplayScene(result);
        }

        // Scenes whose channel long code contains the literal marker also get the social help
        // view; a null code skips it.
        if (result.getChannelLongCode() != null && result.getChannelLongCode().contains("shfp")) {
            addSocialHelpView();
        }

    }


    /**
     * Overlays the view across the bottom of the container with a 100 px bottom margin, since
     * setMargins takes pixels.
     */
    private void addSocialHelpView() {
        SocialHelpPoorView socialHelpPoorView = new SocialHelpPoorView(
                WxLiveDetailActivity.this);
        RelativeLayout.LayoutParams socialHelpLayoutParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);

        socialHelpLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        socialHelpLayoutParam.setMargins(0, 0, 0, 100);
        rl_news_detail_container.addView(socialHelpPoorView,

                socialHelpLayoutParam);
    }


    /**
     * Live scene path. State 1 shows the start time and the subscribe button, hides the player,
     * the tab menu and the pager, and keeps the back icon. Any other state plays the simple URL
     * when there is one, and hides the back icon only in that case. The expand toggle icon is
     * always hidden for live scenes.
     */
    private void showLiveScene(final WxGetSceneDetailResult result) {

        setupViewPager(result);
        setupCommentBar(result);
        bindSceneInfo(result, false);
        iv_extendsion_baseInfo.setVisibility(View.GONE);
        switch (result.getSceneState()) {
            case 1://待播
                showAppointTime(result.getSceneType(), result.getBegintimeStr());
                updateAppointStatus(result.getIsSubscribe());
                hideVideoContainer();
                iv_live_back.setVisibility(View.VISIBLE);
                hideLiveMenu();
                break;
            default:
                if (tryPlaySimpleUrl(result)) {
                    iv_live_back.setVisibility(View.GONE);
                }
                break;
        }
        postBaseInfoAnimation();
    }

    /**
     * Waits 100 ms so rl_live_base_info has been measured before initAnimations reads its height.
     * The Handler posts to the looper of the calling thread.
     */
    private void postBaseInfoAnimation() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initAnimations(rl_live_base_info, 0.01f);
            }
        }, 100);
    }


    /**
     * Replay path. State 1 shows only the scene info, with no player. Any other state requests the
     * line list; its answer arrives in showLiveList, which then binds the info and posts the
     * animations.
     */
    private void showReplayScene(WxGetSceneDetailResult result) {
        setupViewPager(result);
        setupCommentBar(result);
        switch (result.getSceneState()) {
            case 1://待播
                hideVideoContainer();
                bindSceneInfo(result, false);
                postBaseInfoAnimation();
                break;
            default:
                mPresenter.loadLiveList(this, result.getSceneId());
                break;
        }
    }

    private void hideVideoContainer() {
        fl_video_container.setVisibility(View.GONE);
    }

    /**
     * Wraps the scene's simple live URL in a one-entry list, using the scene state as the live
     * type and the scene logos as covers, and plays it. It returns false and plays nothing when
     * the result or its simple URL is null.
     */
    private boolean tryPlaySimpleUrl(WxGetSceneDetailResult result) {

        boolean hasSimpleUrl = false;
        if (result != null && result.getSimpleLiveUrl() != null) {
            WxLiveData data = new WxLiveData();
            data.setLiveAddress(result.getLiveAddress());
            List<String> simpleUrlList = new ArrayList<>();
            simpleUrlList.add(result.getSimpleLiveUrl());
            data.setLivePlaybackAddressList(simpleUrlList);
            data.setLiveType(result.getSceneState());
            data.setLiveCoverImg(result.getmLogo());
            data.setLiveCoverImg_s(result.getmLogo_s());

            List<WxLiveData> list = new ArrayList<>();
            list.add(data);
            showFirstVideo(list);
            hasSimpleUrl = true;
        }
        return hasSimpleUrl;
    }

    /**
     * Title and time are always set. The summary shows only when the description is non-empty and
     * no line picker is shown, and its text is prefixed with spaces as a first-line indent.
     */
    private void bindSceneInfo(WxGetSceneDetailResult result, boolean showLineList) {
        tvSceneTitle.setText(result.getTitle());
        showSceneTime(result.getSceneState() == 1, result.getBegintimeStr());
        if (!TextUtils.isEmpty(result.getDescription()) && !showLineList) {
            rl_summary.setVisibility(View.VISIBLE);
            tvSummary.setText("            " + result.getDescription());
        } else {
            rl_summary.setVisibility(View.GONE);
        }
    }


    private void showAppointTime(int type, String beginTime) {
        rl_appoint_row.setVisibility(View.VISIBLE);
        tv_appoint_begintime.setText(getResources().getString(R.string.live_begin_time_prefix_waitting, beginTime));

    }

    CommentBarView commentBar;


    /**
     * Builds a fresh comment bar from a news detail made of the scene's fields. A live scene that
     * has not started (type 1, state 1) gets comments off and shielding on, whatever the server
     * sent. The bar starts with its comment entry hidden.
     */
    private void setupCommentBar(WxGetSceneDetailResult result) {
        WxNewsDetailResult newsDetailResult = new WxNewsDetailResult();
        newsDetailResult.setId(newsData.getId());
        newsDetailResult.isShield = result.isShield;
        newsDetailResult.isComment = result.isComment;
        if (result.getSceneType() == 1 && result.getSceneState() == 1) {//直播场景未开播时，关闭评论并屏蔽
            newsDetailResult.isComment = 0;
            newsDetailResult.isShield = 1;

        }
        newsDetailResult.ischeck = result.ischeck;
        newsDetailResult.islogin = result.islogin;
        newsDetailResult.stroeStatus = result.stroeStatus;
        newsDetailResult.commentCount = result.commentCount;
        newsDetailResult.title = result.title;
        newsDetailResult.shareTitle = result.shareTitle;
        newsDetailResult.shareSummary = result.shareSummary;
        newsDetailResult.shareUrl = result.shareUrl;
        newsDetailResult.mSharePic = result.mSharePic;
        newsDetailResult.mSharePic_s = result.mSharePic_s;
        commentBar = CommentBarView.create(this, ll_bot_comment_container, newsDetailResult);
        commentBar.setStyle(R.mipmap.w_ic_pan_empty_heat, R.mipmap.w_ic_pan_empty_heat, getResources().getString(R.string.hint_live_comment_input), getResources().getString(R.string.hint_live_comment_input));
        commentBar.setLayoutListening(true);
        commentBar.hideCommentEntry();

    }

    /**
     * Hides the tab menu and the pager for a live scene that has not started, and hides the
     * comment count when the bar exists.
     */
    private void hideLiveMenu() {
        rl_live_menu.setVisibility(View.GONE);
        rl_viewpager_root.setVisibility(View.GONE);
        if (commentBar != null) {
            commentBar.hideCommentCount();
        }

    }

    /**
     * State 1 uses the waiting prefix and any other state the launched prefix, each formatted with
     * beginTime.
     */
    private void showSceneTime(boolean waitingToStart, String beginTime) {

        String desc = getResources().getString(waitingToStart ? R.string.live_begin_time_prefix_waitting : R.string.live_begin_time_prefix_launchered, beginTime);
        tvSceneTime.setText(desc);
    }


    @Override
    public void onOnlineLogResult(WBaseResult result) {

    }

    @Override
    public void showSubjectScene(WxGetSubjectSceneResult result) {

    }

    @Override
    public void onViewersResult(WBaseResult result) {

    }

    /**
     * Handles the answer to the subscribe request. The toast is chosen from the status before the
     * flip. With status 0, a success shows tips_appoint_succ, sets the status to 1 and paints the
     * done button. With status 1, it shows tips_unappoint_succ and returns the status to 0. A
     * failure keeps the status and shows a failure toast.
     */
    @Override
    public void onReadLogResult(WBaseResult result) {
        if (result != null && result.isSuccess()) {
            ToastUtils.show(appointStatus == APPOINT_NOT_DONE ?
                    R.string.tips_appoint_succ : R.string.tips_unappoint_succ);
            appointStatus = (appointStatus == APPOINT_NOT_DONE ? APPOINT_DONE : APPOINT_NOT_DONE);
            updateAppointStatus(appointStatus);

        } else {
            ToastUtils.show("操作失败");
        }

    }

    @Override
    public void onSendResult(WBaseResult result) {
        if (result != null && result.isSuccess()) {
            // The server returns the viewer count as the result message, which is shown after a
            // label.
            tv_online_peoples.setText("在线人数：" + result.getMsg());

        }
    }

    /**
     * Event bus request to play data. Any current playback in state 2 or 5 is completed first;
     * then the player is set up for data and started at once, with no Wi-Fi check.
     */
    @Subscriber
    public void onEventBusAroute(WxLiveData data) {
        if (data != null) {
            completePlayerIfNeeded();
            playVideo(data);
            videoPlayer.startPlayLogic();
        }

    }

    @Subscriber
    public void onEventBusAroute(WxReportData data) {
        // The reports tab's appointment card (reportType -1) is posted too, for ReportFragment; it
        // has no video to play.
        if (data != null && data.reportType != -1) {
            // A report becomes a one-entry playback item carrying the report's video path, with
            // live type 3, the value LiveCodes names LIVE_TYPE_PLAYBACK.
            WxLiveData liveData = new WxLiveData();
            liveData.setLiveType(3);
            List<String> list = new ArrayList<>();
            list.add(data.getVideoPath());
            liveData.setLivePlaybackAddressList(list);
            onEventBusAroute(liveData);
        }

    }

    /**
     * Calls onAutoCompletion only when the current player's state is 2 or 5. A null player or any
     * other state is left alone.
     */
    private void completePlayerIfNeeded() {
        if (videoPlayer != null && (videoPlayer.getCurrentPlayer().getCurrentState() == 2 || videoPlayer.getCurrentPlayer().getCurrentState() == 5)) {
            videoPlayer.onAutoCompletion();
        }
    }


    @BindView(R.id.activity_empty_layout)
    EmptyLayout activity_empty_layout;

    @BindView(R.id.tv_online_peoples)
    TextView tv_online_peoples;

    @BindView(R.id.ivSumaryTag)
    ImageView ivSumaryTag;


    /**
     * Summary row; it is hidden whenever the line picker is visible.
     */
    @BindView(R.id.rl_summary)
    RelativeLayout rl_summary;

    @BindView(R.id.tvSceneTitle)
    TextView tvSceneTitle;

    @BindView(R.id.tvSceneTime)
    TextView tvSceneTime;

    @BindView(R.id.tvSummary)
    TextView tvSummary;


    @BindView(R.id.rl_appoint_row)
    RelativeLayout rl_appoint_row;

    @BindView(R.id.tv_appoint_begintime)
    TextView tv_appoint_begintime;


    @BindView(R.id.rl_appoint_status)
    RelativeLayout rl_appoint_status;

    @BindView(R.id.tv_appoint_status)
    TextView tv_appoint_status;


    @BindView(R.id.tab_sense)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.pager_sense)
    FixedViewPager mViewPager;


    @BindView(R.id.ll_bottom_commentBar)
    LinearLayout ll_bot_comment_container;

    @BindView(R.id.iv_live_back)
    ImageView iv_live_back;

    @BindView(R.id.rl_noplayer_title)
    RelativeLayout rl_player_layout;


    @BindView(R.id.rl_live_menu)
    RelativeLayout rl_live_menu;

    @BindView(R.id.rl_viewpager_root)
    RelativeLayout rl_viewpager_root;

    /**
     * Panel animated by the expand toggle; its measured height sizes both animations.
     */
    @BindView(R.id.rl_live_base_info)
    RelativeLayout rl_live_base_info;

    @BindView(R.id.iv_extendsion_baseInfo)
    ImageView iv_extendsion_baseInfo;


    @BindView(R.id.rl_news_detail_container)
    RelativeLayout rl_news_detail_container;


    /**
     * Paints the subscribe button: status 1 gives the pressed background and the done text, and
     * any other value gives the normal background and the not-done text.
     */
    private void updateAppointStatus(int status) {
        rl_appoint_status.setBackgroundResource(status == APPOINT_DONE ? R.drawable.btn_appoint_pressed : R.drawable.btn_appoint_normal);
        tv_appoint_status.setText(status == APPOINT_DONE ? R.string.txt_appoint_done : R.string.txt_appoint_notdone);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player only when this activity's tag holds it, so another screen's
        // video is left untouched.
        if (GSYVideoManager.instance().getPlayTag().equals(WxLiveDetailActivity.class.getName())) {
            GSYVideoManager.onPause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (GSYVideoManager.instance().getPlayTag().equals(WxLiveDetailActivity.class.getName())) {
            GSYVideoManager.onResume();
        }

        //detect the permission change when back from settings
        if (waitingNotifyPermission) {
            waitingNotifyPermission = false;
            // The repeated click goes back through onClick, which now calls toggleAppoint because
            // notifications are on. If they are still off, nothing is retried.
            if (NotificationUtils.isNotificationEnabled(this)) {
                rl_appoint_status.performClick();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player only when its tag is this activity's, then frees the comment
        // bar.
        if (GSYVideoManager.instance().getPlayTag().equals(WxLiveDetailActivity.class.getName())) {
            GSYVideoManager.releaseAllVideos();
        }
        if (commentBar != null) {
            commentBar.release();
        }
    }

    @Override
    public boolean canExit() {
        // Returns false, skipping the default back handling, when
        // GSYVideoManager.backFromWindowFull(Context) returns true.
        if (GSYVideoManager.backFromWindowFull((Context) this)) {
            return false;
        }
        return super.canExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share API so it can finish the share screens it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
