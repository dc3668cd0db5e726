/*
 * Declares the Retrofit calls for comments: keyword filtering, collecting, and listing comments by
 * user, by content item or by channel. Each is a form-encoded POST whose body is the caller's map,
 * and each returns its reply as an RxJava Observable.
 */
package com.ixbero.fupin.mvp.model.api;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.comment.WCommentItemData;
import com.ixbero.fupin.mvp.model.entity.live.WxCommentListResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * contentCommentList posts to the same path as ContentApi.commentList but parses the reply as
 * WxCommentListResult instead of a WBaseResult list, so a change to that reply affects both
 * parsers. filterCommentKeyword also sets the Content-Type header explicitly, with a UTF-8
 * charset.
 */
public interface CommentApi {


    //过滤评论
    @POST(ApiPaths.COMMENT_FILTER_KEYWORD)
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @FormUrlEncoded
    Observable<WBaseResult> filterCommentKeyword(
            @FieldMap Map<String, String> fieldMap
    );

    //收藏
    @POST(ApiPaths.COLLECT)
    @FormUrlEncoded
    Observable<WBaseResult> collect(
            @FieldMap Map<String, String> params
    );

    //获取用户评论列表
    @POST(ApiPaths.USER_COMMENT_LIST)
    @FormUrlEncoded
    Observable<WBaseResult<List<WCommentItemData>>> userCommentList(
            @FieldMap Map<String, String> fieldMap);

    //评论列表
    @POST(ApiPaths.CONTENT_COMMENT_LIST)
    @FormUrlEncoded
    Observable<WxCommentListResult> contentCommentList(
            @FieldMap Map<String, String> fieldMap
    );

    //栏目评论列表
    @POST(ApiPaths.COMMENT_LIST_BY_CHANNEL)
    @FormUrlEncoded
    Observable<WBaseResult<List<WCommentItemData>>> commentListByChannel(
            @FieldMap Map<String, String> fieldMap
    );

    //栏目评论列表 Ect
    @POST(ApiPaths.COMMENT_LIST_BY_CHANNEL_ECT)
    @FormUrlEncoded
    Observable<WBaseResult<List<WCommentItemData>>> commentListByChannelEct(
            @FieldMap Map<String, String> fieldMap
    );

}
