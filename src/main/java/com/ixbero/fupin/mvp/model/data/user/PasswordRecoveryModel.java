/*
 * Sends the requests of the password-recovery flow: asking for a verification code for a phone,
 * resetting the password with that code, and checking whether a phone is registered. Each method
 * fills a parameter object, turns it into a map with ParamUtils.toStringMap and returns the
 * Observable from the matching UserApi call. sendVerifyCode and findPassword construct their
 * parameters from application, so they depend on onDestroy not having run yet.
 */
package com.ixbero.fupin.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.contract.user.FindPassContract;
import com.ixbero.fupin.mvp.model.api.UserApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WCheckRegisterResult;
import com.ixbero.fupin.mvp.model.entity.user.WFindPassData;
import com.ixbero.fupin.mvp.model.entity.user.param.WCheckRegisterParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WFindPassParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WGetVerifyCodeParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@PerComponent
public class PasswordRecoveryModel extends BaseModel implements FindPassContract.FindPassModel {


    private Gson gson;
    private Application application;

    @Inject
    public PasswordRecoveryModel(SdkConfig xinhuasdk, Gson gson, Application application) {
        super(xinhuasdk);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Drops the gson and application references after the base cleanup. A call to sendVerifyCode
     * or findPassword made afterwards would pass a null application to its parameter constructor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<WBaseResult> sendVerifyCode(String phone) {
        WGetVerifyCodeParam param = new WGetVerifyCodeParam(application);
        // The phone goes into the request as given, with no format or emptiness check here.
        param.setPhone(phone);
        return sdkConfig.obtainService(UserApi.class)
                .sendAuthCode(ParamUtils.toStringMap(param));
    }

    /**
     * Phone, code and new password are passed to the parameter object unchanged; no hashing
     * happens here, unlike login.
     */
    @Override
    public Observable<WFindPassData> findPassword(String mobile, String smsVerifyCode, String password) {
        WFindPassParam param = new WFindPassParam(application, mobile, smsVerifyCode, password);
        return sdkConfig.obtainService(UserApi.class)
                .verifyPhoneAndResetPass(ParamUtils.toStringMap(param));
    }

    /**
     * Unlike the other two methods, this one sends the caller's parameter object as is and never
     * reads application.
     */
    @Override
    public Observable<WCheckRegisterResult> checkRegister(WCheckRegisterParam param) {
        return sdkConfig.obtainService(UserApi.class)
                .isRegister(ParamUtils.toStringMap(param));
    }


}
