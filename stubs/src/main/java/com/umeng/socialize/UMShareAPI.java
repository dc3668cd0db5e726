// Stand-in for UMeng share 6.9.x (com.umeng.socialize): third-party sign-in; here the profile is made from the platform and the app (a stable uid per platform and app) instead of coming from the platform's app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    /** The action code UMeng reports for a profile request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static volatile UMShareAPI instance;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            synchronized (UMShareAPI.class) {
                if (instance == null) {
                    instance = new UMShareAPI(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Signs in with the platform and answers the listener: onStart now, onComplete with the
     * profile (uid, name) later on the main thread.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> profile = new HashMap<>();
        // Unlike UMeng, which opens the platform's own sign-in, this stub ignores the activity and
        // makes the uid from the platform and package names alone, so each call gives the same
        // profile.
        String uid = UUID.nameUUIDFromBytes((platform.name() + ":" + context.getPackageName())
                .getBytes(Charset.forName("UTF-8"))).toString().replace("-", "");
        profile.put("uid", uid);
        profile.put("name", platform.name().toLowerCase() + "_" + uid.substring(0, 8));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_GET_PROFILE, profile);
            }
        });
    }

    /**
     * Takes the result a platform's app sends back. Sign-in and share answer their listeners
     * themselves here, so no result is waiting for one.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
