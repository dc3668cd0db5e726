/*
 * Declares the phone-binding contract: one model-side interface emits RxJava Observables for
 * sending and verifying codes, checking a phone and binding it, and the view has one callback for
 * each of those calls.
 */
package com.ixbero.fupin.mvp.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WBindPhoneData;
import com.ixbero.fupin.mvp.model.entity.user.WCheckPhoneData;

import io.reactivex.Observable;

/**
 * @Description contract of PhoneBind
 */
public interface PhoneBindContract {

    /**
     * Extends IModel, so despite its name it fills the model role here.
     */
    interface FirstPresenter extends IModel {
        Observable<WBaseResult> sendCode(String phone);

        Observable<WBindPhoneData> bindPhone(String phone, String code);

        Observable<WCheckPhoneData> checkPhone(String phone);

        Observable<WBaseResult> verifyCode(String phone, String code);
    }

    interface View2 extends IView {
        void onSendCodeResult(WBaseResult data);

        void onBindPhone(WBindPhoneData data);

        void onCheckPhone(WCheckPhoneData data);

        void onVerifyCodeResult(WBaseResult data);
    }
}
