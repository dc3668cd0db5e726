/*
 * Model for the picture detail screen. loadPictureDetail wraps the picture id and the Application
 * in a WxPictureDetailParam, flattens it to a string map with ParamUtils, requests it from the
 * ContentApi service and returns that Observable. saveReadLog writes through the shared
 * DatabaseHelper at call time instead of using the network.
 */
package com.ixbero.fupin.mvp.model.data.detail;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.newsdetail.PictureDetailContract;
import com.ixbero.fupin.mvp.model.api.ContentApi;
import com.ixbero.fupin.mvp.model.data.db.DatabaseHelper;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;
import com.ixbero.fupin.mvp.model.entity.core.WxPictureDetailResult;
import com.ixbero.fupin.mvp.model.entity.core.param.WxPictureDetailParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@PerComponent
public class PictureRepository extends BaseModel implements PictureDetailContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public PictureRepository(SdkConfig httpUtils, Gson gson, Application application) {
        super(httpUtils);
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
    public Observable<WxPictureDetailResult> loadPictureDetail(String pictureID) {

        // The parameter is built from the application field, which onDestroy clears, so this call
        // relies on onDestroy not having run yet.
        WxPictureDetailParam param = new WxPictureDetailParam(application, pictureID);
        Observable<WxPictureDetailResult> optionInfoResultCall = sdkConfig
                .obtainService(ContentApi.class)
                .pictureDetail(ParamUtils.toStringMap(param));
        return optionInfoResultCall;
    }

    @Override
    public Observable<Long> saveReadLog(WxReadNewslogData data) {
        // Its 0 or 1 result is ignored, and the Observable always emits 1.
        DatabaseHelper.getInstance(application).saveReadLog(data);
        return Observable.just(Long.valueOf(1));
    }
}
