/*
 * Declares the Retrofit calls for service accounts: recommendations, categories, per-category and
 * full listings, recent news, subscribing and unsubscribing, followed accounts, and single-account
 * info. Each is a form-encoded POST of the caller's map to an ApiPaths constant, returned as an
 * RxJava Observable. The order of annotations differs between methods, but Retrofit reads method
 * annotations regardless of their order.
 */
package com.ixbero.fupin.mvp.model.api;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WClassifyData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WFupinAcountNewsData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WPublishNewsListData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * addSubscribe names ADD_SUBSCRIBE_ALT, whose string equals the ADD_SUBSCRIBE used by
 * ChannelApi.addSubscribe, so both reach the same endpoint until one of the constants is changed.
 * officialAccountInfo parses its reply straight into WAccountDetailData with no WBaseResult
 * wrapper, unlike the list calls. classifyList and accountList both yield WClassifyData lists.
 * listByClassify, accountList and recentAccountNews set an explicit UTF-8 form Content-Type.
 */
public interface PublishAccountApi {

    //----------------------------服务号------------------------------
    //推荐服务号
    @FormUrlEncoded
    @POST(ApiPaths.RECOMMEND_ACCOUNTS)
    Observable<WBaseResult<List<WAccountDetailData>>> recommendAccounts(
            @FieldMap Map<String, String> fieldMap
    );

    //服务号种类
    @FormUrlEncoded
    @POST(ApiPaths.CLASSIFY_LIST)
    Observable<WBaseResult<List<WClassifyData>>> classifyList(
            @FieldMap Map<String, String> fieldMap
    );

    //按种类获取服务号列表
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST(ApiPaths.LIST_BY_CLASSIFY)
    @FormUrlEncoded
    Observable<WBaseResult<List<WAccountDetailData>>> listByClassify(
            @FieldMap Map<String, String> fieldMap
    );

    //所有服务号集合
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @FormUrlEncoded
    @POST(ApiPaths.ACCOUNT_LIST)
    Observable<WBaseResult<List<WClassifyData>>> accountList(
            @FieldMap Map<String, String> fieldMap
    );

    //最近更新的服务号资讯
    @FormUrlEncoded
    @POST(ApiPaths.NEWEST_ACCOUNT_NEWS)
    Observable<WBaseResult<List<WFupinAcountNewsData>>> newestAccountNews(
            @FieldMap Map<String, String> fieldMap
    );

    //订阅标签
    @FormUrlEncoded
    @POST(ApiPaths.ADD_SUBSCRIBE_ALT)
    Observable<WBaseResult> addSubscribe(
            @FieldMap Map<String, String> fieldMap
    );

    //取消订阅标签
    @FormUrlEncoded
    @POST(ApiPaths.DELETE_SUBSCRIBE)
    Observable<WBaseResult> deleteSubscribe(
            @FieldMap Map<String, String> fieldMap
    );

    //服务号新闻列表
    @FormUrlEncoded
    @POST(ApiPaths.PUBLISH_CONTENT_LIST)
    Observable<WBaseResult<List<WPublishNewsListData>>> contentList(
            @FieldMap Map<String, String> fieldMap
    );

    //服务号已关注列表 publishSign/followed
    @FormUrlEncoded
    @POST(ApiPaths.FOLLOWED_ACCOUNTS)
    Observable<WBaseResult<List<WAccountDetailData>>> followedAccounts(@FieldMap Map<String, String> fieldMap);

    //单个服务号信息
    @FormUrlEncoded
    @POST(ApiPaths.OFFICIAL_ACCOUNT_INFO)
    Observable<WAccountDetailData> officialAccountInfo(
            @FieldMap Map<String, String> fieldMap
    );

    //最近更新的服务号资讯或栏目新闻列表
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @FormUrlEncoded
    @POST(ApiPaths.RECENT_ACCOUNT_NEWS)
    Observable<WBaseResult<List<WFupinAcountNewsData>>> recentAccountNews(
            @FieldMap Map<String, String> fieldMap
    );

    //订阅标签新闻列表
    @FormUrlEncoded
    @POST(ApiPaths.SUBSCRIPTION_NEWS_LIST)
    Observable<WBaseResult<List<WFupinAcountNewsData>>> subscriptionNewsList(
            @FieldMap Map<String, String> fieldMap
    );
}
