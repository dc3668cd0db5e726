/*
 * Shows one banner page: createView inflates the page layout and keeps its image, title, video
 * flag, picture-count badge and live-state views in fields, and UpdateUI fills them from one
 * WxCycleBannerData item. The content type picks the extras: type 4 shows the video flag and a
 * different placeholder, type 2 shows the picture count, and type 7 with a scene shows a
 * live-state icon. A tap on the image opens the item through ContentNavigator. Taps that come
 * within 500 ms of the last accepted tap are ignored.
 */
package com.ixbero.fupin.mvp.ui.main.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.ixbero.fupin.app.EDApp;
import com.ixbero.fupin.app.util.ContentNavigator;
import com.ixbero.fupin.mvp.model.entity.core.WSceneData;
import com.ixbero.fupin.mvp.model.entity.core.WxCycleBannerData;

public class WxCycleBannerHolder implements Holder<WxCycleBannerData> {

    /** * 控件 */
    private View                     rootView;                  /* * 布局 */
    private ImageView                headImage;                 /* * 缩略图 */
    private TextView                 titleView;                 /* * 标题文本 */
    private ImageView                videoFlagView;             /* * 视频标示 */
    private ImageView                liveStateView;             /* * 直播状态 */
    private View                     imageNumLayout;            /* * 组图封面 */
    private TextView                 imageNumText;              /* * 组图数量 */

    /** * 上次点击时间 */
    private long                     lastClickTime = 0;

    @Override
    public View createView(Context context) {
        // Every view field is assigned here, so UpdateUI only works after this has run on the same
        // holder.
        rootView = LayoutInflater.from(context).inflate(R.layout.wrecycer_item_head_img, null);
        headImage = rootView.findViewById(R.id.ivHeadImg);
        titleView = rootView.findViewById(R.id.tvTitle);
        videoFlagView = rootView.findViewById(R.id.iv_video_flag);
        imageNumLayout = rootView.findViewById(R.id.list_item_img_num_content);
        imageNumText = rootView.findViewById(R.id.list_item_img_num);
        liveStateView = rootView.findViewById(R.id.iv_live_state);
        return rootView;
    }

    @Override
    public void UpdateUI(final Context context, int position, final WxCycleBannerData data) {
        //缩略图 默认图片更改
        int defaultImgResourceId = R.drawable.wbg_common_default_2_1_rect;
        // Both branches set the flag's visibility, so a later call with other data does not leave
        // a flag from an earlier item showing.
        if (data.getContentType() == 4) { //视频
            defaultImgResourceId = R.drawable.wbg_common_default_2_1_nopic;
            videoFlagView.setVisibility(View.VISIBLE);
        } else {
            videoFlagView.setVisibility(View.GONE);
        }
        // Loads the carousel image with the application context, not the caller's, and shows the
        // chosen placeholder until the image arrives.
        ImageLoader.newBuilder(EDApp.getAppContext())
                .placeholder(defaultImgResourceId)
                .scaleType(1)
                .load(data.getmCarouselImg())
                .into(headImage);
        //标题文本
        titleView.setText(data.getTitle());
        // Each call replaces the previous listener with one that captures this call's context and
        // data.
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //防止重复点击
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    // lastClickTime starts at 0, so the first tap always passes. Example: taps at
                    // 1000, 1300 and 1600 ms open the item at 1000 and 1600 only, because the 300
                    // ms gap does not exceed 500.
                    lastClickTime = System.currentTimeMillis();
                    ContentNavigator.openBanner(context, data);
                }
            }
        });

        // Like the video flag, the badge is hidden again when the item is not type 2, and its text
        // is the item's picture count.
        if (data.getContentType() == 2) { //组图
            imageNumLayout.setVisibility(View.VISIBLE);
            // 图片数量
            imageNumText.setText(String.valueOf(data.getPics()));
        } else {
            imageNumLayout.setVisibility(View.GONE);
        }

        //直播状态
        WSceneData scene = data.getScene();
        // The badge needs both a scene and content type 7; a scene state outside 1 to 3 hides it
        // again right after it was made visible.
        if (scene != null && data.getContentType() == 7) {
            liveStateView.setVisibility(View.VISIBLE);
            switch (scene.getSceneState()) {
                case 1: //直播预告
                    liveStateView.setImageResource(R.mipmap.wic_live_state_preview);
                    break;
                case 2: //直播中
                    liveStateView.setImageResource(R.mipmap.wic_live_state_living);
                    break;
                case 3: //直播回顾
                    liveStateView.setImageResource(R.mipmap.wic_live_state_review);
                    break;
                default:
                    liveStateView.setVisibility(View.GONE);
                    break;
            }
        } else {
            liveStateView.setVisibility(View.GONE);
        }
    }
}
