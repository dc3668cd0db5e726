/*
 * Photo browser that pages through images in a FixedViewPager, with a caption panel and a comment
 * bar. Images come either from a JsonPicInfo list passed in the bundle or, when a contentId is
 * given, from PictureDetailPresenter, whose outcome reaches the contract callbacks
 * showPictureDetail and showMessage. Both paths fill the parallel pictureItems and imageUrls
 * lists, give the URLs to a PhotoPagerAdapter, and refresh the caption whenever a page is
 * selected. A still tap between the top and bottom bars schedules a delayed hideHandler message
 * that slides the caption panel out or in, tracked by the shared topBarVisible flag.
 */
package com.ixbero.fupin.mvp.ui.news.activtity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pdmi.zgfp.R;
import com.umeng.socialize.UMShareAPI;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixbero.fupin.di.component.news.ActivityComponent;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.di.module.news.ColumnModule;
import com.ixbero.fupin.holder.IntHolder;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;
import com.ixbero.fupin.mvp.model.entity.core.WxPictureDetailItem;
import com.ixbero.fupin.mvp.model.entity.core.WxPictureDetailResult;
import com.ixbero.fupin.mvp.model.entity.json.JsonPicInfo;
import com.ixbero.fupin.mvp.news.PictureDetailPresenter;
import com.ixbero.fupin.mvp.newsdetail.PictureDetailContract;
import com.ixbero.fupin.mvp.ui.news.adapter.PhotoPagerAdapter;
import com.ixbero.fupin.mvp.ui.widget.ScrollLinearLayout;
import com.ixbero.fupin.mvp.ui.widget.SocialHelpPoorView;
import com.ixbero.fupin.mvp.ui.widget.comment.CommentBarView;

import timber.log.Timber;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

