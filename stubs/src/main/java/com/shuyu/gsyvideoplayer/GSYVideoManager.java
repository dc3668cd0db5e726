// Stand-in for GSYVideoPlayer 6.x (com.shuyu.gsyvideoplayer): GSYVideoManager, the one media player that the player views share; here it keeps the view that holds it (with its play tag and list position), "prepares" a URL without decoding it, and passes pause, resume, release and back-from-full-screen to that view.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.File;

/**
 * Holds no media player here; the library's manager drives a real decoder, IjkPlayer by default.
 */
public class GSYVideoManager {

    /** Id of the full-screen copy of a player view in its activity's content view. */
    public static final int FULLSCREEN_ID = R.id.custom_full_id;

    /** The error reported when a URL can't be opened (MediaPlayer.MEDIA_ERROR_UNKNOWN). */
    private static final int MEDIA_ERROR_UNKNOWN = 1;

    private static GSYVideoManager videoManager;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private GSYMediaPlayerListener listener;

    private Runnable pendingPrepare;

    private String playTag = "";

    /** List position of the playing video; negative when none. */
    private int playPosition = -1;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Releases the player of whichever view is playing; that view goes back to its idle state. */
    public static void releaseAllVideos() {
        // The player is released here before the view's onCompletion runs; the library calls
        // onCompletion first, then releases.
        GSYMediaPlayerListener current = instance().listener();
        instance().releaseMediaPlayer();
        if (current != null) {
            current.onCompletion();
        }
    }

    public static void onPause() {
        if (instance().listener() != null) {
            instance().listener().onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener() != null) {
            instance().listener().onVideoResume();
        }
    }

    /** Leaves full screen if the context's activity shows a full-screen player; true if it did. */
    public static boolean backFromWindowFull(Context context) {
        View full = findFullPlayer(CommonUtil.scanForActivity(context));
        if (full instanceof GSYMediaPlayerListener) {
            ((GSYMediaPlayerListener) full).onBackFullscreen();
            return true;
        }
        return false;
    }

    public static boolean isFullState(Activity activity) {
        return findFullPlayer(activity) != null;
    }

    private static View findFullPlayer(Activity activity) {
        if (activity == null) {
            return null;
        }
        View content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        return content == null ? null : content.findViewById(FULLSCREEN_ID);
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag == null ? "" : playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * Opens the URL and answers the view holding the player (it may have gone full screen since) on
     * the main looper: prepared for a URL with a scheme (a file: URL only if the file exists), an
     * error otherwise. Nothing is decoded. Releasing the player drops the answer.
     */
    public void prepare(final String url) {
        // Takes only the URL in this stub; the library's prepare also takes request headers,
        // looping, speed and cache settings.
        cancelPrepare();
        pendingPrepare = new Runnable() {
            @Override
            public void run() {
                pendingPrepare = null;
                if (listener == null) {
                    return;
                }
                if (canOpen(url)) {
                    listener.onPrepared();
                } else {
                    listener.onError(MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        };
        mainHandler.post(pendingPrepare);
    }

    private static boolean canOpen(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getScheme())) {
            return false;
        }
        return !"file".equals(uri.getScheme()) || (uri.getPath() != null && new File(uri.getPath()).isFile());
    }

    /** Drops the media player: no view holds it any more and no list position is playing. */
    public void releaseMediaPlayer() {
        cancelPrepare();
        listener = null;
        playTag = "";
        playPosition = -1;
    }

    private void cancelPrepare() {
        if (pendingPrepare != null) {
            mainHandler.removeCallbacks(pendingPrepare);
            pendingPrepare = null;
        }
    }

    /** Deletes the files that play-while-caching keeps (the "video-cache" folders of the app's cache dirs). */
    public void clearAllDefaultCache(Context context) {
        deleteRecursively(new File(context.getCacheDir(), "video-cache"));
        if (context.getExternalCacheDir() != null) {
            deleteRecursively(new File(context.getExternalCacheDir(), "video-cache"));
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
