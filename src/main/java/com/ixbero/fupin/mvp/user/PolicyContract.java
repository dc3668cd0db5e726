/*
 * Declares the policy contract: the model has two parallel families, policy and first-line, each
 * with add, detail and list calls returning RxJava Observables, and the view has one callback for
 * each of the three result shapes.
 */
package com.ixbero.fupin.mvp.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WxFristLineDetailResult;
import com.ixbero.fupin.mvp.model.entity.user.WxPolicyFirstLineData;
import com.ixbero.fupin.mvp.model.entity.user.param.WxPolicyAddParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WxPolicyDetailParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WxPolicyListParam;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description contract of policy
 */
public interface PolicyContract {

    /**
     * The policy question and first-line message saves share one parameter type.
     */
    interface Model extends IModel {
        Observable<WBaseResult> addPolicy(WxPolicyAddParam param);

        /**
         * Detail and list calls in both families take the same WxPolicyDetailParam and
         * WxPolicyListParam and emit the same result types.
         */
        Observable<WxFristLineDetailResult> loadPolicyDetail(WxPolicyDetailParam param);

        Observable<WBaseResult<List<WxPolicyFirstLineData>>> loadPolicyList(WxPolicyListParam param);

        Observable<WBaseResult> addFirstLine(WxPolicyAddParam param);
        
        Observable<WxFristLineDetailResult> loadFirstLineDetail(WxPolicyDetailParam param);

        Observable<WBaseResult<List<WxPolicyFirstLineData>>> loadFirstLineList(WxPolicyListParam param);
    }

    interface View2 extends IView {
        /**
         * The view has no first-line callbacks, but these three take exactly the types the
         * first-line calls emit once unwrapped.
         */
        void onPolicyResult(WBaseResult baseResult);
        void showPolicyDetail(WxFristLineDetailResult resultData);
        void showPolicyList(List<WxPolicyFirstLineData> resultData);
    }
}
