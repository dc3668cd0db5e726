/*
 * Backs registration: requests a verification code for a phone, checks whether a phone is already
 * registered and submits the registration. Each is a UserApi call fed with a map from
 * ParamUtils.toStringMap. Only sendVerifyCode builds its own parameter object from the held
 * application. register and checkRegister take parameters the caller has already built and do not
 * read application.
 */
package com.ixbero.fupin.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.contract.user.RegisterContract;
import com.ixbero.fupin.mvp.model.api.UserApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WCheckRegisterResult;
import com.ixbero.fupin.mvp.model.entity.user.WRegisterData;
import com.ixbero.fupin.mvp.model.entity.user.param.WCheckRegisterParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WGetVerifyCodeParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WRegisterParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@PerComponent
public class RegisterModel extends BaseModel implements RegisterContract.RegisterModel {

    private Gson gson;
    private Application application;

    @Inject
    public RegisterModel(SdkConfig xinhuasdk, Gson gson, Application application) {
        super(xinhuasdk);
        this.gson = gson;
        this.application = application;
    }

    /**
     * After onDestroy the application is null, so sendVerifyCode would then build its parameters
     * without a context.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    /**
     * Asks for a code to be sent to the phone.
     */
    @Override
    public Observable<WBaseResult> sendVerifyCode(String phone) {
        WGetVerifyCodeParam param = new WGetVerifyCodeParam(application);
        // The phone is sent exactly as passed in, with no check for null or format.
        param.setPhone(phone);
        return sdkConfig.obtainService(UserApi.class)
                .sendAuthCode(ParamUtils.toStringMap(param));
    }

    /**
     * Whatever the caller put into param is sent to registerWithoutPass as is; no password is
     * added or hashed here.
     */
    @Override
    public Observable<WRegisterData> register(WRegisterParam param) {
        return sdkConfig.obtainService(UserApi.class)
                .registerWithoutPass(ParamUtils.toStringMap(param));
    }


    @Override
    public Observable<WCheckRegisterResult> checkRegister(WCheckRegisterParam param) {
        return sdkConfig.obtainService(UserApi.class)
                .isRegister(ParamUtils.toStringMap(param));
    }

}
