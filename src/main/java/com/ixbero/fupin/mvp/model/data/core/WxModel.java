/*
 * Mixes remote content calls with local storage of likes. loadNewsList, addLoveRecord and
 * loadPvRead go through ContentApi, while loadLoveList, saveLove and deleteLove use the
 * DatabaseHelper instance obtained from the held Application. The remote methods return the
 * service Observable untouched, but the local ones do their database work at once, on the calling
 * thread, and only wrap the finished result. onDestroy nulls the Application, so no method that
 * needs it may run afterwards.
 */
package com.ixbero.fupin.mvp.model.data.core;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.core.CoreContract;
import com.ixbero.fupin.mvp.model.api.ContentApi;
import com.ixbero.fupin.mvp.model.data.db.DatabaseHelper;
import com.ixbero.fupin.mvp.model.data.db.table.WxLoveData;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.WxHardFirstData;
import com.ixbero.fupin.mvp.model.entity.core.WxPvReadResult;
import com.ixbero.fupin.mvp.model.entity.core.param.WxAddLoveParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsListParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxPvReadParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@PerComponent
public class WxModel extends BaseModel implements CoreContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public WxModel(SdkConfig config, Gson gson, Application application) {
        super(config);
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
    public Observable<WBaseResult<List<WxHardFirstData>>> loadNewsList(WxNewsListParam param) {
        // Unlike loadPvRead, the caller builds the param here, so every field it carries is set by
        // the caller.
        return sdkConfig.obtainService(ContentApi.class).searchHardFirstList(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult> addLoveRecord(WxAddLoveParam param) {
        return sdkConfig.obtainService(ContentApi.class).praise(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<List<WxLoveData>> loadLoveList(String newId) {
        // The query runs when this method is called, not on subscribe, so choosing a scheduler on
        // the returned Observable does not move the work off the calling thread.
        List<WxLoveData> list = DatabaseHelper.getInstance(application).loadLoves(newId);
        // Wrapping the list in a one-element array makes fromArray emit the whole list as a single
        // item rather than one item per element.
        return Observable.fromArray(new List[]{list});
    }

    @Override
    public Observable<Long> saveLove(WxLoveData data) {
        // The insert has already happened before the returned Observable is subscribed; the id is
        // logged at info level and then emitted once.
        long id = DatabaseHelper.getInstance(application).saveLove(data);
        Timber.i("记录插入成功，id==" + id);
        return Observable.just(id);
    }

    @Override
    public Observable<Long> deleteLove(WxLoveData data) {
        // Also runs immediately; the returned Observable emits the long that deleteLove gave back,
        // exactly once.
        long newId = DatabaseHelper.getInstance(application).deleteLove(data);
        return Observable.just(newId);
    }

    @Override
    public Observable<WxPvReadResult> loadPvRead(String newsId) {
        // The news id and Application go into a WxPvReadParam, and the read count arrives as
        // WxPvReadResult rather than inside WBaseResult.
        WxPvReadParam param = new WxPvReadParam(application, newsId);
        return sdkConfig.obtainService(ContentApi.class).readCount(ParamUtils.toStringMap(param));
    }

}
