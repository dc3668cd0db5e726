/*
 * Binds live-report entries into a RecyclerView list, picking one of four row layouts (text,
 * images, video, appointment) from each entry's item type. Each bind goes from convert to
 * bindData, which switches on the type and fills the row from the entry's fields. Pixel widths are
 * computed once in the constructor and shared by all image and video rows. Video rows play either
 * inline or in an embedded player depending on inlinePlay, with playingPosition marking the one
 * inline row shown as playing. Inline video taps and appointment taps are not handled here: the
 * entry is posted on the default EventBus for another component to act on.
 */
package com.ixbero.fupin.mvp.ui.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pdmi.zgfp.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.ixbero.fupin.mvp.model.entity.json.JsonPicInfo;
import com.ixbero.fupin.mvp.model.entity.live.WxReportData;
import com.ixbero.fupin.mvp.ui.live.widget.LiveGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Rows come from the BaseRecyclerViewAdapterHelper multi-item adapter: each registered item type
 * maps to its own layout, and convert is called with a recycled holder, so every bind must reset
 * any visibility it depends on.
 */
public class WxReportListAdapter extends BaseMultiItemQuickAdapter<WxReportData, BaseViewHolder> {

    private ItemClickListener listener;

    /**
     * Delegates straight to bindData so the per-type dispatch lives in one place.
     */
    @Override
    protected void convert(BaseViewHolder helper, WxReportData item) {
        bindData(helper, item);
    }

    /**
     * Placeholder values; the constructor overwrites both with the real screen size before any row
     * is bound.
     */
    private int screenWidth = 720;
    private int screenHeight = 1280;
    private int itemWidth = 0;
    private int multiImgWidth = 0;
    private int threeImgWidth = 0;
    private int imageGap = 2;
    private int contentMargin = 12;
    private int cardMargin = 4;
    /**
     * Given in dp; the constructor converts it to pixels in place. The three margins above stay in
     * dp and are converted where they are used.
     */
    private int leftOffset = 40;
    /**
     * Selects inline cover-and-tap rows (true) or an embedded player per row (false). It is read
     * only when a video row is bound, so set it before the list is shown or refresh afterwards.
     */
    private boolean inlinePlay = false;
    /**
     * Adapter position of the inline video row currently shown as playing; -1 means none, and no
     * adapter position is negative.
     */
    private int playingPosition = -1;
    /**
     * Set when an embedded player finishes preparing, so the host can reach the active player
     * through getCurrentPlayer.
     */
    private LiveGSYVideoPlayer currentPlayer;
    /**
     * Time of the last accepted appointment tap. One value is shared by every appointment row, so
     * the debounce spans the whole list.
     */
    private long lastClickTime = 0;

    /**
     * Registers the four item types and computes the shared widths once. Example, if dpToPx
     * doubles its input on a 720 px screen: leftOffset 80, itemWidth 720-80-24-8=608,
     * multiImgWidth (608-4)/2=302, threeImgWidth (608-8)/3=200.
     */
    public WxReportListAdapter(Context mContext, List<WxReportData> data) {
        super(data);
        this.mContext = mContext;
        addItemType(0, R.layout.wx_item_live_txt_voice);
        addItemType(1, R.layout.wx_item_live_pic);
        addItemType(2, R.layout.wx_item_live_video);
        addItemType(3, R.layout.wx_inc_appoint_item);
        screenWidth = (int) ScreenUtils.getScreenWidth(mContext);
        screenHeight = (int) ScreenUtils.getScreenHeight(mContext);
        // The result replaces the field, so the constructor must run only once per instance or the
        // offset would be scaled twice.
        leftOffset = (int) ScreenUtils.dpToPx(mContext, leftOffset);
        // Usable content width: the screen minus the left offset, the content margin and the card
        // margin. Every image and video size is derived from it.
        itemWidth = (int) (screenWidth - leftOffset - ScreenUtils.dpToPx(mContext, contentMargin) - ScreenUtils.dpToPx(mContext, cardMargin));
        // Width for two images side by side: one gap between them, then halved.
        multiImgWidth = (int) ((itemWidth - ScreenUtils.dpToPx(mContext, imageGap)) / 2f);
        // Width for three images in a row: two gaps, then divided by three.
        threeImgWidth = (int) ((itemWidth - ScreenUtils.dpToPx(mContext, 2 * imageGap)) / 3f);
    }

