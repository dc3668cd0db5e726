/*
 * Declares the Retrofit calls for two parallel groups, question and communication, each with a
 * list, a detail and a save call. All of them are form-encoded POSTs of the caller's map, returned
 * as RxJava Observables.
 */
package com.ixbero.fupin.mvp.model.api;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WxFristLineDetailResult;
import com.ixbero.fupin.mvp.model.entity.user.WxPolicyFirstLineData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Both groups share reply types: lists parse into WxPolicyFirstLineData, details into
 * WxFristLineDetailResult, and saves into a raw WBaseResult, so a change to either entity affects
 * both groups. Only the two save calls set an explicit UTF-8 form Content-Type header.
 */
public interface QuestionApi {

    //(1) question
    //问政列表
    @FormUrlEncoded
    @POST(ApiPaths.QUESTION_LIST)
    Observable<WBaseResult<List<WxPolicyFirstLineData>>> questionList(@FieldMap Map<String, String> fieldMap);

    //问政详情
    @FormUrlEncoded
    @POST(ApiPaths.QUESTION_CONTENT)
    Observable<WxFristLineDetailResult> questionContent(@FieldMap Map<String, String> fieldMap);

    //问政上传
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @FormUrlEncoded
    @POST(ApiPaths.QUESTION_SAVE)
    Observable<WBaseResult> questionSave(@FieldMap Map<String, String> fieldMap);

    //(2) communication
    //交流列表
    @FormUrlEncoded
    @POST(ApiPaths.COMMUNICATION_LIST)
    Observable<WBaseResult<List<WxPolicyFirstLineData>>> communicationList(@FieldMap Map<String, String> fieldMap);

    //交流详情
    @FormUrlEncoded
    @POST(ApiPaths.COMMUNICATION_CONTENT)
    Observable<WxFristLineDetailResult> communicationContent(@FieldMap Map<String, String> fieldMap);

    //交流上传
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @FormUrlEncoded
    @POST(ApiPaths.COMMUNICATION_SAVE)
    Observable<WBaseResult> communicationSave(@FieldMap Map<String, String> fieldMap);


}
