/*
 * Defines the MVP contract for registration. The model checks whether a phone is registered, sends
 * a verification code and submits a registration, each as an RxJava Observable. The view has one
 * callback for each of these three model calls.
 */
package com.ixbero.fupin.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WCheckRegisterResult;
import com.ixbero.fupin.mvp.model.entity.user.WRegisterData;
import com.ixbero.fupin.mvp.model.entity.user.param.WCheckRegisterParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WRegisterParam;

import io.reactivex.Observable;

public interface RegisterContract {

    /**
     * view
     */
    interface RegisterView extends IView {

        /**
         * Display result for acquiring verify code.
         */
        void onVerifyCodeResult(WBaseResult result);

        void onRegisterResult(WRegisterData data);

        /**
         * This takes a plain boolean while checkRegister emits a full result object, so the flag
         * has to be read out of that result first.
         */
        void onRegisterChecked(boolean isRegistered);
    }


    /**
     * model
     */
    interface RegisterModel extends IModel {

        /**
         * Check if a user is already registered.
         */
        Observable<WCheckRegisterResult> checkRegister(WCheckRegisterParam param);

        /**
         * Emits registration data, the same type that onRegisterResult accepts.
         */
        Observable<WRegisterData> register(WRegisterParam param);

        /**
         * Send verification code to {@code phone}
         */
        Observable<WBaseResult> sendVerifyCode(String phone);
    }
}
