/*
 * Binds news list rows of several layouts by overriding the per-type bind hooks of
 * WBaseNewsListAdapter. Outbound-link rows show activity figures, taken either from an optional
 * map keyed by item id or from the item itself. Most other row types end in bindTags, which fills
 * a shared line with time, source and labels; times can be replaced through timeOverrides. Video
 * and live rows set up an embedded player that uses the shared playTag. playingPosition remembers
 * the last row that was started or left full screen, so that the earlier row is rebound when a
 * different one takes over.
 */
package com.ixbero.fupin.mvp.ui.main.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WSceneData;
import com.ixbero.fupin.mvp.model.entity.core.WxPvReadData;
import com.ixbero.fupin.mvp.ui.live.widget.LiveGSYVideoPlayer;

import java.util.HashMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class WNewsListAdapter extends WBaseNewsListAdapter {

    private static final String TOPIC_LABEL = "专题";
    /**
     * Adapter position of the row last marked as playing; -1 means none yet. Only
     * updatePlayingPosition reads and replaces it.
     */
    private int playingPosition = -1;
    /**
     * Item id to replacement time string; when the map holds the id, bindTags shows that value
     * instead of the item's own time. Null means no overrides.
     */
    private HashMap<String, String> timeOverrides;
    /**
     * Item id to activity figures that bindOutLinkItem prefers over the item's own fields,
     * consulted only while activityEnabled is true.
     */
    private HashMap<String, WxPvReadData> activityDataMap;
    /**
     * Controls both the activity-map lookup and whether the state icon and the time/participant
     * row are shown in outbound-link rows; false hides them and reads the item's own fields.
     */
    private boolean activityEnabled = false;
    /**
     * Screen width in pixels, read once here; together with margin it sizes the video players.
     */
    private int screenWidth2;
    private int margin;
    /**
     * Passed to every player built here; callers can change it through setPlayTag, which should
     * happen before rows are bound so all players share one tag.
     */
    private String playTag = "zgfp";

    public WNewsListAdapter(Context context) {
        super(context);
        screenWidth2 = (int) ScreenUtils.getScreenWidth(context);
        // Ten dp converted to pixels, e.g. 30 px at 3x density; used as the gap on each side of a
        // player.
        margin = (int) ScreenUtils.dpToPx(context, 10.0f);


        // Turns on the video library's debug logging each time an adapter is created.
        Debuger.enable();
    }

    /**
     * Fills an outbound-link row: a cover with only the top corners rounded, the title, and the
     * activity time, participant count and state. The figures come from activityDataMap when
     * activityEnabled is on and the map holds the item's id; otherwise they come from the item.
     */
    @Override
    protected void bindOutLinkItem(BaseViewHolder holder, WNewsAllTypeData item) {
        ImageView imageView = holder.getView(R.id.list_item_img);
        ImageLoader.newBuilder(mContext)
                .placeholder(R.drawable.wbg_common_default_2_1_rect_bottom)
                .roundedCorners(3, RoundedCornersTransformation.CornerType.TOP)
                .scaleType(1)
                .load(item.getmCoverImg()).into(imageView);

        int activityNum;
        int activityStatus;
        String activityTime;

        if (activityEnabled && activityDataMap != null && activityDataMap.containsKey(item.getId())) {
            WxPvReadData data = activityDataMap.get(item.getId());
            // The map may hold an id mapped to null. In that case the defaults apply: 0
            // participants, state 1 (the in-progress icon) and an empty time.
            if (data != null) {
                activityNum = data.getActivityNum();
                activityStatus = data.getActivityStatus();
                activityTime = data.getActivityTime();
            } else {
                activityNum = 0;
                activityStatus = 1;
                activityTime = "";
            }
        } else {
            activityTime = item.getActivityTime();
            activityNum = item.getActivityNum();
            activityStatus = item.getActivityStatus();
        }

        TextView tvActionTitle = holder.getView(R.id.tvActionTitle);
        tvActionTitle.setText(Html.fromHtml(item.getTitle()));
        TextView tvTime = holder.getView(R.id.tvActionTime);
        tvTime.setText(Html.fromHtml(activityTime));
        // The count gets a 人 suffix, e.g. 12 shows as "12 人".
        holder.setText(R.id.tvActionJoiner, activityNum + " 人");
        ImageView ivAction = holder.getView(R.id.ivActionState);
        // Any state other than 1 shows the ended icon.
        ivAction.setImageResource(activityStatus == 1 ? R.mipmap.iv_action_ing : R.mipmap.iv_action_end);
        ivAction.setVisibility(activityEnabled ? View.VISIBLE : View.GONE);

        View rlTimePerson = holder.getView(R.id.rl_time_person);
        rlTimePerson.setVisibility(!activityEnabled ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void bindTextItem(BaseViewHolder holder, WNewsAllTypeData item) {
        TextView tv_list_item_title = holder.getView(R.id.list_item_title);

        tv_list_item_title.setText(Html.fromHtml(item.getTitle()));
        bindTags(holder, item);
    }

    /**
     * Fills the tag line of time, source and labels shared by the text, image, video and live
     * rows. When timeOverrides contains the item's id, that entry wins even if its value is null
     * or empty.
     */
    protected void bindTags(BaseViewHolder holder, final WNewsAllTypeData item) {
        String timeStr = item.getTimeStr();
        if (null != timeOverrides && timeOverrides.containsKey(item.getId())) {
            timeStr = timeOverrides.get(item.getId());
        }
        String sourceName = item.getSourceName();
        String tally = item.getTally();
        // Content type 6 gets the topic label put in front: tally "a,b" becomes "专题,a,b", and an
        // empty tally becomes just "专题".
        if (item.getContentType() == 6) {
            if (TextUtils.isEmpty(tally)) {
                tally = TOPIC_LABEL;
            } else {
                tally = TOPIC_LABEL + "," + tally;
            }
        }
        // The whole tag row is hidden only when time, source and labels are all empty.
        if (TextUtils.isEmpty(timeStr) && TextUtils.isEmpty(sourceName) && TextUtils.isEmpty(tally)) {
            holder.getView(R.id.list_item_news_tags).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.list_item_news_tags).setVisibility(View.VISIBLE);
        }
        TextView tv_list_item_groups = holder.getView(R.id.list_item_groups);
        if (!TextUtils.isEmpty(tally)) {
            tv_list_item_groups.setVisibility(View.VISIBLE);
            // Commas become three spaces for display, so "专题,a" shows as "专题   a".
            if (tally.contains(","))
                tally = tally.replace(",", "   ");
            tv_list_item_groups.setText(tally);
        } else {
            tv_list_item_groups.setVisibility(View.GONE);
        }

        TextView tv_list_item_time = holder.getView(R.id.list_item_time);
        TextView tv_list_item_src = holder.getView(R.id.list_item_src);
        // Time and source are set even when empty, so a recycled row never keeps another item's
        // text.
        tv_list_item_time.setText(timeStr);
        tv_list_item_src.setText(sourceName);
    }

    /**
     * Image-and-text row: one cover plus title. The video badge is shown only for content type 4
     * and is hidden otherwise, which resets recycled rows.
     */
    @Override
    protected void bindImageTextItem(BaseViewHolder holder, WNewsAllTypeData item) {
        TextView tv_list_item_title = holder.getView(R.id.list_item_title);
        tv_list_item_title.setText(Html.fromHtml(item.getTitle()));

        ImageView iv_list_item_img = holder.getView(R.id.list_item_img);
        ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_common_default_3_2).cornerRadius(3).scaleType(1)
                .load(item.getmCoverImg()).into(iv_list_item_img);

        ImageView ivVideoFlag = holder.getView(R.id.list_item_video_flag);
        if (item.contentType == 4) {
            ivVideoFlag.setVisibility(View.VISIBLE);
        } else {
            ivVideoFlag.setVisibility(View.GONE);
        }
        bindTags(holder, item);
    }

    @Override
    protected void bindBigImageItem(BaseViewHolder holder, WNewsAllTypeData item) {
        TextView tv_list_item_title = holder.getView(R.id.list_item_title);
        tv_list_item_title.setText(Html.fromHtml(item.getTitle()));

        ImageView iv_list_item_img = holder.getView(R.id.list_item_img);
        ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_common_default_2_1).cornerRadius(3).scaleType(1)
                .load(item.getmCoverImg()).into(iv_list_item_img);

        View imgNumContent = holder.getView(R.id.list_item_img_num_content);
        //图片个数
        if (item.contentType == 2) {
            TextView tv_list_item_img_num = holder.getView(R.id.list_item_img_num);
            tv_list_item_img_num.setText(String.valueOf(item.getPics()));
            imgNumContent.setVisibility(View.VISIBLE);
        } else {
            imgNumContent.setVisibility(View.GONE);
        }
        bindTags(holder, item);
    }

    /**
     * Three-image row: covers 1 to 3 load into fixed slots whether or not some of them are empty.
     */
    @Override
    protected void bindThreeImageItem(BaseViewHolder holder, WNewsAllTypeData item) {
        TextView tv_list_item_title = holder.getView(R.id.list_item_title);
        tv_list_item_title.setText(Html.fromHtml(item.getTitle()));

        ImageView iv_list_item_threeimage_image1 = holder.getView(R.id.list_item_threeimage_image1);
        ImageView iv_list_item_threeimage_image2 = holder.getView(R.id.list_item_threeimage_image2);
        ImageView iv_list_item_threeimage_image3 = holder.getView(R.id.list_item_threeimage_image3);

        ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_common_default_3_2).cornerRadius(3).scaleType(1)
                .load(item.getmCoverImg1()).into(iv_list_item_threeimage_image1);
        ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_common_default_3_2).cornerRadius(3).scaleType(1)
                .load(item.getmCoverImg2()).into(iv_list_item_threeimage_image2);
        ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_common_default_3_2).cornerRadius(3).scaleType(1)
                .load(item.getmCoverImg3()).into(iv_list_item_threeimage_image3);
        bindTags(holder, item);
    }

    @Override
    protected void bindFourImageItem(BaseViewHolder holder, WNewsAllTypeData item) {
        WSceneData scene = item.getScene();
        //从第一张起连续的封面图数量
        int imageCount = 4;
        // The checks run from the fourth cover down so that a gap wins. With covers 1, 2 and 4
        // present but 3 empty, the count drops to 2 at the third check and stays there, rather
        // than 3.
        if (TextUtils.isEmpty(scene.getmCoverImg4())) {
            imageCount = 3;
        }
        if (TextUtils.isEmpty(scene.getmCoverImg3())) {
            imageCount = 2;
        }
        if (TextUtils.isEmpty(scene.getmCoverImg2())) {
            imageCount = 1;
        }
        if (TextUtils.isEmpty(scene.getmCoverImg1())) {
            imageCount = 0;
        }
        TextView tv_list_item_title = holder.getView(R.id.list_item_title);
        tv_list_item_title.setText(Html.fromHtml(item.getTitle()));
        LinearLayout list_item_fourimage34_container = holder.getView(R.id.list_item_fourimage34_container);
        ImageView iv_list_item_fourimage_image1 = holder.getView(R.id.list_item_fourimage_image1);
        ImageView iv_list_item_fourimage_image2 = holder.getView(R.id.list_item_fourimage_image2);
        ImageView iv_list_item_fourimage_image3 = holder.getView(R.id.list_item_fourimage_image3);
        ImageView iv_list_item_fourimage_image4 = holder.getView(R.id.list_item_fourimage_image4);
        ImageView iv_list_item_fourimage_image5 = holder.getView(R.id.list_item_fourimage_image5);
        // Below three, only the first two slots show, and the lower pair and the fifth view are
        // hidden. With a count of 0 or 1, both slots are still given load calls with the empty
        // URLs.
        if (imageCount < 3) {
            list_item_fourimage34_container.setVisibility(View.GONE);
            iv_list_item_fourimage_image5.setVisibility(View.GONE);
            ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_common_default_3_2).cornerRadius(3).scaleType(1)
                    .load(scene.getmCoverImg1()).into(iv_list_item_fourimage_image1);
            ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_common_default_3_2).cornerRadius(3).scaleType(1)
                    .load(scene.getmCoverImg2()).into(iv_list_item_fourimage_image2);

        } else if (imageCount == 3) {
            list_item_fourimage34_container.setVisibility(View.GONE);
            iv_list_item_fourimage_image5.setVisibility(View.VISIBLE);
            ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_common_default_3_2).cornerRadius(3).scaleType(1)
                    .load(scene.getmCoverImg1()).into(iv_list_item_fourimage_image1);
            ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_common_default_3_2).cornerRadius(3).scaleType(1)
                    .load(scene.getmCoverImg2()).into(iv_list_item_fourimage_image2);
            ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_common_default_3_2).cornerRadius(3).scaleType(1)
                    .load(scene.getmCoverImg3()).into(iv_list_item_fourimage_image5);

        } else {
            list_item_fourimage34_container.setVisibility(View.VISIBLE);
            iv_list_item_fourimage_image5.setVisibility(View.GONE);
            ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_common_default_3_2).cornerRadius(3).scaleType(1)
                    .load(scene.getmCoverImg1()).into(iv_list_item_fourimage_image1);
            ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_common_default_3_2).cornerRadius(3).scaleType(1)
                    .load(scene.getmCoverImg2()).into(iv_list_item_fourimage_image2);
            ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_common_default_3_2).cornerRadius(3).scaleType(1)
                    .load(scene.getmCoverImg3()).into(iv_list_item_fourimage_image3);
            ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_common_default_3_2).cornerRadius(3).scaleType(1)
                    .load(scene.getmCoverImg4()).into(iv_list_item_fourimage_image4);
        }

        ImageView iv_live_state = holder.getView(R.id.list_item_live_state);
        iv_live_state.setVisibility(View.VISIBLE);
        // Scene states 1, 2 and 3 pick the preview, live and replay badges. Any other value hides
        // the badge, which was made visible just above so that recycled rows start from a known
        // state.
        switch (scene.getSceneState()) {
            case 1:
                iv_live_state.setImageResource(R.mipmap.wic_live_state_preview);
                break;
            case 2:
                iv_live_state.setImageResource(R.mipmap.wic_live_state_living);
                break;
            case 3:
                iv_live_state.setImageResource(R.mipmap.wic_live_state_review);
                break;
            default:
                iv_live_state.setVisibility(View.GONE);
        }
        bindTags(holder, item);
    }

    /**
     * Video row: sizes the embedded player and configures it for this item's video path and cover,
     * then fills the tag line.
     */
    @Override
    protected void bindVideoItem(BaseViewHolder holder, WNewsAllTypeData item) {
        TextView tv_list_item_title = holder.getView(R.id.list_item_title);
        tv_list_item_title.setText(Html.fromHtml(item.getTitle()));

        LiveGSYVideoPlayer player = holder.getView(R.id.list_item_videoplayer);
        ViewGroup.LayoutParams layoutParams = player.getLayoutParams();
        // Width is the screen width minus the margin on each side, and height is half of that, a
        // 2:1 box. For example, 1080 px at 3x density gives 1020 by 510.
        layoutParams.width = screenWidth2 - margin * 2;
        layoutParams.height = layoutParams.width / 2;
        player.requestLayout();

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The play position subtracts the header rows so it matches the data index; layout
        // position 5 with one header gives 4.
        gsyVideoOption.setIsTouchWiget(false)
                .setUrl(item.getMoVideoPath())
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(playTag)
                .setVideoTitle(item.getTitle())
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(holder.getLayoutPosition() - getHeaderLayoutCount())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                        // On a start or playback error, full screen is left first and then every
                        // player is released.
                        if (player.isIfCurrentIsFullscreen()) {
                            player.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        if (player.isIfCurrentIsFullscreen()) {
                            player.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();

                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {
                        super.onClickStopFullscreen(url, objects);
                        // Leaving full screen records this row as the playing one; if a different
                        // row was recorded before, that row is rebound.
                        updatePlayingPosition(holder);
                    }
                }).build(player);


        player.loadCoverImage(item.getmCoverImg());
        player.getBackButton().setVisibility(View.GONE);

        bindTags(holder, item);
    }

    /**
     * Banner row shows only the cover image, with no title or tags.
     */
    @Override
    protected void bindBannerItem(BaseViewHolder holder, WNewsAllTypeData item) {
        ImageView aspectBannerView = holder.getView(R.id.aspectBannerView);
        ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_common_default_4_1_rect).scaleType(1)
                .load(item.getmCoverImg()).into(aspectBannerView);
    }

    /**
     * Live-scene row. The player stays visible only if it is already playing, so rebinding a row
     * during playback keeps it on screen. Otherwise the cover shows and the player stays hidden
     * until it is tapped.
     */
    @Override
    protected void bindLiveItem(BaseViewHolder holder, WNewsAllTypeData item) {

        final WSceneData scene = item.getScene();

        TextView tv_list_item_title = holder.getView(R.id.list_item_title);
        tv_list_item_title.setText(Html.fromHtml(scene.getTitle()));
        LiveGSYVideoPlayer player = holder.getView(R.id.list_item_videoplayer);
        if (player.isInPlayingState()) {
            player.setVisibility(View.VISIBLE);
        } else {
            player.setVisibility(View.GONE);
        }
        holder.getView(R.id.list_item_big_img_content).setVisibility(View.VISIBLE);
        final ImageView iv_list_item_img = holder.getView(R.id.list_item_img);
        ImageLoader.newBuilder(mContext).placeholder(R.drawable.wbg_common_default_2_1).cornerRadius(3).scaleType(1)
                .load(scene.getmCoverImg()).into(iv_list_item_img);

        ImageView iv_live_state = holder.getView(R.id.list_item_live_state);
        iv_live_state.setVisibility(View.VISIBLE);

        switch (scene.getSceneState()) {
            case 1:
                iv_live_state.setImageResource(R.mipmap.wic_live_state_preview);
                break;
            case 2:
                iv_live_state.setImageResource(R.mipmap.wic_live_state_living);
                break;
            case 3:
                iv_live_state.setImageResource(R.mipmap.wic_live_state_review);
                break;
            default:
                iv_live_state.setVisibility(View.GONE);
        }

        // For playable scenes, tapping the cover starts playback in place. For other scenes, the
        // tap is handed to the row's own click handling.
        if (isPlayable(scene)) {
            iv_list_item_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Recorded before playback starts, so the row recorded before this one is
                    // rebound.
                    updatePlayingPosition(holder);
                    player.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = player.getLayoutParams();
                    layoutParams.width = screenWidth2 - margin * 2;
                    // Same 2:1 size as the video rows, computed from the same width and margin.
                    layoutParams.height = layoutParams.width / 2;
                    new GSYVideoOptionBuilder().setIsTouchWiget(false)
                            .setUrl(resolveLiveAddress(scene))
                            .setSetUpLazy(true)
                            .setCacheWithPlay(true)
                            .setRotateViewAuto(true)
                            .setLockLand(true)
                            .setPlayTag(playTag)
                            .setVideoTitle(item.getTitle())
                            .setShowFullAnimation(false)
                            .setNeedLockFull(true)
                            .setPlayPosition(holder.getLayoutPosition() - getHeaderLayoutCount())
                            .setVideoAllCallBack(new GSYSampleCallBack() {
                                @Override
                                public void onClickStartError(String url, Object... objects) {
                                    super.onClickStartError(url, objects);
                                    if (player.isIfCurrentIsFullscreen()) {
                                        player.onBackFullscreen();
                                    }
                                    GSYVideoManager.releaseAllVideos();
                                    // Rebinding the row after an error goes back through
                                    // bindLiveItem, which hides the player once it is no longer
                                    // playing and leaves the cover showing.
                                    WNewsListAdapter.this.notifyItemChanged(holder.getLayoutPosition());

                                }

                                @Override
                                public void onPlayError(String url, Object... objects) {
                                    if (player.isIfCurrentIsFullscreen()) {
                                        player.onBackFullscreen();
                                    }
                                    GSYVideoManager.releaseAllVideos();
                                    WNewsListAdapter.this.notifyItemChanged(holder.getLayoutPosition());
                                }
                            }).build(player);

                    player.loadCoverImage(scene.getmCoverImg());

                    player.getBackButton().setVisibility(View.GONE);
                    // Playback begins right after the player is built, with no second tap needed.
                    player.startPlayLogic();
                }
            });
        } else {
            iv_list_item_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Non-playable scenes react to a cover tap the same way as a tap anywhere on
                    // the row.
                    holder.itemView.performClick();
                }
            });
        }

        bindTags(holder, item);
    }

    /**
     * True only for scene type 1 in state 2 or 3; for example, type 1 in state 1, or type 2 in
     * state 2, is not playable.
     */
    private boolean isPlayable(WSceneData scene) {
        return scene.getSceneType() == 1 && scene.getSceneState() == 2
                || scene.getSceneType() == 1 && scene.getSceneState() == 3;
    }

    /**
     * State 2 uses the live address. State 3 uses the first playback address, or an empty string
     * when that list is null or empty. Every other state returns an empty string.
     */
    private String resolveLiveAddress(WSceneData scene) {
        String live_address = "";
        switch (scene.getSceneState()) {
            case 2:
                live_address = scene.getLiveAddress();
                break;
            case 3:
                live_address = scene.getLivePlaybackAddressList() != null
                        && scene.getLivePlaybackAddressList().size() > 0 ? (String) scene.getLivePlaybackAddressList().get(0) : "";
                break;
            default:
                break;
        }
        return live_address;
    }

    /**
     * If playingPosition is 3 and the holder is at 7, row 3 is rebound and playingPosition becomes
     * 7. Calling it again for row 7 rebinds nothing.
     */
    private void updatePlayingPosition(BaseViewHolder holder) {
        //记录播放位置 刷新页面用到
        if (holder.getLayoutPosition() != playingPosition
                && playingPosition != -1) {
            notifyItemChanged(playingPosition);
        }
        playingPosition = holder.getLayoutPosition();
    }

    /**
     * Only swaps the reference; rows already bound keep their time text until they are rebound.
     */
    public void setTimeOverrides(HashMap<String, String> timeOverrides) {
        this.timeOverrides = timeOverrides;
    }

    /**
     * Read by bindOutLinkItem only while activityEnabled is true; rows already bound change only
     * when rebound.
     */
    public void setActivityDataMap(HashMap<String, WxPvReadData> activityDataMap) {
        this.activityDataMap = activityDataMap;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }
}
