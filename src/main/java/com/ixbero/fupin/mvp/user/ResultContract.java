/*
 * Declares a form-submission contract: the model takes a form as a JSON string plus a form id and
 * emits a WBaseResult, the same type onResult receives.
 */
package com.ixbero.fupin.mvp.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

import io.reactivex.Observable;

/**
 * @Description contract of result
 */
public interface ResultContract {

    interface Model extends IModel {
        Observable<WBaseResult> submitForm(String formJson, String formId);
    }

    interface View2 extends IView {
        void onResult(WBaseResult result);
    }
}
