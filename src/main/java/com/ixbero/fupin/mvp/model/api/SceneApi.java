/*
 * Declares the Retrofit calls for live scenes: the live list, scene detail, comment keyword
 * filtering, collecting, report options, the online count and two recording calls. Each is a
 * form-encoded POST of the caller's map to an ApiPaths constant, returned as an RxJava Observable.
 */
package com.ixbero.fupin.mvp.model.api;

import com.ixbero.fupin.mvp.model.entity.base.WBasePageResult;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.live.WxGetSceneDetailResult;
import com.ixbero.fupin.mvp.model.entity.live.WxLiveData;
import com.ixbero.fupin.mvp.model.entity.live.WxReportData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * sceneDetail and sceneDetailAlt have the same path, body and reply type, so they send identical
 * requests. reportList is the paged reply here. onlineCount, recordLogin and userDyRecord return a
 * raw WBaseResult, so any count or data in the reply is untyped. commentFilterKeyword and collect
 * share their paths with CommentApi.filterCommentKeyword, ContentApi.commentFilterKeyword and the
 * collect methods of both interfaces.
 */
public interface SceneApi {

    //直播列表
    @POST(ApiPaths.LIVE_LIST)
    @FormUrlEncoded
    Observable<WBaseResult<List<WxLiveData>>> liveList(
            @FieldMap Map<String, String> fieldMap
    );

    //获取场景详情
    @FormUrlEncoded
    @POST(ApiPaths.SCENE_DETAIL)
    Observable<WxGetSceneDetailResult> sceneDetail(@FieldMap Map<String, String> fieldMap);

    //获取场景详情 (同一接口的另一入口)
    @FormUrlEncoded
    @POST(ApiPaths.SCENE_DETAIL)
    Observable<WxGetSceneDetailResult> sceneDetailAlt(@FieldMap Map<String, String> fieldMap);

    //评论关键字过滤
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @FormUrlEncoded
    @POST(ApiPaths.COMMENT_FILTER_KEYWORD)
    Observable<WBaseResult> commentFilterKeyword(
            @FieldMap Map<String, String> fieldMap
    );

    //收藏
    @FormUrlEncoded
    @POST(ApiPaths.COLLECT)
    Observable<WBaseResult> collect(
            @FieldMap Map<String, String> params
    );

    //举报列表
    @FormUrlEncoded
    @POST(ApiPaths.REPORT_LIST)
    Observable<WBasePageResult<List<WxReportData>>> reportList(
            @FieldMap Map<String, String> fieldMap
    );

    //直播间在线人数
    @FormUrlEncoded
    @POST(ApiPaths.ONLINE_COUNT)
    Observable<WBaseResult> onlineCount(@FieldMap Map<String, String> fieldMap);

    //直播记录
    @FormUrlEncoded
    @POST(ApiPaths.RECORD_LOGIN)
    Observable<WBaseResult> recordLogin(
            @FieldMap Map<String, String> fieldMap
    );

    //用户直播记录
    @FormUrlEncoded
    @POST(ApiPaths.USER_DY_RECORD)
    Observable<WBaseResult> userDyRecord(
            @FieldMap Map<String, String> fieldMap
    );

}
