/*
 * Defines the MVP contract for reports. The model fetches a paged list of report records and books
 * a live using the same parameter type as the live contract. The view shows the report list and
 * the booking result.
 */
package com.ixbero.fupin.mvp.contract;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBasePageResult;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.live.WxReportData;
import com.ixbero.fupin.mvp.model.entity.live.param.WxLiveAppointParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxReportListParam;

import io.reactivex.Observable;

import java.util.List;

public interface ReportContract {


    /**
     * view
     */
    interface ReportView extends IView {

        void showReports(List<WxReportData> list);

        void onAppointResult(WBaseResult response);
    }


    /**
     * model
     */
    interface ReportModel extends IModel {


        /**
         * This emits a paged result while showReports takes a bare list, so the list has to be
         * taken out of the page wrapper before display.
         */
        Observable<WBasePageResult<List<WxReportData>>> fetchReportList(WxReportListParam param);

        Observable<WBaseResult> appointLive(WxLiveAppointParam param);
    }
}
