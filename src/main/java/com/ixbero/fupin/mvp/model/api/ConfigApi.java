/*
 * Declares the two startup calls, the version-update check and the start-page ad list. Each is a
 * form-encoded POST of the caller's map, returned as an RxJava Observable.
 */
package com.ixbero.fupin.mvp.model.api;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.config.WCheckUpdateResult;
import com.ixbero.fupin.mvp.model.entity.config.WStartADData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * startupAdList declares the concrete ArrayList in its reply type, so callers get that class
 * without a cast.
 */
public interface ConfigApi {

    //获取版本信息
    @FormUrlEncoded
    @POST(ApiPaths.VERSION_UPDATE)
    Observable<WCheckUpdateResult> versionUpdate(
            @FieldMap Map<String, String> fieldMap
    );

    //获取启动页广告
    @FormUrlEncoded
    @POST(ApiPaths.STARTUP_AD_LIST)
    Observable<WBaseResult<ArrayList<WStartADData>>> startupAdList(
            @FieldMap Map<String, String> fieldMap
    );
}
