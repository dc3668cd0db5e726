/*
 * Declares the Model and View2 pair for a picture detail screen. The Model loads a
 * WxPictureDetailResult by news id and saves a read-log row, emitting a Long. View2 shows only the
 * picture detail.
 */
package com.ixbero.fupin.mvp.newsdetail;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;
import com.ixbero.fupin.mvp.model.entity.core.WxPictureDetailResult;

import io.reactivex.Observable;

public interface PictureDetailContract {
    interface Model extends IModel {
        Observable<WxPictureDetailResult> loadPictureDetail(String newsId);
        Observable<Long> saveReadLog(WxReadNewslogData log);
    }
    interface View2 extends IView {
        void showPictureDetail(WxPictureDetailResult result);
    }
}
