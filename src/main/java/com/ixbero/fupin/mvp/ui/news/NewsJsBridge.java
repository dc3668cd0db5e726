/*
 * Gives a WebView's JavaScript four entry points (video playback, image preview, opening related
 * news and liking), each taking a JSON string. Each method hops onto the host Activity's UI thread
 * and parses the JSON with the app component's shared Gson. It then either forwards the result to
 * the JsBridgeListener or routes to another screen. If the JSON cannot be parsed into the entity,
 * the exception is swallowed and the call does nothing.
 */
package com.ixbero.fupin.mvp.ui.news;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.xinhuasdk.base.AppComponentProvider;
import com.ixbero.fupin.app.util.ContentNavigator;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WSceneData;
import com.ixbero.fupin.mvp.model.entity.json.JsonPicPre;
import com.ixbero.fupin.mvp.model.entity.json.JsonVideoInfo;
import com.ixbero.fupin.mvp.model.entity.json.LoveData;
import com.ixbero.fupin.mvp.model.entity.json.RelativeData;

public class NewsJsBridge {

    private Context context;
    /**
     * May be null: video and like events are then dropped, while image preview and related-news
     * navigation still work because they do not use it.
     */
    private JsBridgeListener listener;

    /**
     * The context must be an Activity whose application is an AppComponentProvider; every entry point casts
     * to both.
     */
    public NewsJsBridge(Context context, JsBridgeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /*
      js调用该方法播放视频
     */
    @JavascriptInterface
    public void nativePlayVideo(final String json) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stays null when Gson throws, so malformed JSON from the page is ignored rather
                // than crashing the UI thread.
                JsonVideoInfo info = null;
                try {
                    info = ((AppComponentProvider) context.getApplicationContext()).getAppComponent().gson().fromJson(json, JsonVideoInfo.class);
                } catch (Exception ignored) {
                }
                if (listener != null && info != null) {
                    listener.onVideoInfo(info);
                }
            }
        });
    }


    @JavascriptInterface
    public void nativePreviewImage(final String json) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JsonPicPre pre = null;
                try {
                    pre = ((AppComponentProvider) context.getApplicationContext()).getAppComponent().gson().fromJson(json, JsonPicPre.class);
                } catch (Exception ignored) {
                }

                // Does not depend on the listener; it routes straight to the photo browser with
                // the tapped index and the whole image list.
                if (pre != null) {
                    ARouter.getInstance().build("/news/WxPhotoBrowActivity")
                            .withInt("KEY_IMAGE_INDEX", pre.getIndex())
                            .withParcelableArrayList("KEY_IMAGE_TEXT_LIST", pre.getImgList())
                            .navigation();
                }
            }
        });
    }

    /**
     * 打开相关新闻详情
     *
     * @param json
     */
    @JavascriptInterface
    public void nativeOpenRelatedNews(final String json) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RelativeData data = null;
                try {
                    data = ((AppComponentProvider) context.getApplicationContext()).getAppComponent().gson().fromJson(json, RelativeData.class);
                } catch (Exception ignored) {
                }
                if (data != null) {
                    // Builds a minimal news item holding only the id, the content type, the url
                    // and, for scenes, a scene id; ContentNavigator picks the screen from these.
                    WNewsAllTypeData alldData = new WNewsAllTypeData();
                    alldData.setId(data.id);
                    if (!TextUtils.isEmpty(data.type)) {
                        // The type arrives as a string and is parsed to an int; an empty or
                        // missing type leaves contentType at its default and skips the scene
                        // branch.
                        alldData.contentType = Integer.parseInt(data.type);
                        // TODO：目前只用了场景的id
                        if (alldData.contentType == 7) {
                            WSceneData scen = new WSceneData();
                            scen.setId(data.sceneId);
                            alldData.setScene(scen);
                        }
                    }
                    // The url is copied whether or not a type was given.
                    alldData.setUrl(data.url);
                    ContentNavigator.openNewsContent(context, alldData);
                }
            }
        });
    }

    /**
     * 点赞
     *
     * @param json
     */
    @JavascriptInterface
    public void addLove(final String json) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoveData data = null;
                try {
                    data = ((AppComponentProvider) context.getApplicationContext()).getAppComponent().gson().fromJson(json, LoveData.class);
                } catch (Exception ignored) {
                }

                if (listener != null && data != null) {
                    // Passes through the page's id, new like state and total count, so the native
                    // side never computes the count itself.
                    listener.onLoveChanged(data.id, data.state, data.count);
                }
            }
        });
    }

    /**
     * 播放与点赞回调
     */
    public interface JsBridgeListener {

        /**
         * Called on the UI thread with the parsed video description.
         */
        void onVideoInfo(JsonVideoInfo info);

        /**
         * @param id    资讯编号
         * @param state true赞， false取消赞
         */
        void onLoveChanged(String id, boolean state, int count);

    }
}
