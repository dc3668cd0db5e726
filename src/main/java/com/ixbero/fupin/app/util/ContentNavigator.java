/*
 * Sends a tap on a content item to the matching detail screen. openNewsContent switches on the
 * item's contentType and builds an ARouter route that carries the content id, and the url for some
 * types. The entry points openBanner, openReadLog, openComment and openPush each return early on
 * null. Otherwise they copy their source record into a new WNewsAllTypeData with a private
 * converter and pass it to openNewsContent, so every routing decision sits in one switch. For
 * contentType 7, each converter also attaches a WSceneData whose id comes from a field that
 * depends on the source.
 */
package com.ixbero.fupin.app.util;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;
import com.ixbero.fupin.mvp.model.entity.comment.WCommentItemData;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WSceneData;
import com.ixbero.fupin.mvp.model.entity.core.WxCycleBannerData;
import com.ixbero.fupin.mvp.model.entity.user.WPushMessageData;

/**
 * description: 点击内容，根据内容类型前往相应的详情页
 */

public class ContentNavigator {

    /**
     * 打开新闻
     *
     * @param data
     * @return void
     */
    public static void openNewsContent(Context context, WNewsAllTypeData data) {
        // Null input opens nothing; there is no fallback screen.
        if (data == null) {
            return;
        }
        // Types 1 and 8 and any unlisted value open the same article route with both contentId and
        // url, while types 2, 4, 6 and 7 pass only the id. For example, a type 3 item falls to
        // default and opens /news/mainNewsDetailActivity.
        switch (data.contentType) {
            //图文
            case 1:
                ARouter.getInstance()
                        .build("/news/mainNewsDetailActivity")
                        .withString("contentId", data.getId())
                        .withString("url", data.getUrl())
                        .navigation(context);
                break;

            //组图
            case 2:
                ARouter.getInstance()
                        .build("/news/WxPhotoBrowActivity")
                        .withString("contentId", data.getId())
                        .navigation(context);

                break;

            //视频
            case 4:
                ARouter.getInstance()
                        .build("/video/VideoDetailActivity")
                        .withString("contentId", data.getId())
                        .navigation(context);

                break;

            //专题
            case 6:
                // The theme route passes the id under KEY_THEMES_ID instead of contentId, so the
                // target screen must read it under that key, and this call uses navigation()
                // without the context.
                ARouter.getInstance()
                        .build("/news/WThemeListActivity")
                        .withString("KEY_THEMES_ID", data.getId())
                        .navigation();
                break;

            //直播
            case 7:
                ARouter.getInstance()
                        .build("/sense/WxLiveDetailActivity")
                        .withString("contentId", data.getId())
                        .navigation(context);

                break;

            case 8:
                ARouter.getInstance()
                        .build("/news/mainNewsDetailActivity")
                        .withString("contentId", data.getId())
                        .withString("url", data.getUrl())
                        .navigation(context);

                break;

            default:
                ARouter.getInstance()
                        .build("/news/mainNewsDetailActivity")
                        .withString("contentId", data.getId())
                        .withString("url", data.getUrl())
                        .navigation(context);
                break;

        }
    }


    /*****************************************将不同来源的数据转换成WNewsAllTypeData，然后用以上统一方法执行界面跳转*********************************************/

    /**
     * 从轮播图上打开相关页面
     */
    public static void openBanner(Context context, WxCycleBannerData data) {
        if (data == null) {
            return;
        }
        // Only contentType, id and url, plus the scene for type 7, reach the router, because the
        // banner is converted first.
        openNewsContent(context, bannerToNewsData(data));
    }

    /**
     * 轮播图数据 转WNewsAllTypeData
     */
    private static WNewsAllTypeData bannerToNewsData(WxCycleBannerData data) {
        WNewsAllTypeData newsData = new WNewsAllTypeData();
        newsData.contentType = data.getContentType();
        newsData.setId(data.getId());
        newsData.setUrl(data.getUrl());
        // For banners, the scene id is the banner id itself.
        if (newsData.contentType == 7) {
            WSceneData sceneData = new WSceneData();
            sceneData.setId(data.getId());
            newsData.setScene(sceneData);
        }
        return newsData;
    }

    /**
     * 从阅读记录上打开相关页面
     */
    public static void openReadLog(Context context, WxReadNewslogData data) {
        if (data == null) {
            return;
        }
        openNewsContent(context, readLogToNewsData(data));
    }

    /**
     * 阅读记录数据 转WNewsAllTypeData
     */
    private static WNewsAllTypeData readLogToNewsData(WxReadNewslogData data) {
        WNewsAllTypeData newsData = new WNewsAllTypeData();
        newsData.contentType = data.getContentType();
        // Read logs keep the item id in contentId, and for type 7 the scene id comes from a
        // separate sceneId field.
        newsData.setId(data.getContentId());
        newsData.setUrl(data.getUrl());
        if (newsData.contentType == 7) {
            WSceneData sceneData = new WSceneData();
            sceneData.setId(data.getSceneId());
            newsData.setScene(sceneData);
        }
        return newsData;
    }

    /**
     * 从评论上打开相关页面
     */
    public static void openComment(Context context, WCommentItemData data) {
        if (data == null) {
            return;
        }
        openNewsContent(context, commentToNewsData(data));
    }

    /**
     * 评论数据 转WNewsAllTypeData
     */
    private static WNewsAllTypeData commentToNewsData(WCommentItemData data) {
        WNewsAllTypeData newsData = new WNewsAllTypeData();
        // Comment data holds contentType as a string, so it is parsed here; a non-numeric value
        // throws NumberFormatException out of openComment.
        newsData.contentType = Integer.parseInt(data.getContentType());
        newsData.setId(data.getContentId());
        newsData.setUrl(data.getUrl());
        if (newsData.contentType == 7) {
            WSceneData sceneData = new WSceneData();
            // For comments, the scene id is the comment's own id, while the content id comes from
            // getContentId.
            sceneData.setId(data.getId());
            newsData.setScene(sceneData);
        }
        return newsData;
    }

    /**
     * 从推送消息上打开相关页面
     */
    public static void openPush(Context context, WPushMessageData data) {
        if (data == null) {
            return;
        }
        openNewsContent(context, pushToNewsData(data));
    }

    /**
     * 推送消息数据 转WNewsAllTypeData
     */
    private static WNewsAllTypeData pushToNewsData(WPushMessageData data) {
        WNewsAllTypeData newsData = new WNewsAllTypeData();
        newsData.contentType = data.getContentType();
        newsData.setId(data.getId());
        newsData.setUrl(data.getUrl());
        if (newsData.contentType == 7) {
            WSceneData sceneData = new WSceneData();
            // Push messages carry the scene id in getExId, separate from the id used as the
            // content id.
            sceneData.setId(data.getExId());
            newsData.setScene(sceneData);
        }

        return newsData;
    }


}
