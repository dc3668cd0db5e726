/*
 * Declares the Retrofit calls for channel lists, channel detail, and the user's subscription set
 * and order. Each method sends a form-encoded POST, built from the caller's field map, to a path
 * from ApiPaths, and it returns the parsed reply as an RxJava Observable for the caller to
 * subscribe to.
 */
package com.ixbero.fupin.mvp.model.api;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxMySubscribeItemsResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxQChannelByAliasResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Four methods (allChannels, subChannels, channelList, showSubscribeWx) share the reply type
 * WBaseResult<List<WxChannelData>>, so a change to WxChannelData affects them together.
 * channelDetail and addSubscribeShow parse dedicated result classes. addSubscribe and
 * saveSubscribe use the raw WBaseResult, which leaves any payload untyped. The interface fixes no
 * field names, so the keys in each map must match what the endpoint reads.
 */
public interface ChannelApi {


    //获取所有栏目列表
    @FormUrlEncoded
    @POST(ApiPaths.ALL_CHANNELS)
    Observable<WBaseResult<List<WxChannelData>>> allChannels(
            @FieldMap Map<String, String> fieldMap
    );

    //根据栏目查找子栏目列表
    @FormUrlEncoded
    @POST(ApiPaths.SUB_CHANNEL_LIST)
    Observable<WBaseResult<List<WxChannelData>>> subChannels(
            @FieldMap Map<String, String> fieldMap
    );

    //获取栏目列表
    @FormUrlEncoded
    @POST(ApiPaths.CHANNEL_LIST)
    Observable<WBaseResult<List<WxChannelData>>> channelList(
            @FieldMap Map<String, String> fieldMap
    );

    //根据栏目CODE 查找栏目详情
    @FormUrlEncoded
    @POST(ApiPaths.CHANNEL_DETAIL_BY_CODE)
    Observable<WxQChannelByAliasResult> channelDetail(
            @FieldMap Map<String, String> fieldMap
    );

    //订阅标签
    @FormUrlEncoded
    @POST(ApiPaths.ADD_SUBSCRIBE)
    Observable<WBaseResult> addSubscribe(
            @FieldMap Map<String, String> fieldMap
    );

    //获取订阅的栏目及订阅号列表
    @FormUrlEncoded
    @POST(ApiPaths.SUBSCRIBE_SHOW_WX)
    Observable<WBaseResult<List<WxChannelData>>> showSubscribeWx(
            @FieldMap Map<String, String> fieldMap
    );

    //订阅栏目或订阅号
    @FormUrlEncoded
    @POST(ApiPaths.ADD_SUBSCRIBE_SHOW)
    Observable<WxMySubscribeItemsResult> addSubscribeShow(
            @FieldMap Map<String, String> fieldMap
    );

    //保存自定义栏目及订阅号排序
    @FormUrlEncoded
    @POST(ApiPaths.SAVE_SUBSCRIBE)
    Observable<WBaseResult> saveSubscribe(
            @FieldMap Map<String, String> fieldMap
    );
}
