/*
 * Declares the Retrofit calls for news content: lists, searches, read counts, details, topics,
 * collecting, hot words and comment praise. fetchUrl is a GET whose @Url argument replaces the
 * base-relative path, so the caller supplies the address, absolute or relative to the base URL,
 * and the reply is parsed as WxJsonPathResult. Every other method is a form-encoded POST to an
 * ApiPaths constant, with the caller's map as its body, returned as an RxJava Observable. Some
 * paths are shared with CommentApi or SceneApi (COLLECT, COMMENT_FILTER_KEYWORD,
 * CONTENT_COMMENT_LIST), so editing those constants changes requests in those interfaces too.
 */
package com.ixbero.fupin.mvp.model.api;

import com.ixbero.fupin.mvp.model.entity.base.WBasePageResult;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.comment.WCommentItemData;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WSubNewsData;
import com.ixbero.fupin.mvp.model.entity.core.WThemeChannelContentResult;
import com.ixbero.fupin.mvp.model.entity.core.WThemeInfoResult;
import com.ixbero.fupin.mvp.model.entity.core.WxCycleBannerData;
import com.ixbero.fupin.mvp.model.entity.core.WxHardFirstData;
import com.ixbero.fupin.mvp.model.entity.core.WxJsonPathResult;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;
import com.ixbero.fupin.mvp.model.entity.core.WxPictureDetailResult;
import com.ixbero.fupin.mvp.model.entity.core.WxPvReadResult;
import com.ixbero.fupin.mvp.model.entity.search.WxHotWordData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * CONTENT_SEARCH_LIST backs two methods that read the reply differently: searchContentPage parses
 * it as a WBasePageResult of WNewsAllTypeData, while searchHardFirstList parses it as a
 * WBaseResult of WxHardFirstData, so the server's single reply must fit whichever one is called.
 * childContentList is the other paged reply here. contentList, searchContent, esSearch,
 * hotContentList and the two CONTENT_SEARCH_LIST methods add an explicit UTF-8 form Content-Type
 * header; the rest rely on the header that form encoding sets. addReadCount and readCount hit
 * separate paths: the first returns a raw WBaseResult and the second returns WxPvReadResult.
 */
public interface ContentApi {

    //按完整地址获取JSON
    @GET
    Observable<WxJsonPathResult> fetchUrl(@Url String url);

    //轮播广告列表
    @FormUrlEncoded
    @POST(ApiPaths.CAROUSEL_LIST)
    Observable<WBaseResult<List<WxCycleBannerData>>> carouselList(
            @FieldMap Map<String, String> fieldMap
    );

    //新闻资讯列表
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST(ApiPaths.CONTENT_LIST)
    Observable<WBaseResult<List<WNewsAllTypeData>>> contentList(
            @FieldMap Map<String, String> fieldMap
    );


    //搜索新闻
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST(ApiPaths.CONTENT_SEARCH)
    Observable<WBaseResult<List<WNewsAllTypeData>>> searchContent(
            @FieldMap Map<String, String> fieldMap
    );

    //elastic搜索新闻
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST(ApiPaths.ES_SEARCH)
    Observable<WBaseResult<List<WNewsAllTypeData>>> esSearch(
            @FieldMap Map<String, String> fieldMap
    );

    //累加资讯访问量
    @FormUrlEncoded
    @POST(ApiPaths.ADD_READ_COUNT)
    Observable<WBaseResult> addReadCount(@FieldMap Map<String, String> fieldMap);


    //获取资讯访问量
    @FormUrlEncoded
    @POST(ApiPaths.READ_COUNT)
    Observable<WxPvReadResult> readCount(@FieldMap Map<String, String> fieldMap);

    //热门资讯列表
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST(ApiPaths.HOT_CONTENT_LIST)
    Observable<WBaseResult<List<WNewsAllTypeData>>> hotContentList(@FieldMap Map<String, String> fieldMap);

