// Stand-in for GSYVideoPlayer 6.x (com.shuyu.gsyvideoplayer): GSYMediaPlayerListener, how GSYVideoManager reports the shared media player's events to the player view that holds it.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Lacks the library's onAutoCompletion, buffering, seek and info callbacks.
 */
public interface GSYMediaPlayerListener {

    void onPrepared();

    void onError(int what, int extra);

    /** The media player was released: the view goes back to its idle state. */
    void onCompletion();

    void onBackFullscreen();

    void onVideoPause();

    void onVideoResume();
}
