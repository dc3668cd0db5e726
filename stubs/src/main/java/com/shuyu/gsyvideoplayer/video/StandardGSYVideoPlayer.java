// Stand-in for GSYVideoPlayer 6.x (com.shuyu.gsyvideoplayer): StandardGSYVideoPlayer, the standard player view (layout video_layout_standard) that apps use or subclass; startPlayLogic starts playing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard;
    }

    @Override
    public void startPlayLogic() {
        // The library also reports a thumb click and starts a control-hiding timer.
        startPrepare();
    }
}