    //相关资讯
    @FormUrlEncoded
    @POST(ApiPaths.RELATED_CONTENT_LIST)
    Observable<WBaseResult<List<WNewsAllTypeData>>> relatedContents(
            @FieldMap Map<String, String> fieldMap
    );

    //评论关键字过滤
    @FormUrlEncoded
    @POST(ApiPaths.COMMENT_FILTER_KEYWORD)
    Observable<WBaseResult> commentFilterKeyword(
            @FieldMap Map<String, String> fieldMap
    );

    //评论列表
    @FormUrlEncoded
    @POST(ApiPaths.CONTENT_COMMENT_LIST)
    Observable<WBaseResult<List<WCommentItemData>>> commentList(
            @FieldMap Map<String, String> fieldMap
    );

    //文章详情
    @FormUrlEncoded
    @POST(ApiPaths.ARTICLE_DETAIL)
    Observable<WxNewsDetailResult> articleDetail(
            @FieldMap Map<String, String> fieldMap
    );

    //图集详情
    @FormUrlEncoded
    @POST(ApiPaths.PICTURE_DETAIL)
    Observable<WxPictureDetailResult> pictureDetail(
            @FieldMap Map<String, String> fieldMap
    );

    //专题详情
    @FormUrlEncoded
    @POST(ApiPaths.TOPIC_INFO)
    Observable<WThemeInfoResult> topicInfo(
            @FieldMap Map<String, String> fieldMap
    );

    //专题栏目新闻列表
    @FormUrlEncoded
    @POST(ApiPaths.TOPIC_CHANNEL_CONTENT)
    Observable<WThemeChannelContentResult> topicChannelContent(@FieldMap Map<String, String> fieldMap);

    //专题内容
    @FormUrlEncoded
    @POST(ApiPaths.TOPIC_CONTENTS)
    Observable<WBaseResult<List<WNewsAllTypeData>>> topicContents(
            @FieldMap Map<String, String> fieldMap
    );

    //专题列表内容
    @FormUrlEncoded
    @POST(ApiPaths.TOPIC_CONTENT_LIST)
    Observable<WBaseResult<List<WNewsAllTypeData>>> topicContentList(
            @FieldMap Map<String, String> fieldMap
    );


    //收藏
    @FormUrlEncoded
    @POST(ApiPaths.COLLECT)
    Observable<WBaseResult> collect(
            @FieldMap Map<String, String> params
    );

    //子栏目新闻列表
    @FormUrlEncoded
    @POST(ApiPaths.CHILD_CONTENT_LIST)
    Observable<WBasePageResult<List<WNewsAllTypeData>>> childContentList(@FieldMap Map<String, String> fieldMap);

    //搜索新闻list形式
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST(ApiPaths.CONTENT_SEARCH_LIST)
    Observable<WBasePageResult<List<WNewsAllTypeData>>> searchContentPage(
            @FieldMap Map<String, String> fieldMap);

    //栏目新闻列表
    @FormUrlEncoded
    @POST(ApiPaths.CHANNEL_NEWS_LIST)
    Observable<WBaseResult<List<WSubNewsData>>> channelNewsList(
            @FieldMap Map<String, String> fieldMap
    );

    /*----------------------------首页搜索区域--------------------------------*/
    //获取热门搜索
    @FormUrlEncoded
    @POST(ApiPaths.HOT_WORD_LIST)
    Observable<WBaseResult<List<WxHotWordData>>> hotWordList(
            @FieldMap Map<String, String> fieldMap
    );

    //获取搜索内容分页列表
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST(ApiPaths.CONTENT_SEARCH_LIST)
    Observable<WBaseResult<List<WxHardFirstData>>> searchHardFirstList(
            @FieldMap Map<String, String> fieldMap
    );

    /*----------------------------评论点赞--------------------------------*/
    //评论点赞 doLike
    @FormUrlEncoded
    @POST(ApiPaths.PRAISE)
    Observable<WBaseResult> praise(@FieldMap Map<String, String> fieldMap);

}
