/*
 * Defines the MVP contract for live broadcasts between a view and a model. The model exposes each
 * operation as an RxJava Observable: fetching lists and scene data, booking a live, reporting
 * online logs and viewer counts, sending live data, querying live state and saving a read log. The
 * view has result callbacks, five of which take a raw base result with no typed payload.
 */
package com.ixbero.fupin.mvp.contract;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.live.WxGetSceneDetailResult;
import com.ixbero.fupin.mvp.model.entity.live.WxGetSubjectSceneResult;
import com.ixbero.fupin.mvp.model.entity.live.WxLiveData;
import com.ixbero.fupin.mvp.model.entity.live.param.WxLiveAppointParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxLiveOnlineLog;
import com.ixbero.fupin.mvp.model.entity.live.param.WxOnlineViewersParam;

import io.reactivex.Observable;

import java.util.List;

public interface LiveContract {

    /**
     * view
     */
    interface LiveView extends IView {

        void showLiveList(WBaseResult<List<WxLiveData>> resultList);

        void showSceneDetail(WxGetSceneDetailResult detail);

        void showSubjectScene(WxGetSubjectSceneResult appInfo);

        /**
         * This raw base result, like the four callbacks after it, gives the view no typed payload.
         */
        void onAppointResult(WBaseResult response);

        void onOnlineLogResult(WBaseResult response);

        void onViewersResult(WBaseResult response);

        void onReadLogResult(WBaseResult response);

        void onSendResult(WBaseResult response);
    }


    /**
     * model
     */
    interface LiveModel extends IModel {

        /**
         * Emits exactly the wrapped type that showLiveList takes as its parameter.
         */
        Observable<WBaseResult<List<WxLiveData>>> fetchLiveList(String appId);

        Observable<WBaseResult> appointLive(WxLiveAppointParam param);

        Observable<WxGetSubjectSceneResult> fetchSubjectScene(String sceneId);

        Observable<WxGetSceneDetailResult> fetchSceneDetail(String id, String title, String appId);

        Observable<WBaseResult> reportOnlineLog(WxLiveOnlineLog param);

        Observable<WBaseResult> reportOnlineViewers(WxOnlineViewersParam param);

        /**
         * Unlike the other model methods, this one takes a database-table row and emits a Long
         * rather than a server result, yet onReadLogResult takes a base result.
         */
        Observable<Long> saveReadLog(WxReadNewslogData log);

        Observable<WBaseResult> sendLiveData(String appId, String sceneId, String data);

        /**
         * No view callback is named for live state.
         */
        Observable<WBaseResult> fetchLiveState(String appId, int pid, String appName, boolean projectVisible);

    }


}
