/*
 * Wraps the Umeng ShareAction to share a title, text, link and image, either straight to one
 * platform or through the share panel. getInstance returns one shared instance but overwrites the
 * static callback and context on every call, so the most recent caller receives later events. Both
 * shareNews and share go through buildShareAction, which reads string resources from the stored
 * context and casts it to Activity. A private ShareListener turns Umeng results into ShareCallback
 * calls or an error toast.
 */
package com.ixbero.fupin.app.util.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.pdmi.zgfp.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;

import java.lang.ref.WeakReference;

/**
 * description:分享工具
 */
public class ShareHelper {

    /**
     * 友盟封装好的分享管理类
     */
    private ShareAction shareAction;
    /**
     * These fields are static, so every ShareListener and buildShareAction see whatever the latest
     * getInstance call set.
     */
    private static ShareCallback callback;
    private static Context appContext;
    private static SHARE_MEDIA[] platforms;
    private static ShareHelper instance = null;

    /**
     * 将分享包装成单例，每次获取时更新ShareCallback和Context
     * @param context
     * @param shareCallback
     * @return
     */
    public static ShareHelper getInstance(Context context, ShareCallback shareCallback){
        if(instance==null){
            instance=new ShareHelper();
        }
        callback=shareCallback;
        appContext=context;
        return instance;
    }

    /**
     * 分享回调监听
     */
    public interface ShareCallback {

        /**
         * 分享窗口打开回调
         */
        public void onShareOpened();


        /**
         * 分享结束回调（取消分享后调用）
         */
        public void onShareDismissed();



        /**
         * 分享成功
         */
        public void onShareSucceeded(SHARE_MEDIA shareMedia);

        /**
         * 取消分享
         */
        public void onShareCancelled(SHARE_MEDIA shareMedia);

    }

    /**
     * 分享监听回调，用于开始分享、分享成功、分享失败、分享取消
     */
    private class ShareListener implements UMShareListener {

        private WeakReference<Context> contextRef;

        private ShareListener(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Success calls onShareSucceeded only; onShareDismissed is not called on this path.
            if (callback != null) {
                callback.onShareSucceeded(share_media);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Errors only show the throwable's message as a toast; the ShareCallback is not told.
            if (throwable != null) {
                //提示失败信息
                ToastUtils.show(throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // Cancelling reports onShareCancelled first and then onShareDismissed.
            if (callback != null) {
                callback.onShareCancelled(share_media);

                callback.onShareDismissed();
            }
        }
    }

    /**
     * 分享新闻 - 直接分享
     *
     * @param data
     * @param share_media
     * @return void
     */
    public void shareNews(WxNewsDetailResult data,SHARE_MEDIA share_media) {
        // A null platform shares nothing; data must not be null because its fields are read
        // directly.
        if (share_media != null) {
            buildShareAction(data.title, data.shareSummary, data.shareUrl,data.getmSharePic_s())
                    .setPlatform(share_media)
                    .setCallback(new ShareListener(appContext))
                    .share();
        }
    }


    /**
     * 分享
     */
    public void share(String title, String content, String contentUrl, String contentImgUrl,SHARE_MEDIA... platforms2) {
        // Null or empty varargs fall back to five platforms: WEIXIN, WEIXIN_CIRCLE, SINA, QQ and
        // QZONE.
        if (platforms2 == null||platforms2.length==0) {
            platforms2 = new SHARE_MEDIA[]{
                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,
                    SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE
            };
        }
        platforms=platforms2;
        //打开分享面板
        buildShareAction(title, content, contentUrl,contentImgUrl)
                .setDisplayList(platforms2)
                .setCallback(new ShareListener(appContext))
                .open();

        // onShareOpened fires as soon as open() returns, before any platform is picked.
        if (callback != null) {
            callback.onShareOpened();
        }
    }

    /**
     * 构建分享内容
     * @param title
     * @param content
     * @param contentUrl
     * @param contentImgUrl
     * @return
     */
    private ShareAction buildShareAction(String title, String content, String contentUrl, String contentImgUrl) {
        //分享内容
        String str = appContext.getResources().getString(R.string.share_content);
        //App名
        String appName = appContext.getResources().getString(R.string.app_name);

        // Empty text is replaced by the share_content resource, formatted with the app name as its
        // argument.
        if (TextUtils.isEmpty(content)) {
            content = String.format(str,appName);
        }

        //分享的图片
        UMImage shareImage;
        // The given image url is used unless it is empty or contains news_default; in those cases
        // the square launcher icon becomes the thumbnail.
        if (!TextUtils.isEmpty(contentImgUrl) && contentImgUrl.indexOf("news_default") <= -1) {
            shareImage = new UMImage(appContext, contentImgUrl);
        } else {
            shareImage = new UMImage(appContext, R.mipmap.ic_launcher_square);
        }
        UMWeb web = null;
        //链接不为空
        if (!TextUtils.isEmpty(contentUrl)) {
            //web对象
            web = new UMWeb(contentUrl);
            //分享标题
            web.setTitle(title);
            //分享内容
            web.setDescription(content);
            //添加图片
            web.setThumb(shareImage);
        }

        // With a url, the share is a web card whose title, description and thumbnail come from the
        // inputs; without one, it is plain text plus the image.
        if (web != null) {
            shareAction = new ShareAction((Activity)appContext)
                    .withSubject(title)
                    .withMedia(web);
        } else {
            shareAction = new ShareAction((Activity)appContext)
                    .withText(content)
                    .withSubject(title)
                    .withMedia(shareImage);

        }
        // The built action is also stored in the shareAction field, replacing the previous one.
        return shareAction;
    }
}
