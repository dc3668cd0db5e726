package com.ixbero.fupin.mvp.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description contract of read log
 */
public interface ReadLogContract {

    /**
     * Read logs come from a local table type, not a WBaseResult envelope.
     */
    interface Model extends IModel {
        /**
         * The sort order is passed as a string and the user id narrows the rows.
         */
        Observable<List<WxReadNewslogData>> loadReadLogs(String orderBy, String userId);
    }

    interface View2 extends IView {
        void showReadLogs(List<WxReadNewslogData> logs);
    }
}