@Route(path = "/news/WxPhotoBrowActivity")
public class WxPhotoBrowActivity extends HBaseActivity<PictureDetailPresenter>
        implements ViewPager.OnPageChangeListener, PictureDetailContract.View2 {

    /**
     * Bundle key read in initBundle; a non-empty value switches initData to loading from the
     * presenter instead of using the local image list.
     */
    public static final String CONTENT_ID_KEY       = "contentId";
    //配图详情本地数据
    public static final String IMAGE_TEXT_LIST_KEY  = "KEY_IMAGE_TEXT_LIST";
    //配图详情本地数据的下标
    public static final String IMAGE_INDEX_KEY       = "KEY_IMAGE_INDEX";

    @BindView(R.id.rlBottomIcon)
    RelativeLayout            rlBottomIcon;
    @BindView(R.id.photoViewPager)
    FixedViewPager            photoViewPager;
    @BindView(R.id.scrollRelativeLayout)
    ScrollLinearLayout scrollRelativeLayout;
    @BindView(R.id.rl_news_detail_container)
    RelativeLayout            rl_news_detail_container;
    @BindView(R.id.iv_left_back)
    ImageView                 iv_left_back;
    @BindView(R.id.iv_right_more)
    ImageView                 iv_right_more;
    @BindView(R.id.rlTopBar)
    RelativeLayout            rlTopBar;
    @BindView(R.id.error_empty_layout)
    EmptyLayout               mEmptyLayout;
    @BindView(R.id.btn_add_question)
    Button                    btn_add_question;

    private CommentBarView    commentBar;
    private Animation         topOutAnim;
    private Animation         topInAnim;
    private Animation         bottomOutAnim;
    private Animation         bottomInAnim;

    /**
     * Page to show first, read from the bundle (getInt gives 0 when the key is absent);
     * onPageSelected keeps it up to date.
     */
    private int               currentIndex;
    private String            contentId;
    private ArrayList<JsonPicInfo>  imageList;
    private WxPictureDetailResult     pictureDetail;
    /**
     * Kept index-aligned with imageUrls: the item at position i describes the page the adapter
     * shows at i, which is why showPictureInfo can index it by pager position.
     */
    ArrayList<WxPictureDetailItem>    pictureItems = new ArrayList<>();
    private ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ActivityComponent.builder()
                .appComponent(appComponent)
                .columnModule(new ColumnModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_brow;
    }

    @Override
    protected boolean initBundle(Bundle bundle){
        // When the bundle is null, super.initBundle is never called and false is returned.
        boolean is = false;
        if(bundle != null) {
            this.contentId = bundle.getString(CONTENT_ID_KEY);
            this.imageList = bundle.getParcelableArrayList(IMAGE_TEXT_LIST_KEY);
            this.currentIndex = bundle.getInt(IMAGE_INDEX_KEY);
            is = super.initBundle(bundle);
        }
        return is;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Returning true consumes every touch on the bottom bar area, so those touches do not fall
        // through to the pager beneath it.
        rlBottomIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        initAnimations();
        // Tapping the error layout retries the same load that initData starts, showing the loading
        // state again first.
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                mPresenter.loadPictureDetail(WxPhotoBrowActivity.this, contentId);
            }
        });
        scrollRelativeLayout.setMinScrollHeight(96f);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //没有contentId则从图片详情里拿图片集合，有contentId则接口请求
        if(!TextUtils.isEmpty(this.contentId)) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            mPresenter.loadPictureDetail(this, this.contentId);
        } else {
            // Each JsonPicInfo becomes one WxPictureDetailItem, and its URL is added to imageUrls
            // in the same iteration to keep both lists aligned.
            if(imageList!=null&&imageList.size()>0) {
                for(int i = 0; i<imageList.size(); i++) {
                    WxPictureDetailItem items = new WxPictureDetailItem();
                    items.setImgPath(imageList.get(i).getUrl());
                    items.setDescriptor(imageList.get(i).getTitle());
                    pictureItems.add(items);
                    imageUrls.add(items.getImgPath());
                }
            }
            // With an empty or missing image list, no adapter is set and the pager stays blank.
            if(imageUrls.size() > 0) {
                PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, imageUrls);
                photoViewPager.setAdapter(adapter);
                photoViewPager.setCurrentItem(currentIndex);
                photoViewPager.addOnPageChangeListener(this);
                showPictureInfo(currentIndex);
            }
        }
    }
    /**
     * Guard against a position past the end of pictureItems, which would otherwise throw. Example:
     * position 2 with 5 items titled "Dam" gives "3/5 Dam"; a null title gives "3/5 " followed by
     * nothing.
     */
    private void showPictureInfo(int position) {
        if(pictureItems != null && pictureItems.size() > position) {
            WxPictureDetailItem items = pictureItems.get(position);
            String descStr = (position+1) + "/" + pictureItems.size() + " "+(items.getTitle() == null ? "" : items.getTitle());
            scrollRelativeLayout.setTitle(descStr);
            scrollRelativeLayout.setContent(items.getDescription());
        }
    }

    /**
     * Loads the four slide animations. The two bottom ones change the caption panel's visibility:
     * bottomOut hides it when it ends, and bottomIn shows it as it starts. The two top ones share
     * TopBarAnimationListener, which reads topBarVisible.
     */
    private void initAnimations(){
        topOutAnim = AnimationUtils.loadAnimation(this, R.anim.photo_push_top_out);
        topOutAnim.setAnimationListener(new TopBarAnimationListener());
        bottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.photo_push_bottom_out);
        bottomOutAnim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    scrollRelativeLayout.setVisibility(View.INVISIBLE);
                }
        });
        topInAnim = AnimationUtils.loadAnimation(this, R.anim.photo_push_top_in);
        topInAnim.setAnimationListener(new TopBarAnimationListener());
        bottomInAnim = AnimationUtils.loadAnimation(this, R.anim.photo_push_bottom_in);
        bottomInAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (scrollRelativeLayout != null) {
                    scrollRelativeLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
    }

    /**
     * Coordinates of the most recent single-finger ACTION_DOWN, compared on ACTION_UP to tell a
     * tap from a swipe.
     */
    float downX = 0f;
    float downY = 0f;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;
        final int action = ev.getAction();
        int pointCount = ev.getPointerCount();
        // Multi-touch gestures, such as pinch zoom, skip the tap detection entirely.
        if (pointCount > 1) {
            result = super.dispatchTouchEvent(ev);
            return result;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // While the loading layout is showing, taps never toggle the caption.
                if(mEmptyLayout.isLoading()){
                    result = super.dispatchTouchEvent(ev);
                    return result;
                }
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // The same array is reused: it first holds the bottom bar's screen position, then
                // is overwritten with the top bar's.
                int location[] = new int[2];
                rlBottomIcon.getLocationOnScreen(location);
                // dy1 is positive when the press started above the bottom bar's top edge. dy2 is
                // positive when it started below the top bar's bottom edge. Example: bottom bar
                // top at 1700, top bar bottom at 150 and a press at y 800 give dy1 900 and dy2
                // 650, so the tap counts.
                int dy1 = (int) (location[1]-downY);
                rlTopBar.getLocationOnScreen(location);
                int dy2 = (int) (downY-(location[1]+rlTopBar.getHeight()));
                Timber.d("dy2==" + dy2);
                if (dy1 > 0 && dy2 > 0) {
                    // A movement over 5 pixels on either axis is treated as a page swipe, not a
                    // tap.
                    if (dx > 5 || dy > 5) {
                        break;
                    }
                    // A second tap within 300 ms cancels the pending toggle, so a double tap (for
                    // example a zoom gesture) leaves the caption as it was. A single tap toggles
                    // after the delay.
                    if (hideHandler.hasMessages(0)) {
                        hideHandler.removeMessages(0);
                    }else {
                        hideHandler.sendEmptyMessageDelayed(0, 300);
                    }
                }
                break;
        }
        // Every event still reaches super, so the pager and its children receive taps and swipes
        // whatever the toggle decided.
        result = super.dispatchTouchEvent(ev);
        return result;
    }
    /**
     * True while the bars and caption count as shown. hideHandler flips it, and
     * TopBarAnimationListener reads it to decide what to show or hide.
     */
    private boolean              topBarVisible = true;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * toggle runs on the UI thread after the 300 ms delay. Message what 0 is the only one used.
     */
    private Handler hideHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Starts the slide matching the current state, then flips the flag, so consecutive
            // messages alternate between hiding and showing.
            if (topBarVisible) {
                if (scrollRelativeLayout != null) {
                    scrollRelativeLayout.startAnimation(bottomOutAnim);
                }
            } else {
                if (scrollRelativeLayout != null) {
                    scrollRelativeLayout.startAnimation(bottomInAnim);
                }
            }
            topBarVisible = !topBarVisible;

        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeping currentIndex in step with the pager and refreshing the caption is the only work
        // done on page changes.
        currentIndex = position;
        showPictureInfo(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void onBackBtnClick(View view) {
        goBack();
    }

    /**
     * Success callback for the contentId path. Items are appended to pictureItems and imageUrls,
     * and the pager always starts at page 0 here rather than at currentIndex.
     */
    @Override
    public void showPictureDetail(WxPictureDetailResult result) {
        // Hiding the empty layout also ends its loading state, which re-enables the tap toggle in
        // dispatchTouchEvent.
        mEmptyLayout.setVisibility(View.GONE);
        iv_right_more.setVisibility(View.VISIBLE);
        pictureDetail = result;
        if(result.getPhotolist() != null && result.getPhotolist().size() > 0){
            pictureItems.addAll(result.getPhotolist());
            for(int i = 0; i < result.getPhotolist().size(); i++) {
                imageUrls.add(result.getPhotolist().get(i).getImgPath());
            }
            PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, imageUrls);
            photoViewPager.setAdapter(adapter);
            photoViewPager.addOnPageChangeListener(this);
            showPictureInfo(0);
        }
        //配置评论栏
        setupCommentBar(result);
        // Extra views depend on the channel: a long code containing "shfp" adds the social-help
        // panel, and the channel code "zc_zcwd" reveals the add-question button.
        if(result.getChannelLongCode() != null && result.getChannelLongCode().contains("shfp")) {
            addSocialHelpView();
        }
        if(result.getChannelCode() != null && "zc_zcwd".equals(result.getChannelCode())) {
            showAddQuestionButton();
        }
    }

    private void showAddQuestionButton() {
        btn_add_question.setVisibility(View.VISIBLE);
        btn_add_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when AppPrefs.ensureLogin returns true; otherwise the
                // click does nothing more here.
                if (AppPrefs.ensureLogin(WxPhotoBrowActivity.this)) {
                    ARouter.getInstance()
                            .build("/user/PolicyFirstLineAddActivity")
                            .withBoolean("isPolicy", true)
                            .navigation();
                }
            }
        });
    }

    private void addSocialHelpView() {
        SocialHelpPoorView poorView = new SocialHelpPoorView(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The panel is pinned to the container's bottom and lifted by the w_bottom_bar_height
        // dimension, so it sits above the bottom strip instead of covering it.
        lp.setMargins(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.w_bottom_bar_height));
        rl_news_detail_container.addView(poorView, lp);
    }

    /**
     * CommentBarView.create takes a WxNewsDetailResult, so the comment, share and store fields are
     * copied across from the picture result before the bar is built inside rlBottomIcon.
     */
    private void setupCommentBar(WxPictureDetailResult result){
        if(result != null) {
            WxNewsDetailResult newsDetailResult = new WxNewsDetailResult();
            newsDetailResult.setId(result.getId());
            newsDetailResult.setIsShield(result.isShield);
            newsDetailResult.setCommentCount(result.commentCount);
            newsDetailResult.setIsComment(result.isComment);
            newsDetailResult.setStroeStatus(result.stroeStatus);
            newsDetailResult.setIslogin(result.islogin);
            newsDetailResult.setIscheck(result.ischeck);
            newsDetailResult.setShareSummary(result.shareSummary);
            newsDetailResult.setShareUrl(result.shareUrl);
            newsDetailResult.setmSharePic_s(result.getmSharePic_s());
            newsDetailResult.setTitle(result.getTitle());
            commentBar = CommentBarView.create(this, rlBottomIcon, newsDetailResult);
            commentBar.setCommentIcon(R.mipmap.wic_bar_comment_cirle);
            commentBar.applyTheme();
            commentBar.setLayoutListening(true);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Failure callback. With no pictures yet, the full network-error layout is shown, and tapping
     * it retries through the listener set in initWidget. With pictures already showing, the layout
     * is hidden and only a toast appears, falling back to the net_error string when message is
     * null.
     */
    @Override
    public void showMessage(String message) {
        if(pictureItems.size() == 0){
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            ToastUtils.show(message == null ? getResources().getString(R.string.net_error) : message);
        }
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {

    }

    /**
     * Passes activity results on to the Umeng share API so that share flows started from the
     * comment bar receive their results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_left_back, R.id.iv_right_more})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.iv_left_back:
                goBack();
                break;
            case R.id.iv_right_more:
                // commentBar exists only after showPictureDetail has run, so tapping the more icon
                // before that does nothing.
                if(commentBar != null){
                    commentBar.openCommentDialog();
                }
                break;
        }
    }

    /**
     * EventBus subscriber: an IntHolder event adds its value to the comment count shown on the
     * bar. Events that arrive before the bar exists are dropped.
     */
    @Subscriber
    public void onCommentCountAdd(IntHolder intHolder) {
        if (intHolder != null && commentBar != null) {
            commentBar.addCommentCount(intHolder.getValue());
        }
    }


    /**
     * Shared by the top in and top out animations. When topBarVisible is true, the start callback
     * shows the top bar. When it is false, the end callback removes the top bar and hides the
     * caption panel.
     */
    public class TopBarAnimationListener implements Animation.AnimationListener{

        public void onAnimationStart(Animation animation) {
            if (topBarVisible) {
                if (rlTopBar != null) {
                    rlTopBar.setVisibility(View.VISIBLE);
                }
            }
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            if (!topBarVisible) {
                if (rlTopBar != null) {
                    rlTopBar.setVisibility(View.GONE);
                }
                if (scrollRelativeLayout != null) {
                    scrollRelativeLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
