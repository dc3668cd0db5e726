// Stand-in for GSYVideoPlayer 6.x (com.shuyu.gsyvideoplayer): GSYVideoPlayer, the player view with its controls (start, back, title, full-screen button, cover area; the real library keeps these in GSYVideoControlView): the start button plays, pauses and resumes and reports the click callbacks.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.R;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer implements View.OnClickListener {

    // Found in init(), which runs from the constructor: no initializers here, they would run after it.
    protected View mStartButton;

    protected ImageView mBackButton;

    protected TextView mTitleTextView;

    protected ImageView mFullscreenButton;

    /** Holds the cover; shown while no video is on screen. */
    protected RelativeLayout mThumbImageViewLayout;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = findViewById(R.id.start);
        mBackButton = (ImageView) findViewById(R.id.back);
        mTitleTextView = (TextView) findViewById(R.id.title);
        mFullscreenButton = (ImageView) findViewById(R.id.fullscreen);
        mThumbImageViewLayout = (RelativeLayout) findViewById(R.id.thumb);
        for (View button : new View[]{mStartButton, mBackButton, mFullscreenButton}) {
            if (button != null) {
                button.setOnClickListener(this);
            }
        }
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        return set;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start) {
            clickStartIcon();
        } else if (id == R.id.fullscreen) {
            if (mIfCurrentIsFullscreen) {
                onBackFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        } else if (id == R.id.back && mIfCurrentIsFullscreen) {
            onBackFullscreen();
        }
    }

    /** Start button: plays from idle, complete or error; pauses while playing; resumes when paused. */
    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                break;
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) {
                        mVideoAllCallBack.onClickStopFullscreen(mUrl, mTitle, this);
                    } else {
                        mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                    }
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) {
                        mVideoAllCallBack.onClickResumeFullscreen(mUrl, mTitle, this);
                    } else {
                        mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                    }
                }
                onVideoResume();
                break;
            default:
                if (mVideoAllCallBack != null) {
                    if (mCurrentState == CURRENT_STATE_ERROR) {
                        mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
                    } else {
                        mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
                    }
                }
                // When its Wi-Fi tip option is on, the library first asks before playing over
                // mobile data; this stub always plays straight away.
                startPrepare();
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // The library uses its own start icons and also shows or hides its loading and control
        // bars for each state; here only the icon and the cover change.
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(state == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE
                    ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }
}
