/*
 * Serves the password screen: it resets the password, logs in with a password and fetches a user's
 * info. Each step builds a parameter object, flattens it with ParamUtils.toStringMap and returns
 * the Observable of the matching UserApi call. All three methods construct their parameters from
 * application, so they must run before onDestroy clears it. The login path repeats
 * LoginModel.login step for step, so a change to how login credentials are prepared has to be made
 * in both classes.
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
import com.ixbero.fupin.mvp.contract.user.PasswordContract;
import com.ixbero.fupin.mvp.model.api.UserApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WLoginData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.model.entity.user.param.WGetUserInfoParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WLoginParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WResetPassParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@PerComponent
public class ResetPassModel extends BaseModel implements PasswordContract.PasswordModel {


    private Gson gson;
    private Application application;

    @Inject
    public ResetPassModel(SdkConfig xinhuasdk, Gson gson, Application application) {
        super(xinhuasdk);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Clears the held references after the base cleanup. Every request method here reads
     * application, so none of them should be called after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Sends a reset-password request with the new password, hashed as the login sends it.
     */
    @Override
    public Observable<WBaseResult> resetPassword(String newPassword) {
        WResetPassParam param = new WResetPassParam(application, HashUtils.hash(newPassword));
        return sdkConfig.obtainService(UserApi.class)
                .resetPass(ParamUtils.toStringMap(param))
                ;
    }


    @Override
    public Observable<WLoginData> loginWithPassword(String username, String password) {
        WLoginParam param = new WLoginParam(application);
        String imei = AppPrefs.getImei(application);
        // These are the same fields that LoginModel.login fills: the stored IMEI as appid, the
        // phone, the hashed password, and the hash of the prefixed password as saltPass.
        param.setAppid(imei);
        param.setPhone(username);
        param.setPassword(HashUtils.hash(password));
        param.setSaltPass(HashUtils.hash("LOGIN_SALT_PLACEHOLDER" + password));
        return sdkConfig.obtainService(UserApi.class)
                .login(ParamUtils.toStringMap(param))
                ;
    }

    @Override
    public Observable<WUser> fetchUser(String userId) {
        // The userId goes straight into the parameter object; no null or empty check is made here.
        WGetUserInfoParam param = new WGetUserInfoParam(application);
        param.setUserId(userId);
        return sdkConfig.obtainService(UserApi.class)
                .getUserInfo(ParamUtils.toStringMap(param));
    }

}
