// Stand-in for UMeng share 6.9.x (com.umeng.socialize): builds one share and sends it to a platform, or offers the platforms in a plain list first; here a share is kept (see getShareRecords) instead of going to the platform's app, and the listener hears onStart and then onResult.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {

    private static final List<Record> RECORDS = Collections.synchronizedList(new ArrayList<Record>());

    private final Activity activity;
    private String text;
    private String subject;
    private UMImage image;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Shares to the platform set with setPlatform. */
    public void share() {
        shareTo(platform);
    }

    /** Offers the display list in a plain list dialog; the platform picked is shared to. */
    public void open() {
        final SHARE_MEDIA[] platforms = displayList != null ? displayList : SHARE_MEDIA.values();
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].name();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shareTo(platforms[which]);
                    }
                })
                .show();
    }

    private void shareTo(final SHARE_MEDIA target) {
        final UMShareListener listener = callback;
        if (target == null) {
            if (listener != null) {
                listener.onError(null, new IllegalStateException("no platform to share to"));
            }
            return;
        }
        // Unlike the library, no onError comes when the platform's app is missing or the share
        // fails; only a missing platform gives one.
        if (listener != null) {
            listener.onStart(target);
        }
        if (web != null) {
            RECORDS.add(new Record(target, web.getTitle() != null ? web.getTitle() : subject,
                    web.getDescription(), web.toUrl(), web.getThumbImage()));
        } else {
            RECORDS.add(new Record(target, subject, text, null, image));
        }
        if (listener != null) {
            // The platform's answer comes back later, on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(target);
                }
            });
        }
    }

    /** Every share sent so far, oldest first. */
    public static List<Record> getShareRecords() {
        synchronized (RECORDS) {
            return new ArrayList<>(RECORDS);
        }
    }

    /** One share: the platform, its title and text, the link (null for an image share) and the image. */
    public static final class Record {
        private final SHARE_MEDIA platform;
        private final String title;
        private final String text;
        private final String url;
        private final UMImage image;

        Record(SHARE_MEDIA platform, String title, String text, String url, UMImage image) {
            this.platform = platform;
            this.title = title;
            this.text = text;
            this.url = url;
            this.image = image;
        }

        public SHARE_MEDIA getPlatform() {
            return platform;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public UMImage getImage() {
            return image;
        }
    }
}
