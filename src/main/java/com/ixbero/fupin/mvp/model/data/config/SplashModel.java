/*
 * Fetches the startup advertisement list for the splash screen. loadStartAd builds a WStartADParam
 * from the held Application, turns it into a string map with ParamUtils.toStringMap, and returns
 * the Observable from the ConfigApi service that sdkConfig supplies. Dependencies arrive through
 * the injected constructor, and onDestroy clears them, so loadStartAd can only run before
 * onDestroy.
 */
package com.ixbero.fupin.mvp.model.data.config;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.startad.StartAdContract;
import com.ixbero.fupin.mvp.model.api.ConfigApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.config.WStartADData;
import com.ixbero.fupin.mvp.model.entity.config.param.WStartADParam;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

@PerComponent
public class SplashModel extends BaseModel implements StartAdContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public SplashModel(SdkConfig config, Gson gson, Application application) {
        super(config);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once these are cleared, a later loadStartAd would pass a null Application into
        // WStartADParam.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<WBaseResult<ArrayList<WStartADData>>> loadStartAd() {
        WStartADParam param = new WStartADParam(application);
        // The Observable is returned without being subscribed, so the request only starts when the
        // caller subscribes.
        return sdkConfig.obtainService(ConfigApi.class).startupAdList(ParamUtils.toStringMap(param));
    }

}
