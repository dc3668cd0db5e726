package com.ixbero.fupin.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WCheckRegisterResult;
import com.ixbero.fupin.mvp.model.entity.user.WFindPassData;
import com.ixbero.fupin.mvp.model.entity.user.param.WCheckRegisterParam;

import io.reactivex.Observable;

/**
 * Recovers a password by phone: check registration, send a code, then reset with that code.
 */
public interface FindPassContract {

    /**
     * view
     */
    interface FindPassView extends IView {

        /**
         * Display result for acquiring verify code.
         */
        void onVerifyCodeResult(WBaseResult result);

        /**
         * Display result for finding password.
         */
        void onFindPassResult(WFindPassData result);

        /**
         * Whether the phone is registered.
         */
        void onRegisterChecked(boolean isRegistered);
    }


    /**
     * model
     */
    interface FindPassModel extends IModel {

        /**
         * Check if a user is already registered.
         */
        Observable<WCheckRegisterResult> checkRegister(WCheckRegisterParam param);

        /**
         * Send verification code to {@code phone}
         */
        Observable<WBaseResult> sendVerifyCode(String phone);

        /**
         * Find password.
         */
        Observable<WFindPassData> findPassword(String phone, String password, String verifyCode);
    }
}
