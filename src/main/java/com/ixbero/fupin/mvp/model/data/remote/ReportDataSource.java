/*
 * Backs ReportContract's model. Each method flattens a caller-built parameter object into a string
 * map with ParamUtils and posts it through the SceneApi service obtained from the inherited
 * sdkConfig. The Observable is returned unsubscribed, so the request only starts when the caller
 * subscribes.
 */
package com.ixbero.fupin.mvp.model.data.remote;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.contract.ReportContract;
import com.ixbero.fupin.mvp.model.api.SceneApi;
import com.ixbero.fupin.mvp.model.entity.base.WBasePageResult;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.live.WxReportData;
import com.ixbero.fupin.mvp.model.entity.live.param.WxLiveAppointParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxReportListParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@PerComponent
public class ReportDataSource extends BaseModel implements ReportContract.ReportModel {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public ReportDataSource(SdkConfig retryCount, com.google.gson.Gson gson, Application application) {
        super(retryCount);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the Gson and Application references are released.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<WBasePageResult<List<WxReportData>>> fetchReportList(WxReportListParam param) {
        // The reply is decoded as a paged result whose payload is a list of WxReportData.
        return sdkConfig.obtainService(SceneApi.class).reportList(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult> appointLive(WxLiveAppointParam param) {
        // Shares the userDyRecord endpoint with LiveDataSource.appointLive, so the same parameter
        // produces the same request from either class.
        return sdkConfig.obtainService(SceneApi.class).userDyRecord(ParamUtils.toStringMap(param));
    }


}
