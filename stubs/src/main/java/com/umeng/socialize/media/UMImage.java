// Stand-in for UMeng share 6.9.x (com.umeng.socialize): an image to share, from a url or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    /** The image's url, or null for a resource image. */
    public String toUrl() {
        return url;
    }

    /** The image's drawable resource, or 0 for a url image. */
    public int getResId() {
        return resId;
    }
}
