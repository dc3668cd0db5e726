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
         * The logs of the given user id on the device with the given imei.
         */
        Observable<List<WxReadNewslogData>> loadReadLogs(String userId, String imei);
    }

    interface View2 extends IView {
        void showReadLogs(List<WxReadNewslogData> logs);
    }
}
