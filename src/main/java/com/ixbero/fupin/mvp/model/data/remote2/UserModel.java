/*
 * Handles phone verification and binding for the current user through UserApi. Each method builds
 * a parameter object from the injected Application, adds the phone, code or stored user id,
 * converts it with ParamUtils and returns the service's Observable. The methods keep no state
 * between calls, so the order they run in is left to callers.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.user.PhoneBindContract;
import com.ixbero.fupin.mvp.model.api.UserApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WBindPhoneData;
import com.ixbero.fupin.mvp.model.entity.user.WCheckPhoneData;
import com.ixbero.fupin.mvp.model.entity.user.param.WBindPhoneParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WChangePhoneParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WCheckPhoneParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WGetVerifyCodeParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@PerComponent
public class UserModel extends BaseModel implements PhoneBindContract.FirstPresenter {

    private Gson gson;
    private Application application;

    @Inject
    public UserModel(SdkConfig config, Gson gson, Application application) {
        super(config);
        this.gson = gson;
        this.application = application;

    }

    @Override
    public void onDestroy() {
        // After this, every request method here would build its parameters with a null
        // application.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<WBaseResult> sendCode(String phone) {
        WGetVerifyCodeParam codeParam = new WGetVerifyCodeParam(application);
        codeParam.setPhone(phone);
        // Only the phone number is set, and the rest of the request comes from the parameter
        // object's own defaults.
        return sdkConfig.obtainService(UserApi.class).sendAuthCode(ParamUtils.toStringMap(codeParam));
    }

    @Override
    public Observable<WBindPhoneData> bindPhone(String phone, String code) {
        WBindPhoneParam bindPhoneParam = new WBindPhoneParam(application);
        bindPhoneParam.setPhone(phone);
        // The verification code travels in the nonce field.
        bindPhoneParam.setNonce(code);
        // bindPhone is the only method here that sets the user id explicitly, reading it from
        // AppPrefs at call time.
        bindPhoneParam.setUserId(AppPrefs.getUserId(application));

        return sdkConfig.obtainService(UserApi.class).mergeBindPhone(ParamUtils.toStringMap(bindPhoneParam));
    }

    @Override
    public Observable<WCheckPhoneData> checkPhone(String phone) {
        WCheckPhoneParam checkPhoneParam = new WCheckPhoneParam(application, phone);
        // The response is a typed WCheckPhoneData rather than a WBaseResult.
        return sdkConfig.obtainService(UserApi.class).checkMergeBind(ParamUtils.toStringMap(checkPhoneParam));
    }

    @Override
    public Observable<WBaseResult> verifyCode(String phone, String verifyCode) {
        WChangePhoneParam changePhoneParam = new WChangePhoneParam(application, phone, verifyCode);
        // verifyCode posts the phone and the code together to the changePhone endpoint in one
        // request.
        return sdkConfig.obtainService(UserApi.class).changePhone(ParamUtils.toStringMap(changePhoneParam));
    }
}
