/*
 * Builds the parameters for password login, user lookup and third-party login, and passes each one
 * as the map from ParamUtils.toStringMap to the UserApi service taken from the inherited
 * sdkConfig. login and fetchUser need the held application to construct their parameter objects,
 * and login also reads the stored IMEI through it. thirdLogin sends a parameter object the caller
 * has already built. The return value of each method is the Observable of its UserApi call, passed
 * on unchanged.
 */
package com.ixbero.fupin.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.dravator.xinhuasdk.utils.HashUtils;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.contract.user.LoginContract;
import com.ixbero.fupin.mvp.model.api.UserApi;
import com.ixbero.fupin.mvp.model.entity.user.WLoginData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.model.entity.user.param.WGetUserInfoParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WLoginParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WThridLoginParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@PerComponent
public class LoginModel extends BaseModel implements LoginContract.LoginModel {


    private Gson gson;
    private Application application;

    @Inject
    public LoginModel(SdkConfig xinhuasdk, Gson gson, Application application) {
        super(xinhuasdk);
        this.gson = gson;
        this.application = application;
    }

    /**
     * After onDestroy the application is null, so later requests would build parameters without a
     * context.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<WLoginData> login(String username, String password) {
        WLoginParam param = new WLoginParam(application);
        // The appid field carries the IMEI read from AppPrefs, not a fixed app constant.
        String imei = AppPrefs.getImei(application);
        param.setAppid(imei);
        param.setPhone(username);
        // This method sends the password only in hashed form, twice: once hashed on its own, and
        // once, as saltPass, hashed with the fixed prefix placed in front of it.
        param.setPassword(HashUtils.hash(password));
        param.setSaltPass(HashUtils.hash("LOGIN_SALT_PLACEHOLDER" + password));
        return sdkConfig.obtainService(UserApi.class)
                .login(ParamUtils.toStringMap(param))
                ;
    }

    @Override
    public Observable<WUser> fetchUser(String userId) {
        WGetUserInfoParam param = new WGetUserInfoParam(application);
        param.setUserId(userId);
        return sdkConfig.obtainService(UserApi.class)
                .getUserInfo(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WLoginData> thirdLogin(WThridLoginParam param) {
        return sdkConfig.obtainService(UserApi.class)
                .thirdLogin(ParamUtils.toStringMap(param))
                ;
    }
}
