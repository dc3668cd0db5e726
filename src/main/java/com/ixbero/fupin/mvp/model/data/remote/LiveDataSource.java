/*
 * Serves the live-video model contract. Most methods build a request parameter object from the
 * Application plus caller arguments, flatten it with ParamUtils into a string map, and post it
 * through the SceneApi service taken from the inherited sdkConfig. Methods that receive a
 * ready-made parameter object send it unchanged. saveReadLog writes to the local database instead.
 * The parameter constructors and the database helper read the Application, which onDestroy clears.
 */
package com.ixbero.fupin.mvp.model.data.remote;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.contract.LiveContract;
import com.ixbero.fupin.mvp.model.api.SceneApi;
import com.ixbero.fupin.mvp.model.data.db.DatabaseHelper;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.live.WxGetSceneDetailResult;
import com.ixbero.fupin.mvp.model.entity.live.WxGetSubjectSceneResult;
import com.ixbero.fupin.mvp.model.entity.live.WxLiveData;
import com.ixbero.fupin.mvp.model.entity.live.param.WxAddCommentParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxAddStoreParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxLiveAppointParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxLiveDetailParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxLiveMutiplyVideoParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxLiveOnlineLog;
import com.ixbero.fupin.mvp.model.entity.live.param.WxOnlineViewersParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@PerComponent
public class LiveDataSource extends BaseModel implements LiveContract.LiveModel {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public LiveDataSource(SdkConfig retryCount, com.google.gson.Gson gson, Application application) {
        super(retryCount);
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
    public Observable<WBaseResult<List<WxLiveData>>> fetchLiveList(String classify) {
        WxLiveMutiplyVideoParam param = new WxLiveMutiplyVideoParam(this.application, classify);
        return sdkConfig.obtainService(SceneApi.class).liveList(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult> fetchLiveState(String result, int smallVideo, String appid, boolean commentList) {
        // The constructor gets appid before result, the reverse of this method's parameter order.
        // The int smallVideo is applied afterwards as the type field.
        WxAddCommentParam param = new WxAddCommentParam(this.application, appid, result, commentList);
        param.setType(smallVideo);
        return sdkConfig.obtainService(SceneApi.class).commentFilterKeyword(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WxGetSceneDetailResult> fetchSceneDetail(String result, String userId, String appid) {
        // Caller arguments land in differently named fields: result becomes appid, userId stays
        // userId, and appid becomes contentId.
        WxLiveDetailParam param = new WxLiveDetailParam(application);
        param.setAppid(result);
        param.setUserId(userId);
        param.setContentId(appid);
        return sdkConfig.obtainService(SceneApi.class).sceneDetail(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult> sendLiveData(String result, String station, String appid) {
        WxAddStoreParam param = new WxAddStoreParam(this.application, result);
        return sdkConfig.obtainService(SceneApi.class).collect(ParamUtils.toStringMap(param));
    }

    // Not supported by this data source.
    @Override
    public Observable<WxGetSubjectSceneResult> fetchSubjectScene(String classify) {
        // Callers get null rather than an Observable, so subscribing without a null check throws
        // NullPointerException.
        return null;
    }

    @Override
    public Observable<WBaseResult> reportOnlineLog(WxLiveOnlineLog param) {
        // The caller builds this parameter, and it is flattened and posted as is.
        return sdkConfig.obtainService(SceneApi.class).recordLogin(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult> appointLive(WxLiveAppointParam param) {
        // Posts to the same userDyRecord endpoint as ReportDataSource.appointLive.
        return sdkConfig.obtainService(SceneApi.class).userDyRecord(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult> reportOnlineViewers(WxOnlineViewersParam param) {
        return sdkConfig.obtainService(SceneApi.class).onlineCount(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<Long> saveReadLog(WxReadNewslogData data) {
        // The database write runs on the calling thread at call time, before anyone subscribes. It
        // therefore happens even if the returned Observable is never subscribed.
        DatabaseHelper.getInstance(application).saveReadLog(data);
        // The emitted value is the constant 1, not a value taken from the write. A subscriber gets
        // that one item and then completion.
        return Observable.just(1l);
    }
}
