// Stand-in for GSYVideoPlayer 6.x (com.shuyu.gsyvideoplayer): Debuger, the player's switchable debug log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    private static boolean debugLog = false;

    public static void enable() {
        debugLog = true;
    }

    public static void printfLog(String log) {
        if (debugLog && log != null) {
            Log.i(TAG, log);
        }
    }
}
