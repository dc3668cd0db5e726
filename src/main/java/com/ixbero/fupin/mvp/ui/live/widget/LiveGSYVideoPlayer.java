/*
 * Extends the GSY standard player by building a cover image and a corner icon in its init
 * override, so both constructors get them. setCoverImage stores the address and loads the picture
 * through ImageLoader. setShowRightIcon and setRightIconClickListener only record state that the
 * icon uses. cloneParams carries that state over when the library makes another player from this
 * one.
 */
package com.ixbero.fupin.mvp.ui.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.pdmi.zgfp.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * The app's video view (list rows, article, video and live pages): the standard player with a
 * cover picture, shown until the video plays, and an optional icon at the top right whose click
 * the page handles (the detail pages open their comment box with it). The full-screen copy keeps
 * the cover and the icon.
 */
public class LiveGSYVideoPlayer extends StandardGSYVideoPlayer {

    // Set in init(), which runs from the super constructor: no initializers here, they would run
    // after it and undo it.
    private ImageView coverImage;
    private ImageView rightIcon;
    private String coverUrl;
    private boolean showRightIcon;
    private View.OnClickListener rightIconClickListener;

    public LiveGSYVideoPlayer(Context context) {
        super(context);
    }

    public LiveGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover joins the thumbnail layout only when the library created that layout.
        // Otherwise the image view exists but is never attached, though setCoverImage still loads
        // into it.
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.addView(coverImage, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A 44 dp square with 11 dp padding on each side leaves a 22 dp icon inside a larger touch
        // area.
        int size = ScreenUtils.dpToPx(context, 44);
        int padding = ScreenUtils.dpToPx(context, 11);
        rightIcon = new ImageView(context);
        rightIcon.setImageResource(android.R.drawable.sym_action_chat);
        rightIcon.setPadding(padding, padding, padding, padding);
        // Stays hidden until setShowRightIcon(true).
        rightIcon.setVisibility(View.GONE);
        // This wrapper reads the field at click time, so a listener set or cleared later takes
        // effect without touching the view. With no listener set, clicks do nothing.
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rightIconClickListener != null) {
                    rightIconClickListener.onClick(view);
                }
            }
        });
        // Added last, so it draws above the player's earlier children, pinned to the top end
        // corner.
        addView(rightIcon, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    /**
     * Shows the picture at this address as the cover (a placeholder while it loads or when there
     * is none).
     */
    public void setCoverImage(String url) {
        // Kept so that cloneParams can load the same picture into the copy.
        coverUrl = url;
        ImageLoader.newBuilder(getContext())
                .placeholder(R.drawable.wbg_common_default_2_1)
                .scaleType(1)
                .load(url)
                .into(coverImage);
    }

    /**
     * Same as setCoverImage: loads the cover picture from this address.
     */
    public void loadCoverImage(String url) {
        setCoverImage(url);
    }

    public void setShowRightIcon(boolean showRightIcon) {
        this.showRightIcon = showRightIcon;
        // The flag is stored apart from the view's visibility so that cloneParams can read it from
        // the source.
        rightIcon.setVisibility(showRightIcon ? View.VISIBLE : View.GONE);
    }

    public void setRightIconClickListener(View.OnClickListener listener) {
        // Only stored; the wrapper set in init reads it on each click, and null turns the click
        // off.
        this.rightIconClickListener = listener;
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // Both players must be of this class; with a plain player on either side, only the
        // library's own copy happens.
        if (from instanceof LiveGSYVideoPlayer && to instanceof LiveGSYVideoPlayer) {
            LiveGSYVideoPlayer source = (LiveGSYVideoPlayer) from;
            LiveGSYVideoPlayer copy = (LiveGSYVideoPlayer) to;
            copy.setShowRightIcon(source.showRightIcon);
            copy.setRightIconClickListener(source.rightIconClickListener);
            // Without a stored address, the copy's cover stays as init left it, with nothing
            // loaded.
            if (source.coverUrl != null) {
                copy.setCoverImage(source.coverUrl);
            }
        }
    }
}
