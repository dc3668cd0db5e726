/*
 * Shows a video article: a native player with the title, publish time and source, a comment bar at
 * the bottom, and a related-video list that grows page by page. initListeners requests the detail.
 * showNewsDetail then fills the header, starts the player, requests the first related page and
 * builds the comment bar. onLoadMore requests further pages, and showRelativeNews replaces or
 * appends items according to isRefresh. The player's visibility and the adapter's item count
 * together decide whether errors and empty results cover the screen or only show a toast. The GSY
 * play tag set in playVideo lets the lifecycle methods act only on this page's player.
 */
package com.ixbero.fupin.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.base.webview.BaseRecyclerFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.RefreshMode;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.ContentNavigator;
import com.ixbero.fupin.di.component.news.DaggerFragmentComponent;
import com.ixbero.fupin.di.module.news.SpecialModule;
import com.ixbero.fupin.holder.IntHolder;
import com.ixbero.fupin.mvp.newsdetail.NewsInteractionContract;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;
import com.ixbero.fupin.mvp.news.NewsPresenter;
import com.ixbero.fupin.mvp.ui.live.widget.LiveGSYVideoPlayer;
import com.ixbero.fupin.mvp.ui.news.adapter.WxRelativeVideoNewsAdapter;
import com.ixbero.fupin.mvp.ui.widget.SocialHelpPoorView;
import com.ixbero.fupin.mvp.ui.widget.comment.CommentBarView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class WxVideoDetailRecycViewFragment extends BaseRecyclerFragment<NewsPresenter> implements
        NewsInteractionContract.View2 {

    public static final String TAG = "WxVideoDetailRecycViewFragment";
    /**
     * Its visibility doubles as a signal. showMessage and showRelativeNews treat GONE as no detail
     * shown yet, and showNewsDetail makes it visible.
     */
    @BindView(R.id.livePlayer)
    LiveGSYVideoPlayer mLivePlayer;

    //详情底部评论区域
    private CommentBarView commentBar;

    /**
     * Only "contentId" is put in the arguments, and initBundle reads the same key back from
     * them.
     */
    public static WxVideoDetailRecycViewFragment newInstance(String contentId) {
        WxVideoDetailRecycViewFragment fragment = new WxVideoDetailRecycViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contentId", contentId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void attachComponent(AppComponent appComponent) {
        DaggerFragmentComponent.builder()
                .appComponent(appComponent)
                .specialModule(new SpecialModule(this))
                .build()
                .inject(this);
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_public_time)
    TextView tv_public_time;
    @BindView(R.id.tv_origin)
    TextView tv_origin;

    @BindView(R.id.ll_bottom_commentBar)
    LinearLayout ll_bottom_commentBar;

    @Override
    public int getContentLayoutId() {
        return R.layout.wx_fragment_video_detail;
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        // Bottom-only refresh, and onLoadMore loads the next page of related videos using
        // pageIndex.
        setRefreshMode(RefreshMode.BOTTOM);
        // The empty layout covers the screen until showNewsDetail, showRelativeNews or the toast
        // path of showMessage hides it.
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        if (savedInstanceState != null) {
            // Only a non-null bundle is read; with null, contentId keeps its empty-string default,
            // and a missing key sets it to null.
            contentId = savedInstanceState.getString("contentId");
        }
    }
    @BindView(R.id.btn_add_question)
    Button btn_add_question;
    @BindView(R.id.rl_news_detail_container)
    RelativeLayout rl_news_detail_container;

    @Override
    public void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // Nothing is shown until this request answers; the related list is requested only from
        // showNewsDetail and onLoadMore.
        presenter.loadNewsDetail(context, contentId);
    }

    @Override
    public void inject(Object o) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // isRefresh picks which indicator to stop, so one call ends either the refresh or the
        // load-more spinner, never both.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else
            refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A full-screen network error appears only when the list is empty and the player is still
        // hidden. Otherwise the content stays, and a toast shows the message, or the net_error
        // string when the message is null.
        if (adapter.getItemCount() == 0 && mLivePlayer.getVisibility() == View.GONE) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            emptyLayout.setVisibility(View.GONE);
            ToastUtils.show(message == null ? context.getString(R.string.net_error) : message);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.dravator.xinhuasdk.utils.ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new WxRelativeVideoNewsAdapter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The super call runs first, so loadRelativeNews sees pageIndex as the base class leaves
        // it.
        super.onLoadMore(refreshlayout);
        // 加载相关视频
        presenter.loadRelativeNews(context, contentId, pageIndex);
    }


    /**
     * Empty until initBundle reads an id, and sent as-is to both presenter requests.
     */
    private String contentId = "";

    private WxNewsDetailResult detailResult;

    /**
     * Read only in playVideo, where setSetUpLazy receives its negation. No code here changes it
     * from true, so setup is not lazy.
     */
    private boolean isFirstLoad = true;

    @Override
    public void showNewsDetail(WxNewsDetailResult wNewsDetailResult) {
        emptyLayout.setVisibility(View.GONE);
        // Stored before playVideo runs, because playVideo reads this field for the title and would
        // throw while it is null.
        detailResult = wNewsDetailResult;
        mLivePlayer.setVisibility(View.VISIBLE);
        // 设置标题，日期，来源.
        tv_title.setText(wNewsDetailResult.getTitle());
        tv_public_time.setText(wNewsDetailResult.getPublishTimeStr());
        tv_origin.setText(wNewsDetailResult.sourceName);

        // 播放视频
        playVideo(detailResult.getMoVideoPath(), detailResult.getmCoverImg());
        //视频页面下面有评论和相关视频。
        presenter.loadRelativeNews(context, contentId, pageIndex);
        // 初始化评论栏
        setupCommentBar(wNewsDetailResult);
        // The same null-guarded channel checks as the web article page, except that the social
        // help panel here keeps a bottom margin.
        if (wNewsDetailResult.getChannelLongCode() != null) {
            if (wNewsDetailResult.getChannelLongCode().contains("shfp")) {
                addSocialHelpView();
            }
        }
        // 显示政策问答按钮
        if (wNewsDetailResult.getChannelCode() != null) {
            if ("zc_zcwd".equals(wNewsDetailResult.getChannelCode())) {
                showPolicyButton();
            }
        }
    }

    private void showPolicyButton() {
        // Navigates to the policy add page only when ensureLogin returns true.
        btn_add_question.setVisibility(View.VISIBLE);
        btn_add_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppPrefs.ensureLogin(context)) {
                    ARouter.getInstance()
                            .build("/user/PolicyFirstLineAddActivity")
                            .withBoolean("isPolicy", true)
                            .navigation();
                }
            }
        });
    }


    private void addSocialHelpView() {
        SocialHelpPoorView socialHelpView = new SocialHelpPoorView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The bottom margin of w_bottom_bar_height keeps the panel that far above the container's
        // bottom edge.
        params.setMargins(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.w_bottom_bar_height));
        rl_news_detail_container.addView(socialHelpView, params);
    }


    private void setupCommentBar(WxNewsDetailResult detailResult){
        // The context must be an HBaseActivity for this cast. Each call creates a new bar and
        // replaces the field that onCommentCountAdd, the player's right icon and onDestroy use.
        commentBar = CommentBarView.create((HBaseActivity) context, ll_bottom_commentBar, detailResult);
        // 监听布局变化
        commentBar.setLayoutListening(true);
    }

    @Override
    public void showRelativeNews(List<WNewsAllTypeData> wNewsAllTypeDataList) {
        emptyLayout.setVisibility(View.GONE);
        // A null list counts as empty, giving four cases. An empty refresh clears the list and, if
        // the player is still hidden, shows the clickable no-data state. An empty load-more only
        // shows the no_more_data toast. A non-empty refresh replaces the items, and a non-empty
        // load-more appends them.
        if (wNewsAllTypeDataList == null || wNewsAllTypeDataList.size() == 0) {
            if (isRefresh) {
                adapter.replaceData(new ArrayList<>());
                if (adapter.getItemCount() == 0 && mLivePlayer.getVisibility() == View.GONE) {
                    emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                ToastUtils.show(R.string.no_more_data);
            }
        } else {
            if (isRefresh) {
                adapter.replaceData(wNewsAllTypeDataList);
            } else {
                adapter.addData(wNewsAllTypeDataList);
            }
        }
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The item at the position is cast to WNewsAllTypeData and handed to ContentNavigator to
        // open.
        WNewsAllTypeData item = (WNewsAllTypeData) adapter.getItem(position);
        ContentNavigator.openNewsContent(context, item);
    }

    private void playVideo(String url, String coverUrl) {
        // Configures the bound player in place with the given URL and cover; callers must have set
        // detailResult first.
        mLivePlayer.setCoverImage(coverUrl);
        mLivePlayer.setShowRightIcon(true);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setUrl(url)
                .setSetUpLazy(!isFirstLoad)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(WxVideoDetailRecycViewFragment.class.getName())
                .setVideoTitle(detailResult.getTitle())
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // Both callbacks leave fullscreen and then release all videos. Unlike the web page
                    // player, this player stays in the layout.
                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                        if (mLivePlayer.isIfCurrentIsFullscreen()) {
                            mLivePlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        if (mLivePlayer.isIfCurrentIsFullscreen()) {
                            mLivePlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                    }
                }).build(mLivePlayer);
        // The player's own back button is reused to leave the page through the host activity's
        // goBack.
        mLivePlayer.getBackButton().setImageResource(R.mipmap.wic_back_white);
        mLivePlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HBaseActivity) context).goBack();
            }
        });

        mLivePlayer.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until setupCommentBar has run; after opening the dialog, the
                // navigation keys are hidden.
                if (commentBar != null) {
                    commentBar.openCommentDialog();
                    CommonUtil.hideNavKey(context);
                }
            }
        });
        // 如果是wifi状态则自动播放
        if (CommonUtil.isWifiConnected(context)) {
            // On Wi-Fi, playback starts by simulating a tap on the start button; on other networks
            // the user has to tap it.
            mLivePlayer.getStartButton().performClick();
        }
    }

    @Subscriber
    public void onCommentCountAdd(IntHolder holder) {
        // Adds the posted count to the bar and ignores events that arrive before the bar exists.
        if (holder != null && commentBar != null) {
            commentBar.addCommentCount(holder.getValue());
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        //如果播放中的是本页播放器则暂停
        if (GSYVideoManager.instance().getPlayTag().equals(WxVideoDetailRecycViewFragment.class.getName())) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //如果播放中的是本页播放器则恢复
        if (GSYVideoManager.instance().getPlayTag().equals(WxVideoDetailRecycViewFragment.class.getName())) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //如果播放中的是本页播放器则释放
        if (GSYVideoManager.instance().getPlayTag().equals(WxVideoDetailRecycViewFragment.class.getName())) {
            GSYVideoManager.releaseAllVideos();
        }
        // The comment bar is released whether or not this page's player was the active one.
        if (commentBar != null) {
            commentBar.release();
        }
    }

    @Override
    public boolean onBackPressed() {
        //如果播放器处于全屏，则交给gsy处理返回
        if (GSYVideoManager.backFromWindowFull(context)) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Draws dividers of size_0_5 in listitem_line between items and also after the last one.
        return new ListDividerDecoration.Builder(context)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.listitem_line)
                .showLastDivider()
                .build();
    }
}