    /**
     * Null entries are skipped entirely, leaving the recycled row as it was.
     */
    protected void bindData(BaseViewHolder helper, WxReportData item) {
        if(item != null) {
            // Positions come from getAdapterPosition. RecyclerView returns -1 there while a row is
            // pending a layout update; the rows then hide their top dot.
            switch (item.getItemType()) {
                case 0:
                    bindTextItem(helper, helper.getAdapterPosition(), item);
                    break;
                case 2:
                    bindVideoItem(helper, helper.getAdapterPosition(), item);
                    break;
                case 3:
                    bindAppointItem(helper, item);
                    break;
                // Type 1 and any other unlisted type go to the image binder.
                default:
                    bindImages(helper, item, helper.getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Does not refresh the list; already-bound video rows keep their mode until rebound.
     */
    public void setInlinePlay(boolean inlinePlay) {
        this.inlinePlay = inlinePlay;
    }

    /**
     * Same as setPlayingPosition, which also triggers a full refresh.
     */
    public void selectPlayingItem(int position) {
        setPlayingPosition(position);
    }

    /**
     * Fills the shared header (time, reporter, dot, text), then lays out images by reportType: 2
     * is one wide image, 3 is up to four images chosen by the highest non-empty URL slot. Any
     * other reportType leaves the image rows untouched.
     */
    private void bindImages(BaseViewHolder helper, WxReportData liveSectionData, int i_id) {
        helper.setText(R.id.tvTime, liveSectionData.timeStr);
        helper.setText(R.id.tvName, liveSectionData.reporterName);
        // The dot marker is shown only on the first row of the list.
        if (i_id != 0) {
            helper.getView(R.id.vPoint).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.vPoint).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tvContent, liveSectionData.content);
        // 1.看看 儿个图片？
        // 单张图片
        if(liveSectionData.reportType == 2){
            // Single image at the full item width with a 2:1 box, e.g. 608 x 304.
            helper.getView(R.id.llImgListOne).setVisibility(View.VISIBLE);
            helper.getView(R.id.llImgListTwo).setVisibility(View.GONE);
            ImageView ivOne = helper.getView(R.id.ivPicOne);
            LinearLayout.LayoutParams oneParams = (LinearLayout.LayoutParams) ivOne.getLayoutParams();
            int oneWidth = itemWidth;
            int oneHeight = (int) (itemWidth * 0.5f);
            oneParams.width = oneWidth;
            oneParams.height = oneHeight;
            ivOne.setLayoutParams(oneParams);
            ImageLoader.newBuilder(mContext)
                    .load(liveSectionData.getsingleImg())
                    .cacheStrategy(3)
                    .placeholder(R.drawable.wbg_common_default_2_1).scaleType(1)
                    .into(ivOne);
            // Opens the browser on a one-element array so the image is shown at index 0.
            ivOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] s2 = {liveSectionData.getsingleImg()};
                    openPhotoBrowser(s2, 0);
                }
            });
        // 多张图片
        }else if(liveSectionData.reportType == 3){
            // Only the highest filled slot is tested: when slot 4 is non-empty, slots 1 to 3 are
            // loaded as they are. Four images form a 2x2 grid, with ivPicOne/Two in the first row
            // and ivPicFour/Five in the second.
            if(!TextUtils.isEmpty(liveSectionData.getmanyImg4())){
                helper.getView(R.id.llImgListOne).setVisibility(View.VISIBLE);
                helper.getView(R.id.llImgListTwo).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivPicOne).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivPicTwo).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivPicThree).setVisibility(View.GONE);
                helper.getView(R.id.ivPicFour).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivPicFive).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivPicSix).setVisibility(View.GONE);
                // Each cell is multiImgWidth wide with a 3:2 box, e.g. width 302 gives height 201.
                helper.getView(R.id.ivPicOne).getLayoutParams().width = multiImgWidth;
                helper.getView(R.id.ivPicOne).getLayoutParams().height = (int) (multiImgWidth * 0.6667f);
                helper.getView(R.id.ivPicOne).requestLayout();
                helper.getView(R.id.ivPicTwo).getLayoutParams().width = multiImgWidth;
                helper.getView(R.id.ivPicTwo).getLayoutParams().height = (int) (multiImgWidth * 0.6667f);
                helper.getView(R.id.ivPicTwo).requestLayout();

                helper.getView(R.id.ivPicFour).getLayoutParams().width = multiImgWidth;
                helper.getView(R.id.ivPicFour).getLayoutParams().height = (int) (multiImgWidth * 0.6667f);
                helper.getView(R.id.ivPicFour).requestLayout();
                helper.getView(R.id.ivPicFive).getLayoutParams().width = multiImgWidth;
                helper.getView(R.id.ivPicFive).getLayoutParams().height = (int) (multiImgWidth * 0.6667f);
                helper.getView(R.id.ivPicFive).requestLayout();

                ImageLoader.newBuilder(mContext).load(liveSectionData.getmanyImg1()).cacheStrategy(3).placeholder(R.drawable.wbg_common_default_3_2).scaleType(1).into(helper.getView(R.id.ivPicOne));
                ImageLoader.newBuilder(mContext).load(liveSectionData.getmanyImg2()).cacheStrategy(3).scaleType(1).placeholder(R.drawable.wbg_common_default_3_2).into(helper.getView(R.id.ivPicTwo));
                ImageLoader.newBuilder(mContext).load(liveSectionData.getmanyImg3()).cacheStrategy(3).scaleType(1).placeholder(R.drawable.wbg_common_default_3_2).into(helper.getView(R.id.ivPicFour));
                ImageLoader.newBuilder(mContext).load(liveSectionData.getmanyImg4()).cacheStrategy(3).scaleType(1).placeholder(R.drawable.wbg_common_default_3_2).into(helper.getView(R.id.ivPicFive));

                // One array is shared by all four click handlers, so the browser can page through
                // every image from whichever cell was tapped.
                final String[] ss = new String[]{liveSectionData.getmanyImg1(),
                        liveSectionData.getmanyImg2(), liveSectionData.getmanyImg3(), liveSectionData.getmanyImg4()};

                // Grid cells map to array indices 0 to 3 in reading order, skipping the hidden
                // third and sixth views.
                helper.getView(R.id.ivPicOne).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {   openPhotoBrowser(ss, 0);  }
                });
                helper.getView(R.id.ivPicTwo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {  openPhotoBrowser(ss, 1);
                    }
                });
                helper.getView(R.id.ivPicFour).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) { openPhotoBrowser(ss, 2); }
                });
                helper.getView(R.id.ivPicFive).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) { openPhotoBrowser(ss, 3);
                    }
                });

            }else  if(!TextUtils.isEmpty(liveSectionData.getmanyImg3())){
                // Three images fill one row and the second row is hidden.
                helper.getView(R.id.llImgListOne).setVisibility(View.VISIBLE);
                helper.getView(R.id.llImgListTwo).setVisibility(View.GONE);
                helper.getView(R.id.ivPicOne).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivPicTwo).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivPicThree).setVisibility(View.VISIBLE);

                // Each of the three cells is threeImgWidth wide with a 3:2 box, e.g. 200 x 133.
                helper.getView(R.id.ivPicOne).getLayoutParams().width = threeImgWidth;
                helper.getView(R.id.ivPicOne).getLayoutParams().height = (int) (threeImgWidth * 0.6667f);
                helper.getView(R.id.ivPicOne).requestLayout();
                helper.getView(R.id.ivPicTwo).getLayoutParams().width = threeImgWidth;
                helper.getView(R.id.ivPicTwo).getLayoutParams().height = (int) (threeImgWidth * 0.6667f);
                helper.getView(R.id.ivPicTwo).requestLayout();
                helper.getView(R.id.ivPicThree).getLayoutParams().width = threeImgWidth;
                helper.getView(R.id.ivPicThree).getLayoutParams().height = (int) (threeImgWidth * 0.6667f);
                helper.getView(R.id.ivPicThree).requestLayout();

                ImageLoader.newBuilder(mContext).load(liveSectionData.getmanyImg1()).cacheStrategy(3).scaleType(1).placeholder(R.drawable.wbg_common_default_3_2).into(helper.getView(R.id.ivPicOne));
                ImageLoader.newBuilder(mContext).load(liveSectionData.getmanyImg2()).cacheStrategy(3).scaleType(1).placeholder(R.drawable.wbg_common_default_3_2).into(helper.getView(R.id.ivPicTwo));
                ImageLoader.newBuilder(mContext).load(liveSectionData.getmanyImg3()).cacheStrategy(3).scaleType(1).placeholder(R.drawable.wbg_common_default_3_2).into(helper.getView(R.id.ivPicThree));
                final String[] ss = new String[]{liveSectionData.getmanyImg1(),
                        liveSectionData.getmanyImg2(), liveSectionData.getmanyImg3()};
                helper.getView(R.id.ivPicOne).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {  openPhotoBrowser(ss, 0);
                    }
                });
                helper.getView(R.id.ivPicTwo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) { openPhotoBrowser(ss, 1);  }
                });
                helper.getView(R.id.ivPicThree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) { openPhotoBrowser(ss, 2);
                    }
                });
            }else  if(!TextUtils.isEmpty(liveSectionData.getmanyImg2())){
                // Two images in the first row; the third cell and second row are hidden.
                helper.getView(R.id.llImgListOne).setVisibility(View.VISIBLE);
                helper.getView(R.id.llImgListTwo).setVisibility(View.GONE);
                helper.getView(R.id.ivPicOne).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivPicTwo).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivPicThree).setVisibility(View.GONE);

                // Width is the half-row width and height is derived from threeImgWidth, e.g. 302
                // wide by 133 tall with the example sizes.
                helper.getView(R.id.ivPicOne).getLayoutParams().width = multiImgWidth;
                helper.getView(R.id.ivPicOne).getLayoutParams().height = (int) (threeImgWidth * 0.6667f);
                helper.getView(R.id.ivPicOne).requestLayout();
                helper.getView(R.id.ivPicTwo).getLayoutParams().width = multiImgWidth;
                helper.getView(R.id.ivPicTwo).getLayoutParams().height = (int) (threeImgWidth * 0.6667f);
                helper.getView(R.id.ivPicTwo).requestLayout();

                ImageLoader.newBuilder(mContext).load(liveSectionData.getmanyImg1()).cacheStrategy(3).scaleType(1).placeholder(R.drawable.wbg_common_default_3_2).into(helper.getView(R.id.ivPicOne));
                ImageLoader.newBuilder(mContext).load(liveSectionData.getmanyImg2()).cacheStrategy(3).scaleType(1).placeholder(R.drawable.wbg_common_default_3_2).into(helper.getView(R.id.ivPicTwo));
                final String[] ss = new String[]{
                        liveSectionData.getmanyImg1(),
                        liveSectionData.getmanyImg2()
                };
                helper.getView(R.id.ivPicOne).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {  openPhotoBrowser(ss, 0);
                    }
                });
                helper.getView(R.id.ivPicTwo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) { openPhotoBrowser(ss, 1);  }
                });
            }else  if(!TextUtils.isEmpty(liveSectionData.getmanyImg1())){
                // A single image in slot 1 gets the same full-width 2:1 layout as reportType 2.
                helper.getView(R.id.llImgListOne).setVisibility(View.VISIBLE);
                helper.getView(R.id.llImgListTwo).setVisibility(View.GONE);
                helper.getView(R.id.ivPicOne).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivPicTwo).setVisibility(View.GONE);
                helper.getView(R.id.ivPicThree).setVisibility(View.GONE);

                helper.getView(R.id.ivPicOne).getLayoutParams().width = itemWidth;
                helper.getView(R.id.ivPicOne).getLayoutParams().height = (int) (itemWidth * 0.5f);
                helper.getView(R.id.ivPicOne).requestLayout();

                ImageLoader.newBuilder(mContext)
                        .cacheStrategy(3).scaleType(1).placeholder(R.drawable.wbg_common_default_2_1)
                        .load(liveSectionData.getmanyImg1())
                        .into(helper.getView(R.id.ivPicOne));
                final String[] ss = new String[]{liveSectionData.getmanyImg1()};
                helper.getView(R.id.ivPicOne).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {  openPhotoBrowser(ss, 0);
                    }
                });
            }else{
                // No image URL at all: both image rows are hidden and only the text shows.
                helper.getView(R.id.llImgListOne).setVisibility(View.GONE);
                helper.getView(R.id.llImgListTwo).setVisibility(View.GONE);
            }
        }
    }

    // 图文直播列表对应的图片点击事件。
    public void openPhotoBrowser(String[] urls, int position) {
        // A null or empty array opens nothing. The index is passed on unchecked, so callers pass
        // one inside the array.
        if (urls != null && urls.length > 0) {
            // Each URL becomes a picture entry with an empty title, keeping the array order so the
            // index still matches.
            ArrayList<JsonPicInfo> images = new ArrayList<>();
            for (String path : urls) {
                JsonPicInfo item = new JsonPicInfo();
                item.setUrl(path);
                item.setTitle("");
                images.add(item);
            }
            // Navigates through ARouter by route path, passing the list and the starting index as
            // extras.
            ARouter.getInstance().build("/news/WxPhotoBrowActivity")
                    .withParcelableArrayList("KEY_IMAGE_TEXT_LIST", images)
                    .withInt("KEY_IMAGE_INDEX", position).navigation();
        }
    }

    /**
     * Fills the same header as the other row types, then hands the video area to the inline or
     * embedded binder depending on inlinePlay.
     */
    private void bindVideoItem(BaseViewHolder helper, int itemPos, WxReportData data) {
        helper.setText(R.id.tvTime, data.timeStr);
        helper.setText(R.id.tvName,  data.reporterName);
        // As with text and image rows, only the first row shows the dot.
        if (itemPos != 0) helper.getView(R.id.vPoint).setVisibility(View.GONE);
        else helper.getView(R.id.vPoint).setVisibility(View.VISIBLE);
        helper.setText(R.id.tvContent, data.getContent());
        // Both binders share one layout and each toggles the placeholder and player root, so
        // switching modes on a recycled row works.
        if (inlinePlay) bindInlineVideo(helper, itemPos, data);
        else bindPopupVideo(helper, itemPos, data);
    }

    /**
     * Shows a cover image in a 16:9 box and marks the row whose position equals playingPosition as
     * playing; playback itself is left to whoever receives the posted entry.
     */
    private void bindInlineVideo(BaseViewHolder helper, final int itemPos, final WxReportData data) {
        final RelativeLayout videoPlaceHolder = helper.getView(R.id.rl_video_place_holder);
        RelativeLayout videoRoot = helper.getView(R.id.rl_video_root);
        // The embedded-player root is hidden so only the cover placeholder shows in this mode.
        videoRoot.setVisibility(View.GONE);
        videoPlaceHolder.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) videoPlaceHolder.getLayoutParams();
        rlParams.width = itemWidth;
        // 16:9 box, e.g. itemWidth 608 gives height 342.
        rlParams.height = (int) (itemWidth * 0.5625f);
        videoPlaceHolder.setLayoutParams(rlParams);
        videoPlaceHolder.requestLayout();
        ImageLoader.newBuilder(mContext)
                .cacheStrategy(3).placeholder(R.drawable.wbg_common_default_16_9_rect_nopic).scaleType(1)
                .load(data.getvideoCoverImg())
                .into(helper.getView(R.id.ivImgOne));
        // The playing row hides the play icon, shows the playing label and drops its click
        // handler, so tapping it again does nothing.
        boolean isPlaying = itemPos == playingPosition;
        helper.getView(R.id.ivPlayIcon).setVisibility(isPlaying ? View.GONE : View.VISIBLE);

        helper.getView(R.id.tv_video_playing).setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        if (isPlaying) {
            videoPlaceHolder.setOnClickListener(null);
        } else {
            // Tapping another row's cover moves the playing mark to that row.
            videoPlaceHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A video path is required; without one a toast is shown and the playing mark
                    // stays where it was.
                    if (data != null && data.getVideoPath() != null){
                        EventBus.getDefault().post(data);
                        // Setting the position and then refreshing the whole list rebinds the old
                        // playing row too, so its play icon returns.
                        playingPosition = itemPos;
                        notifyDataSetChanged();
                    }else{
                        ToastUtils.show(R.string.tips_empty_video_url);
                    }
                }
            });
        }
    }

    /**
     * Gives each bind a fresh embedded player inside the video root, sized to a 16:9 box like the
     * inline cover.
     */
    private void bindPopupVideo(BaseViewHolder helper, int itemPos, final WxReportData data) {
        final RelativeLayout videoPlaceHolder = helper.getView(R.id.rl_video_place_holder);
        final RelativeLayout videoRoot = helper.getView(R.id.rl_video_root);
        videoPlaceHolder.setVisibility(View.GONE);
        videoRoot.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) videoRoot.getLayoutParams();
        rlParams.width = itemWidth;
        rlParams.height = (int) (itemWidth * 0.5625f);
        videoRoot.setLayoutParams(rlParams);

        // Removes earlier players backwards so removing a child does not shift the index of
        // children still to be checked; without this, recycled rows would pile up players.
        for (int i = videoRoot.getChildCount() - 1; i >= 0; i--) {
            if (videoRoot.getChildAt(i) instanceof LiveGSYVideoPlayer) videoRoot.removeViewAt(i);
        }
        // The new player fills the 16:9 root.
        final LiveGSYVideoPlayer player = new LiveGSYVideoPlayer(mContext);
        player.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoRoot.addView(player);

        // Configures the GSYVideoPlayer options for this entry's URL and attaches them to the new
        // player through build.
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setUrl(data.getVideoPath())
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // On a start error the player first leaves fullscreen, then every video is
                    // released through the shared manager.
                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                        if (player.isIfCurrentIsFullscreen()) {
                            player.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }

                    // Playback errors get the same exit-fullscreen-then-release handling as start
                    // errors.
                    @Override
                    public void onPlayError(String url, Object... objects) {
                        if (player.isIfCurrentIsFullscreen()) {
                            player.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }

                    // Only a player that reached the prepared state becomes currentPlayer.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        currentPlayer = player;
                    }
                }).build(player);
        // The cover image and hidden back button are applied after build, so they act on the
        // configured player.
        player.setCoverImage(data.getVideoCoverImg());
        player.getBackButton().setVisibility(View.GONE);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Two-callback interface a host can register through setItemClickListener.
     */
    public interface ItemClickListener {
        void onPrimaryClick(View view);
        void onSecondaryClick(View view);
    }

    /**
     * Text rows show only the header and body text, with the dot only on the first row.
     */
    private void bindTextItem(BaseViewHolder helper, int position, WxReportData liveData) {
        helper.setText(R.id.tvTime, liveData.timeStr);
        helper.setText(R.id.tvName, liveData.reporterName);
        if (position != 0)
            helper.getView(R.id.vPoint).setVisibility(View.GONE);
        else
            helper.getView(R.id.vPoint).setVisibility(View.VISIBLE);
        helper.setText(R.id.tvContent, liveData.content);
    }

    /**
     * Any previous playing row is cleared by the full refresh, since each inline row compares its
     * own position with this value when rebound.
     */
    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
        notifyDataSetChanged();
    }

    /**
     * 预约的列表
     */
    private void bindAppointItem(BaseViewHolder helper, WxReportData item) {
        // The start time is formatted into a string resource with the entry's time text as its
        // argument.
        helper.setText(R.id.tv_appoint_begintime,
                mContext.getResources().getString(R.string.live_begin_time_prefix_waitting, item.timeStr));
        final RelativeLayout contentView = ((RelativeLayout) helper.getView(R.id.rl_appoint_status));
        // Status 0 shows the not-yet-booked text and normal background; any other value shows the
        // booked text and pressed background.
        helper.setText(R.id.tv_appoint_status, item.getAppointStatus() == 0 ? R.string.txt_appoint_notdone : R.string.txt_appoint_done);
        contentView.setBackgroundResource(item.getAppointStatus() == 0 ? R.drawable.btn_appoint_normal : R.drawable.btn_appoint_pressed);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce of 600 ms across all appointment rows. Example: a tap at 1000 ms posts,
                // one at 1400 ms is dropped, one at 1700 ms posts.
                if (System.currentTimeMillis() - lastClickTime >= 600) {
                    EventBus.getDefault().post(item);
                    lastClickTime = System.currentTimeMillis();
                }
            }
        });
    }

    public boolean isEnabled() {
        return enabled;
    }

    private boolean enabled = false;

    /**
     * Null until an embedded player finishes preparing or a host sets one.
     */
    public LiveGSYVideoPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    /**
     * Lets the host replace or clear the tracked player.
     */
    public void setCurrentPlayer(LiveGSYVideoPlayer currentPlayer) {
        this.currentPlayer = currentPlayer;
    }
}
