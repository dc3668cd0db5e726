// Stand-in for GSYVideoPlayer 6.x (com.shuyu.gsyvideoplayer): GSYBaseVideoPlayer, the player view's full-screen mode: a copy of the view (same class) over the activity's content that takes the video over, and the way back.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    /** On a full-screen copy: the view it was made from. */
    private GSYBaseVideoPlayer smallPlayer;

    /** On a full-screen copy: what it hid, to show again on the way back. */
    private boolean hidStatusBar;
    private boolean hidActionBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts a copy of this view (made through its (Context) constructor) over the activity's
     * content, hands it the video and reports onEnterFullscreen; null if no activity or no copy.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The library can also turn the screen and animate the change, following its rotation and
        // animation options; this stub does neither.
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View old = content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (Exception e) {
            return null;
        }
        full.setId(GSYVideoManager.FULLSCREEN_ID);
        full.setIfCurrentIsFullscreen(true);
        full.smallPlayer = this;
        cloneParams(this, full);
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.hidStatusBar = true;
        }
        ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (actionBar && bar != null && bar.isShowing()) {
            bar.hide();
            full.hidActionBar = true;
        }
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setListener(full);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Copies the video, its options and its state from one view to the other. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mPauseBeforePrepared = from.mPauseBeforePrepared;
        to.setUp(from.mUrl, from.mCache, from.mTitle);
        to.setStateAndUi(from.mCurrentState);
    }

    /**
     * Leaves full screen (called on the full-screen copy or on the view it was made from): the copy
     * is removed, the video and its state go back to the small view, onQuitFullscreen is reported.
     */
    @Override
    public void onBackFullscreen() {
        GSYBaseVideoPlayer full = mIfCurrentIsFullscreen ? this : findFullPlayer();
        if (full == null || full.smallPlayer == null) {
            return;
        }
        GSYBaseVideoPlayer small = full.smallPlayer;
        if (full.getParent() instanceof ViewGroup) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
        Activity activity = CommonUtil.scanForActivity(full.getContext());
        if (activity != null && full.hidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (activity instanceof AppCompatActivity && full.hidActionBar
                && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().show();
        }
        small.mPauseBeforePrepared = full.mPauseBeforePrepared;
        small.setStateAndUi(full.mCurrentState);
        if (full.isCurrentMediaListener()) {
            GSYVideoManager.instance().setListener(small);
        }
        if (small.mVideoAllCallBack != null) {
            small.mVideoAllCallBack.onQuitFullscreen(small.mUrl, small.mTitle, small);
        }
    }

    /** The view that shows the video now: the full-screen copy if there is one, else this view. */
    public GSYVideoPlayer getCurrentPlayer() {
        GSYBaseVideoPlayer full = findFullPlayer();
        return (GSYVideoPlayer) (full != null ? full : this);
    }

    private GSYBaseVideoPlayer findFullPlayer() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity == null) {
            return null;
        }
        View content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View full = content == null ? null : content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        return full instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) full).smallPlayer == this
                ? (GSYBaseVideoPlayer) full : null;
    }
}
