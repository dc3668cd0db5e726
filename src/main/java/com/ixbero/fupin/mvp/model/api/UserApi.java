/*
 * Declares the user-account endpoints as a Retrofit interface. Each method maps to one POST path.
 * Retrofit turns the caller's string map into form fields, or into multipart parts for the upload,
 * and decodes the reply into the declared entity. Every method returns an RxJava Observable, so
 * with Retrofit's RxJava call adapter nothing is sent until something subscribes, and each new
 * subscription sends the request again. Reply shapes differ: some calls decode straight into a
 * typed entity, others into the generic WBaseResult wrapper, with or without a payload type.
 */
package com.ixbero.fupin.mvp.model.api;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.live.WxCommentListResult;
import com.ixbero.fupin.mvp.model.entity.user.WBindPhoneData;
import com.ixbero.fupin.mvp.model.entity.user.WCheckPhoneData;
import com.ixbero.fupin.mvp.model.entity.user.WCheckRegisterResult;
import com.ixbero.fupin.mvp.model.entity.user.WFindPassData;
import com.ixbero.fupin.mvp.model.entity.user.WLoginData;
import com.ixbero.fupin.mvp.model.entity.user.WPushMessageData;
import com.ixbero.fupin.mvp.model.entity.user.WRegisterData;
import com.ixbero.fupin.mvp.model.entity.user.WUploadFileData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.model.entity.user.WVerifyCodeData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UserApi {
    @FormUrlEncoded
    @POST("api/user/doMLogin")
    Observable<WLoginData> login(@FieldMap Map<String, String> options);

    @Multipart
    @POST("api/user/uploadFile")
    Observable<WUploadFileData> uploadFile(@Part("siteId") RequestBody siteId, @Part("id") RequestBody id, @Part("type") RequestBody type
            , @Part("fileType") RequestBody fileType, @Part  MultipartBody.Part file);

    /**
     * This Content-Type header overrides the plain form content type Retrofit would otherwise
     * send, adding a utf-8 charset. The same header is repeated on several endpoints below.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("api/user/doMThirdLoginout")
    Observable<WLoginData> thirdLogin(@FieldMap Map<String, String> options);

    @POST("api/user/sendAuthCode")
    @FormUrlEncoded
    Observable<WBaseResult> sendAuthCode(@FieldMap Map<String, String> options);

    @POST("api/user/isRegister")
    @FormUrlEncoded
    Observable<WCheckRegisterResult> isRegister(@FieldMap Map<String, String> options);

    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("api/user/doMRegisWithoutPass")
    Observable<WRegisterData> registerWithoutPass(@FieldMap Map<String, String> options);

    /**
     * The user arrives inside a WBaseResult wrapper, whereas getUserInfo below decodes its reply
     * directly into WUser, so callers read the two replies differently.
     */
    @FormUrlEncoded
    @POST("api/user/spaceInfo")
    Observable<WBaseResult<WUser>> getSpaceInfo(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("api/user/getInfo")
    Observable<WUser> getUserInfo(@FieldMap Map<String, String> options);

    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("api/user/updateInfo")
    @FormUrlEncoded
    Observable<WBaseResult> updateInfo(@FieldMap Map<String, String> options);

    /**
     * This call, deleteCollect and getPushNewsList go under the mcontent path rather than the user
     * path.
     */
    @POST("api/mcontent/getCollectList")
    @FormUrlEncoded
    Observable<WBaseResult<List<WNewsAllTypeData>>> getCollectList(@FieldMap Map<String, String> options);

    @POST("api/mcontent/delCollect")
    @FormUrlEncoded
    Observable<WBaseResult> deleteCollect(@FieldMap Map<String, String> options);

    @POST("api/user/getCommentList")
    @FormUrlEncoded
    Observable<WxCommentListResult> getCommentList(@FieldMap Map<String, String> options);

    @POST("api/user/doMergeBindCheck")
    @FormUrlEncoded
    Observable<WCheckPhoneData> checkMergeBind(@FieldMap Map<String, String> options);

    @POST("api/user/doMergeBindPhone")
    @FormUrlEncoded
    Observable<WBindPhoneData> mergeBindPhone(@FieldMap Map<String, String> options);

    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("api/user/doChangePass")
    @FormUrlEncoded
    Observable<WBaseResult> changePass(@FieldMap Map<String, String> options);

    @POST("api/user/doVerifyPhone")
    @FormUrlEncoded
    Observable<WVerifyCodeData> verifyPhone(@FieldMap Map<String, String> options);

    @POST("api/user/doVerifyPhoneAndModPass")
    @FormUrlEncoded
    Observable<WFindPassData> verifyPhoneAndResetPass(@FieldMap Map<String, String> options);

    @POST("api/user/changePhone")
    @FormUrlEncoded
    Observable<WBaseResult> changePhone(@FieldMap Map<String, String> options);

    @POST("api/user/doResetPass")
    @FormUrlEncoded
    Observable<WBaseResult> resetPass(@FieldMap Map<String, String> options);

    /**
     * No payload type is declared, so the message list is not decoded into a typed entity by this
     * call.
     */
    @POST("api/user/getMsgList")
    @FormUrlEncoded
    Observable<WBaseResult> getMsgList(@FieldMap Map<String, String> options);

    @POST("api/user/doReadMsg")
    @FormUrlEncoded
    Observable<WBaseResult> readMsg(@FieldMap Map<String, String> options);

    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("api/user/doFeedback")
    @FormUrlEncoded
    Observable<WBaseResult> feedback(@FieldMap Map<String, String> options);

    @POST("api/user/doMLoginout")
    @FormUrlEncoded
    Observable<WBaseResult> logout(@FieldMap Map<String, String> options);
    @FormUrlEncoded
    @POST("api/mcontent/getPushNewsList")
    Observable<WBaseResult<List<WPushMessageData>>> getPushNewsList(@FieldMap Map<String, String> options);
}
