/*
 * Shows one news article in a WebView. The fragment fetches the article's detail through the
 * presenter, then loads the page URL from its arguments, and the page calls back through a
 * JavaScript bridge. Those callbacks play a video natively over the page at coordinates the page
 * reports, record likes, and apply the saved font size once the page has finished. The stored
 * detail result enables the title bar's more button and supplies the video and answer titles. Its
 * channel codes decide whether a social help panel or a policy question button is added. The
 * player, the pageLoaded flag and detailResult are shared across callbacks, and the GSY play tag
 * set here lets the lifecycle methods act only on this page's player.
 */
package com.ixbero.fupin.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.pdmi.zgfp.R;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.base.webview.WebViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.di.component.news.DaggerFragmentComponent;
import com.ixbero.fupin.di.module.news.SpecialModule;
import com.ixbero.fupin.holder.FlagHolder;
import com.ixbero.fupin.holder.ItemState;
import com.ixbero.fupin.holder.NewsDetailView;
import com.ixbero.fupin.holder.Tag;
import com.ixbero.fupin.mvp.newsdetail.NewsInteractionContract;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;
import com.ixbero.fupin.mvp.model.entity.json.JsonVideoInfo;
import com.ixbero.fupin.mvp.news.NewsPresenter;
import com.ixbero.fupin.mvp.ui.live.widget.LiveGSYVideoPlayer;
import com.ixbero.fupin.mvp.ui.news.NewsJsBridge;
import com.ixbero.fupin.mvp.ui.widget.SocialHelpPoorView;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class WxNewsDetailFragment extends WebViewFragment<NewsPresenter> implements NewsInteractionContract.View2,
        NewsJsBridge.JsBridgeListener {

    /**
     * Appended, after a space, to the WebView's default user agent in initWidgets, ahead of the
     * appId part and the optional userId part.
     */
    private static final String USER_AGENT_SUFFIX = "zhongguofupin";

    /**
     * 文章url
     */
    private String pageUrl;

    /**
     * 文章id
     */
    private String newsContentId;

    /**
     * 视频播放器
     */
    private LiveGSYVideoPlayer videoPlayer;

    /**
     * Null until showNewsDetail stores the presenter's result. While it is null the more button
     * does nothing, and the video and answer titles fall back to an empty string.
     */
    private WxNewsDetailResult detailResult;

    /**
     * Convenience form for ordinary articles, passing false for isPeopleSaid.
     */
    public static WxNewsDetailFragment newInstance(String pageUrl, String contentId) {
        return newInstance(pageUrl, contentId, false);
    }

    /**
     * The keys "url", "contentId" and "isPeopleSaid" are the same keys initBundle reads from the
     * arguments, so renaming one means renaming both.
     */
    public static WxNewsDetailFragment newInstance(String pageUrl, String contentId, boolean isPeopleSaid) {
        WxNewsDetailFragment fragment = new WxNewsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", pageUrl);
        bundle.putString("contentId", contentId);
        bundle.putBoolean("isPeopleSaid", isPeopleSaid);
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

    @Override
    protected int getContentLayoutId() {
        return R.layout.wx_fragment_news_detail_layout;
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, so the call is guarded; it
        // lets page media start without a tap.
        if (Build.VERSION.SDK_INT >= 17)
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // The user agent becomes the default string plus the suffix, appId and userId parts, for
        // example "<default> zhongguofupin appId/123 userId/42". The userId part is dropped when
        // no user id is stored.
        String currentUserAgent = webView.getSettings().getUserAgentString();
        currentUserAgent += " " + USER_AGENT_SUFFIX;
        currentUserAgent += " appId/" + AppPrefs.getImei(context);
        String userId = AppPrefs.getUserId(context);
        if (!TextUtils.isEmpty(userId)) {
            currentUserAgent += " userId/" + userId;
        }
        webView.getSettings().setUserAgentString(currentUserAgent);
        // js注入
        webView.addJavascriptInterface(new NewsJsBridge(context, this), "jsInterface");
        titleBar.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.GONE);
        initProgressBar();
        emptyLayout.setBackgroundResource(R.color.white);
        // The empty layout covers the page until showNewsDetail, or the no-id branch of
        // initListeners, hides it.
        emptyLayout.setVisibility(View.VISIBLE);

        // Reads isPeopleSaid as it stands when this runs, so the add-answer bar shows only if
        // initBundle has already set it.
        if (isPeopleSaid) {
            rlAddPeopleSaid.setVisibility(View.VISIBLE);
        }
    }

    private void initProgressBar() {
        // The more button posts FlagHolder(true) on the EventBus only after a detail result has
        // arrived, so taps before that are dropped.
        titleBar.setRightButton(null, R.mipmap.w_ic_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailResult != null) {
                    EventBus.getDefault().post(new FlagHolder(true));
                }
            }
        });
        // Assumes the host context is an HBaseActivity; any other context makes this cast throw.
        titleBar.setLeftButton(null, R.mipmap.wic_back_gray, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HBaseActivity) context).finish();
            }
        });
        if (isPeopleSaid) {
            titleBar.setTitle(R.string.home_tab4);
        }

    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // Reads the arguments, with defaults of "" and false when a key is missing.
        if (savedInstanceState != null) {
            // Only a non-null bundle is read. With null, pageUrl and newsContentId stay null and
            // isPeopleSaid keeps its false default.
            pageUrl = savedInstanceState.getString("url", "");
            newsContentId = savedInstanceState.getString("contentId", "");
            isPeopleSaid = savedInstanceState.getBoolean("isPeopleSaid", false);
        }
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // A link without content (the splash ad's) has no detail: its page is loaded at once.
        if (TextUtils.isEmpty(newsContentId)) {
            emptyLayout.setVisibility(View.GONE);
            webView.loadUrl(pageUrl);
            return;
        }
        // With an id the page is not loaded here; showNewsDetail loads pageUrl once the detail has
        // arrived.
        presenter.loadNewsDetail(context, newsContentId);
    }

    /**
     * 页面是否已经加载完毕
     */
    private boolean pageLoaded = false;

    @Override
    public void inject(Object o) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message text is ignored; any message switches the empty layout to its network error
        // state.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws before starting anything when the intent is null.
        Preconditions.checkNotNull(intent);
        com.dravator.xinhuasdk.utils.ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showNewsDetail(WxNewsDetailResult wNewsDetailResult) {
        emptyLayout.setVisibility(View.GONE);

        // Stored before anything else reads it, which enables the more button and the titles.
        detailResult = wNewsDetailResult;
        NewsDetailView detailView = new NewsDetailView(wNewsDetailResult, webView);

        // The NewsDetailView pairs the result with this WebView and is posted before the page load
        // starts. The page URL comes from the arguments, not from the result.
        EventBus.getDefault().post(detailView);
        if (TextUtils.isEmpty(pageUrl)) {
            ToastUtils.show("文章地址为空");
        } else {
            webView.loadUrl(pageUrl);
        }

        // Both channel checks are null-guarded. A long code containing shfp adds the social help
        // panel, and a channel code equal to zc_zcwd shows the policy button.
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

    @BindView(R.id.btn_add_question)
    Button btn_add_question;

    private void showPolicyButton() {
        btn_add_question.setVisibility(View.VISIBLE);
        btn_add_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigates to the policy add page only when ensureLogin returns true.
                if (AppPrefs.ensureLogin(context)) {
                    ARouter.getInstance()
                            .build("/user/PolicyFirstLineAddActivity")
                            .withBoolean("isPolicy", true)
                            .navigation();
                }
            }
        });
    }

    @BindView(R.id.rl_news_detail_container)
    RelativeLayout rl_news_detail_container;

    private void addSocialHelpView() {
        SocialHelpPoorView socialHelpView = new SocialHelpPoorView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the container bottom at full width and its own height, with zero margins.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, 0, 0);
        rl_news_detail_container.addView(socialHelpView, params);
    }

    @Override
    protected void onRetry() {
        // Repeats the same detail request with the stored id.
        presenter.loadNewsDetail(context, newsContentId);
    }

    @Override
    public void showRelativeNews(List<WNewsAllTypeData> wNewsAllTypeDataList) {
    }

    /**
     * Ignored, with a toast, until onPageFinished has set pageLoaded, because the coordinates
     * depend on the page layout. The player is created once and reused across calls. The video
     * title is left empty when no detail result has been set.
     */
    @Override
    public void onVideoInfo(JsonVideoInfo videoInfo) {
        if (!pageLoaded) {
            ToastUtils.show("网页正在加载……");
            return;
        }
        if (videoPlayer == null) {
            videoPlayer = new LiveGSYVideoPlayer(context);
        }
        // Page coordinates are converted from dp. x and y are shifted back one pixel after
        // conversion, while w and h grow by one dp before conversion. If dpToPx maps 1 dp to 2 px,
        // x=10 and w=100 give x=19 and width=202, so the player overlaps the page box by a pixel
        // on each side.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        AbsoluteLayout.LayoutParams absoluteLayoutParams = new AbsoluteLayout.LayoutParams(layoutParams);
        absoluteLayoutParams.y = (int) (ScreenUtils.dpToPx(context, videoInfo.getY()) - 1);
        absoluteLayoutParams.x = (int) (ScreenUtils.dpToPx(context, videoInfo.getX()) - 1);
        absoluteLayoutParams.height = (int) ScreenUtils.dpToPx(context, videoInfo.getH() + 1);
        absoluteLayoutParams.width = (int) ScreenUtils.dpToPx(context, videoInfo.getW() + 1);
        // With no ViewGroup parent, as on the first call or after an error callback removed it,
        // the player is added to the WebView. Otherwise only its layout params are replaced, which
        // moves it to the new box.
        if (!(videoPlayer.getParent() instanceof ViewGroup)) {
            webView.addView(videoPlayer, absoluteLayoutParams);
        } else {
            videoPlayer.setLayoutParams(absoluteLayoutParams);
        }
        // The play tag is this class name, which onPause, onResume and onDestroy compare against
        // so they act only on this page's player.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setUrl(videoInfo.getUrl())
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(WxNewsDetailFragment.class.getName())
                .setVideoTitle(detailResult == null ? "" : detailResult.getTitle())
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedShowWifiTip(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // Both callbacks leave fullscreen first, then release all videos, then detach the
                    // player from the WebView so the next onVideoInfo adds it again.
                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                        // 从父控件移除
                        if (videoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(videoPlayer);
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                        // 从父控件移除
                        if (videoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(videoPlayer);
                        }
                    }
                }).build(videoPlayer);
        videoPlayer.setCoverImage(videoInfo.getPoster());
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // Playback starts right away, without waiting for a tap on the cover.
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onLoveChanged(String contentId, boolean isLove, int position) {
        // The presenter call and the EventBus post happen independently of each other. The post
        // carries contentId in the title field, together with the list position and the new like
        // state.
        if (isLove) {
            // 调用点赞接口
            presenter.saveLove(context, contentId);
        } else {
            presenter.cancelLove(context, contentId);
        }
        // 更新父页面点赞圆圈
        ItemState itemState = new ItemState();
        itemState.setTitle(contentId);
        itemState.setPosition(position);
        itemState.setSelected(isLove);
        EventBus.getDefault().post(itemState);
    }

    @Override
    public void onPageFinished(String url) {
        // The flag is set before the null check, so a later onVideoInfo is accepted even when the
        // font script is skipped.
        pageLoaded = true;
        if (webView == null || context == null)
            return;
        int fontSize = AppPrefs.getFontSize(context);
        // Runs the page's fontSize function with the stored size, for example
        // javascript:fontSize(16) for a size of 16.
        webView.loadUrl("javascript:fontSize(" + fontSize + ")");
    }

    @Override
    public void onPause() {
        super.onPause();
        //如果播放中的是网页播放器则暂停
        if (GSYVideoManager.instance().getPlayTag().equals(WxNewsDetailFragment.class.getName())) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //如果播放中的是网页播放器则恢复
        if (GSYVideoManager.instance().getPlayTag().equals(WxNewsDetailFragment.class.getName())) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //如果播放中的是网页播放器则释放
        if (GSYVideoManager.instance().getPlayTag().equals(WxNewsDetailFragment.class.getName())) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public boolean onBackPressed() {
        //如果播放中的是网页播放器，则交给gsy处理返回
        if (GSYVideoManager.backFromWindowFull(context)) {
            // backFromWindowFull returns true when it has handled the press for a fullscreen
            // player, and the press is then consumed here.
            return true;
        }
        return super.onBackPressed();
    }
    // ----------------- 人人说相关开始

    @BindView(R.id.rlAddPeopleSaid)
    RelativeLayout rlAddPeopleSaid;
    /**
     * Defaults to false and is set only from the arguments in initBundle.
     */
    boolean isPeopleSaid = false;

    private void openAnswerPage(String title) {
        // Navigates only after ensureLogin returns true, passing this article's id and the given
        // title to the answer page.
        if (AppPrefs.ensureLogin(context)) {
            ARouter.getInstance()
                    .build("/news/PeopleSaidAddAnswer")
                    .withString("contentId", newsContentId)
                    .withString("title", title)
                    .navigation(context);
        }
    }

    @Subscriber
    public void onEventBus(Tag tag) {
        // Any non-null Tag event makes the page rerun its getCounts script; the Tag's contents are
        // not read.
        if (tag != null) {
            // 调用js修改评论数与点赞数
            webView.loadUrl("javascript:getCounts()");
        }
    }

    @OnClick({R.id.rlAddPeopleSaid})
    @Override
    public void onClick(View view) {
        // Bound through @OnClick in the view binding; the answer title is empty until the detail
        // has arrived.
        if (view.getId() == R.id.rlAddPeopleSaid) {
            openAnswerPage(detailResult == null ? "" : detailResult.getTitle());
        }
    }

}
