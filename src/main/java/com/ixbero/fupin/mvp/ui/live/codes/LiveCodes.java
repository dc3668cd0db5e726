/*
 * Integer codes for scene types, scene states, live entry types and subscription status, grouped
 * as interface constants.
 */
package com.ixbero.fupin.mvp.ui.live.codes;

public interface LiveCodes {
    int SCENE_TYPE_LIVE = 1;
    int SCENE_TYPE_REPORT = 2;
    int SCENE_STATE_WAITING = 1;
    int SCENE_STATE_LIVING = 2;
    int SCENE_STATE_ENDED = 3;
    int LIVE_TYPE_NONE = 0;
    int LIVE_TYPE_WAITING = 1;
    int LIVE_TYPE_LIVING = 2;
    int LIVE_TYPE_PLAYBACK = 3;
    int SUBSCRIBE_NOT_DONE = 0;
    int SUBSCRIBE_DONE = 1;
}
