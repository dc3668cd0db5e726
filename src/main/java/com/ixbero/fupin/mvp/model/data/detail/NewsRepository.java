/*
 * Model for news interaction. Detail and related-content requests go to the ContentApi service as
 * Observables, with parameter objects flattened to string maps by ParamUtils. Read logs and
 * favourites are written to the local database through the shared DatabaseHelper. The local
 * methods do their database work at once, on the caller's thread, and then return an Observable
 * that just emits 1. The Application reference is what obtains the helper, and onDestroy clears
 * it.
 */
package com.ixbero.fupin.mvp.model.data.detail;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.newsdetail.NewsInteractionContract;
import com.ixbero.fupin.mvp.model.api.ContentApi;
import com.ixbero.fupin.mvp.model.data.db.DatabaseHelper;
import com.ixbero.fupin.mvp.model.data.db.table.WxLoveData;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsDetailParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsRelativeParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@PerComponent
public class NewsRepository extends BaseModel implements NewsInteractionContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public NewsRepository(SdkConfig httpUtils, Gson gson, Application application) {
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
    public Observable<WxNewsDetailResult> loadNewsDetail(WxNewsDetailParam params) {
        Observable<WxNewsDetailResult> optionInfoResultCall = sdkConfig
                .obtainService(ContentApi.class)
                .articleDetail(ParamUtils.toStringMap(params));
        return optionInfoResultCall;
    }

    @Override
    public Observable<WBaseResult<List<WNewsAllTypeData>>> loadRelativeNews(WxNewsRelativeParam params) {
        Observable<WBaseResult<List<WNewsAllTypeData>>> optionInfoResultCall = sdkConfig
                .obtainService(ContentApi.class)
                .relatedContents(ParamUtils.toStringMap(params));
        return optionInfoResultCall;
    }

    @Override
    public Observable<Long> saveReadLog(WxReadNewslogData data) {
        // saveReadLog's result is dropped, so 1 is emitted even when the entry was skipped as null
        // or as a duplicate.
        DatabaseHelper.getInstance(application).saveReadLog(data);
        return Observable.just(Long.valueOf(1));
    }

    @Override
    public Observable<Long> addLove(WxLoveData data){
        // Through saveLove, an entity that already has a key is updated rather than added a second
        // time.
        DatabaseHelper.getInstance(application).saveLove(data);
        return Observable.just(Long.valueOf(1));
    }



    @Override
    public Observable<Long> removeLove(WxLoveData data) {
        // Every stored favourite with the same content id is deleted, and 1 is emitted even if
        // none existed.
        DatabaseHelper.getInstance(application).deleteLove(data);
        return Observable.just(Long.valueOf(1));
    }
}
