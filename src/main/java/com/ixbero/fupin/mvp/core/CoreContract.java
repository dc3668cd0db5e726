/*
 * Declares the core content contract: the model returns RxJava Observables for saving, listing and
 * deleting WxLoveData records, reporting a love record, and loading news lists and page-view
 * counts, while the view receives the unwrapped lists and results.
 */
package com.ixbero.fupin.mvp.core;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.data.db.table.WxLoveData;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.WxHardFirstData;
import com.ixbero.fupin.mvp.model.entity.core.WxPvReadResult;
import com.ixbero.fupin.mvp.model.entity.core.param.WxAddLoveParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsListParam;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description contract of core
 */
public interface CoreContract {

    interface Model extends IModel {
        /**
         * Save and delete both emit a Long, unlike addLoveRecord, which emits a WBaseResult.
         */
        Observable<Long> saveLove(WxLoveData loveData);
        Observable<WBaseResult> addLoveRecord(WxAddLoveParam param);
        /**
         * Unlike the love-list load, this takes a param object and wraps its list in a WBaseResult
         * that must be unwrapped before showNewsList.
         */
        Observable<WBaseResult<List<WxHardFirstData>>> loadNewsList(WxNewsListParam param);
        Observable<List<WxLoveData>> loadLoveList(String keyword);
        Observable<Long> deleteLove(WxLoveData loveData);
        Observable<WxPvReadResult> loadPvRead(String contentId);
    }

    interface View2 extends IView {
        void onAddLoveResult(WBaseResult baseResult);
        void showPvRead(WxPvReadResult statisticData);
        void showNewsList(List<WxHardFirstData> hardFirstDataList);
        void showLoveList(List<WxLoveData> loveDataList);
    }
}
