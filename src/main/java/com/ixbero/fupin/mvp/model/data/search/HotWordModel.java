/*
 * Fetches search hot words by passing a caller-built WxHotWordsParam, flattened by ParamUtils, to
 * ContentApi.hotWordList and returning its Observable unchanged. The injected gson and application
 * fields are kept only until onDestroy clears them. loadHotWords reads neither of them and depends
 * only on sdkConfig.
 */
package com.ixbero.fupin.mvp.model.data.search;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.search.SearchContract;
import com.ixbero.fupin.mvp.model.api.ContentApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.search.WxHotWordData;
import com.ixbero.fupin.mvp.model.entity.search.param.WxHotWordsParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@PerComponent
public class HotWordModel extends BaseModel implements SearchContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public HotWordModel(SdkConfig config, Gson gson, Application application) {
        super(config);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base class is cleaned up before the injected references are released.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
    @Override
    public Observable<WBaseResult<List<WxHotWordData>>> loadHotWords(WxHotWordsParam hotWordsParam) {
        // The caller's parameter object is sent as it is, so paging and filtering are set entirely
        // by the caller.
        return sdkConfig.obtainService(ContentApi.class).hotWordList(ParamUtils.toStringMap(hotWordsParam));
    }
}
