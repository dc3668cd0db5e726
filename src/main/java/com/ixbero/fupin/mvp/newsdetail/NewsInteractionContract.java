/*
 * Declares the Model and View2 pair for news interactions. The Model loads news detail and
 * relative news, adds and removes a WxLoveData record, and saves a read log. View2 shows only the
 * detail and relative-news results.
 */
package com.ixbero.fupin.mvp.newsdetail;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.data.db.table.WxLoveData;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsDetailParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsRelativeParam;

import io.reactivex.Observable;

import java.util.List;

public interface NewsInteractionContract {
    interface Model extends IModel {
        Observable<WxNewsDetailResult> loadNewsDetail(WxNewsDetailParam param);
        Observable<WBaseResult<List<WNewsAllTypeData>>> loadRelativeNews(WxNewsRelativeParam param);
        /**
         * addLove, removeLove and saveReadLog take database table rows and emit a Long, and none
         * of them has a View2 callback.
         */
        Observable<Long> addLove(WxLoveData love);
        Observable<Long> removeLove(WxLoveData love);
        Observable<Long> saveReadLog(WxReadNewslogData log);
    }
    interface View2 extends IView {
        void showRelativeNews(List<WNewsAllTypeData> newsList);
        void showNewsDetail(WxNewsDetailResult result);
    }
}
