/*
 * Issues the content requests behind the theme-news model: column news, carousel banners, channel
 * news, topic info and contents, read counts, the collection list, deleting collections, and a
 * mixed-source "more news" list. Most methods fill a parameter object from the injected
 * Application and their arguments, then flatten it with ParamUtils.toStringMap. They return the
 * Observable of a ContentApi, UserApi or PublishAccountApi service obtained from the inherited
 * sdkConfig. loadJsonPath alone sends its raw argument, and loadNewsList is the only method that
 * reshapes responses, mapping two other list types into the shared WNewsAllTypeData list.
 */
package com.ixbero.fupin.mvp.model.data.repository;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.channel.ThemeNewsContract;
import com.ixbero.fupin.mvp.model.api.ContentApi;
import com.ixbero.fupin.mvp.model.api.PublishAccountApi;
import com.ixbero.fupin.mvp.model.api.UserApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WSubNewsData;
import com.ixbero.fupin.mvp.model.entity.core.WThemeChannelContentResult;
import com.ixbero.fupin.mvp.model.entity.core.WThemeInfoResult;
import com.ixbero.fupin.mvp.model.entity.core.WxCycleBannerData;
import com.ixbero.fupin.mvp.model.entity.core.WxHardFirstData;
import com.ixbero.fupin.mvp.model.entity.core.WxJsonPathResult;
import com.ixbero.fupin.mvp.model.entity.core.WxPvReadResult;
import com.ixbero.fupin.mvp.model.entity.core.param.WCollectionListParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxCycleBannerParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsListParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxPvReadParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxStoreDeleteParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxSubNewsListParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxThemeChannelListParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxThemeInfoParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxThemeListParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxThemeSonListParam;
import com.ixbero.fupin.mvp.model.entity.wpublish.WFupinAcountNewsData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * 新闻、专题、收藏等内容数据的网络请求实现.
 */
@PerComponent
public  class NewsRepository extends BaseModel
    implements ThemeNewsContract.Model {

    private Gson gson;
    /**
     * Every parameter object built here takes this value, and loadNewsPage also reads the IMEI and
     * user id through it. It is null after onDestroy, so those methods need to run first.
     */
    private Application application;

    @Inject//构造方法进行注入,使用@Inject表示,这样lib内部就不用使用provide返回新对象了.
    public NewsRepository(SdkConfig sdk, Gson gson, Application application) {
        super(sdk);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<WxJsonPathResult> loadJsonPath(String wcmPathId) {
        // The path id goes to fetchUrl as it is, without the parameter object and ParamUtils step
        // the other methods use.
        return sdkConfig
                .obtainService(ContentApi.class)
                .fetchUrl(wcmPathId);
    }

    @Override
    public Observable<WBaseResult<List<WNewsAllTypeData>>> loadColumnNews(String channelId, int pageNum) {
        // The channel id and page number are copied in exactly as the caller passes them, with no
        // range check or adjustment.
        WxNewsListParam wxNewsListParam = new WxNewsListParam(application);
        wxNewsListParam.setChannelId(channelId);
        wxNewsListParam.setPageNo(pageNum);

        return sdkConfig
                .obtainService(ContentApi.class)
                .contentList(ParamUtils.toStringMap(wxNewsListParam));
    }

    @Override
    public Observable<WBaseResult<List<WxCycleBannerData>>> loadCycleBanners(String channelId) {
        WxCycleBannerParam wxCycleBannerParam = new WxCycleBannerParam(application);
        wxCycleBannerParam.setChannelId(channelId);

        return sdkConfig
                .obtainService(ContentApi.class)
                .carouselList(ParamUtils.toStringMap(wxCycleBannerParam));
    }

    @Override
    public Observable<WBaseResult<List<WSubNewsData>>> loadSubNews(String channelId) {
        WxSubNewsListParam wxSubNewsListParam = new WxSubNewsListParam(application, channelId);
        return sdkConfig
                .obtainService(ContentApi.class)
                .channelNewsList(ParamUtils.toStringMap(wxSubNewsListParam));
    }

    @Override
    public Observable<WBaseResult<List<WNewsAllTypeData>>> loadThemeNews(String id, int page) {
        // The topic id and page go into the constructor, while loadLatestNews sends the same pair
        // through WxThemeListParam to topicContents instead.
        WxThemeSonListParam param = new WxThemeSonListParam(application, id, page);
        return sdkConfig
                .obtainService(ContentApi.class)
                .topicContentList(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult<List<WNewsAllTypeData>>> loadNewsPage(int pageSize, int pageNum) {
        // This requests the collection list from UserApi.getCollectList, not a content endpoint.
        // appid carries the IMEI read from AppPrefs, and userId carries the stored user id.
        WCollectionListParam param = new WCollectionListParam(application);
        param.setAppid(AppPrefs.getImei(application));
        // The type is fixed at 1 on every call, so the caller controls only the page size and page
        // number.
        param.setType(1);
        param.setUserId(AppPrefs.getUserId(application));
        param.setPageSize(pageSize);
        param.setPageNum(pageNum);
        return sdkConfig.obtainService(UserApi.class)
                .getCollectList(ParamUtils.toStringMap(param));
    }

    /**
     * Deletes every collection whose id is a key of hashMap; the map values are ignored. An empty
     * map sends an empty id string.
     */
    @Override
    public Observable<WBaseResult> postNewsMap(HashMap<String, WNewsAllTypeData> hashMap) {
        // All selected ids travel in one request as a single comma-separated string, so one call
        // deletes them together.
        WxStoreDeleteParam wxStoreDeleteParam = new WxStoreDeleteParam(application, joinKeys(hashMap));
        return sdkConfig.obtainService(UserApi.class)
                .deleteCollect(ParamUtils.toStringMap(wxStoreDeleteParam));
    }

    // 用逗号拼接所有key,去掉末尾的逗号
    private String joinKeys(HashMap<String, WNewsAllTypeData> hashMap) {
        StringBuilder sb = new StringBuilder();

        // HashMap has no fixed iteration order, so the ids come out in no set order. For example,
        // keys "7" and "9" build "7,9," and trim to "7,9" or "9,7". A null map throws
        // NullPointerException at keySet.
        Iterator<String> it = hashMap.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();

            sb.append(key).append(",");
        }

        String result = sb.toString();

        int length = result.length();

        // Drops the trailing comma. With no keys, result is "" and is returned as is.
        return length == 0 ? result : result.substring(0, length - 1);
    }

    /**
     * moreColumnType 1 searches the news (CONTENT_SEARCH), 2 loads the hard-first list, and any other value loads
     * publish-account news. Types 2 and others are repackaged into the common list shape, with the
     * list in data, where the presenter reads it.
     */
    @Override
    public Observable<WBaseResult<List<WNewsAllTypeData>>> loadNewsList(WxNewsListParam param, int moreColumnType) {
        // Type 1 passes the searchContent response straight through, with no repackaging and no
        // change to the status.
        if (moreColumnType == 1) {
            // Two equal literals, so this test is always true and the else branch never runs.
            if ("release".equals("release")) {
                return sdkConfig
                        .obtainService(ContentApi.class)
                        .searchContent(ParamUtils.toStringMap(param));
            } else {
                return sdkConfig
                        .obtainService(ContentApi.class)
                        .searchContent(ParamUtils.toStringMap(param));
            }
        } else if (moreColumnType == 2) {
            // An error from the request itself skips flatMap and reaches the subscriber through
            // onError. Only a response that is actually delivered gets rewritten below.
            return sdkConfig
                    .obtainService(ContentApi.class)
                    .searchHardFirstList(ParamUtils.toStringMap(param))
                    .flatMap(new Function<WBaseResult<List<WxHardFirstData>>, ObservableSource<WBaseResult<List<WNewsAllTypeData>>>>() {
                        @Override

                        public  ObservableSource<WBaseResult<List<WNewsAllTypeData>>> apply(
                                WBaseResult<List<WxHardFirstData>> listBaseResult) throws Exception {
                            WBaseResult<List<WNewsAllTypeData>> response = new WBaseResult();
                            // The status is set to 200 whatever the server sent, so a null or
                            // unsuccessful response reaches the presenter as a successful empty
                            // list rather than an error.
                            response.setStatus(200);

                            if (listBaseResult == null || !listBaseResult.isSuccess()) {
                                // On a null or unsuccessful response, data becomes an empty list
                                // rather than null, so the reader can iterate without a null
                                // check.
                                response.setData(new ArrayList<>());
                            } else {
                                List<WNewsAllTypeData> itemList = new ArrayList<WNewsAllTypeData>();

                                List<WxHardFirstData> list = listBaseResult.getData();
                                if (null != list && list.size() > 0) {
                                    // addAll accepts these items only because WxHardFirstData is a
                                    // subtype of WNewsAllTypeData. A null or empty data list
                                    // leaves itemList empty.
                                    itemList.addAll(list);
                                }

                                response.setData(itemList);
                            }

                             //返回一个新的数据给订阅者
                            return Observable.just(response);
                        }
                    });
        } else {
            // Any moreColumnType other than 1 or 2, including 0 or a negative value, ends up here
            // and calls PublishAccountApi.recentAccountNews.
            return sdkConfig
                    .obtainService(PublishAccountApi.class)
                    .recentAccountNews(ParamUtils.toStringMap(param))
                    .flatMap(new Function<WBaseResult<List<WFupinAcountNewsData>>, ObservableSource<WBaseResult<List<WNewsAllTypeData>>>>() {
                        @Override

                        public  ObservableSource<WBaseResult<List<WNewsAllTypeData>>> apply(
                                WBaseResult<List<WFupinAcountNewsData>> listBaseResult) throws Exception {
                            WBaseResult<List<WNewsAllTypeData>> response = new WBaseResult();
                            // This is the same rewrite as the type 2 branch: status 200, and an
                            // empty list when the response is null or unsuccessful.
                            response.setStatus(200);

                            if (listBaseResult == null || !listBaseResult.isSuccess()) {
                                response.setData(new ArrayList<>());
                            } else {
                                List<WNewsAllTypeData> itemList = new ArrayList<WNewsAllTypeData>();

                                List<WFupinAcountNewsData> list = listBaseResult.getData();
                                if (null != list && list.size() > 0) {
                                    // WFupinAcountNewsData items are added as WNewsAllTypeData, so
                                    // that type has to extend it, just as in the type 2 branch.
                                    itemList.addAll(list);
                                }

                                response.setData(itemList);
                            }

                            // 返回一个新的数据给订阅者
                            return Observable.just(response);
                        }
                    });
        }
    }

    @Override
    public Observable<WThemeInfoResult> loadThemeInfo(String topicId) {
        WxThemeInfoParam wxThemeInfoParam = new WxThemeInfoParam(application, topicId);
        return sdkConfig
                .obtainService(ContentApi.class)
                .topicInfo(ParamUtils.toStringMap(wxThemeInfoParam));
    }

    @Override
    public Observable<WThemeChannelContentResult> loadThemeChannelContent(String topicId) {
        // It uses the same topic id as loadThemeInfo, but a different parameter type and the
        // topicChannelContent endpoint.
        WxThemeChannelListParam param = new WxThemeChannelListParam(application, topicId);
        return sdkConfig
                .obtainService(ContentApi.class)
                .topicChannelContent(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult<List<WNewsAllTypeData>>> loadLatestNews(String topicId, int pageNo) {

        // The topic id and page number are the same pair loadThemeNews takes, but here they go to
        // topicContents.
        WxThemeListParam param = new WxThemeListParam(application, topicId, pageNo);
        return sdkConfig
                .obtainService(ContentApi.class)
                .topicContents(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WxPvReadResult> loadPvRead(String id) {

        // The id and application go into WxPvReadParam for readCount. The reply comes back as
        // WxPvReadResult, not the WBaseResult wrapper the list calls use.
        WxPvReadParam wxPvReadParam = new WxPvReadParam(application, id);
        return sdkConfig
                .obtainService(ContentApi.class)
                .readCount(ParamUtils.toStringMap(wxPvReadParam));
    }
}
