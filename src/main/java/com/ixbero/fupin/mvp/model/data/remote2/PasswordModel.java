/*
 * Sends a password change request for the stored user through UserApi.changePass. submitForm
 * hashes both the old and new passwords with HashUtils. It also adds a second hash of a fixed
 * prefix joined to the old password and reads the user id from AppPrefs. The result is flattened
 * into a string map.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.dravator.xinhuasdk.utils.HashUtils;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.user.ResultContract;
import com.ixbero.fupin.mvp.model.api.UserApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.param.WModifyPwdParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@PerComponent
public class PasswordModel extends BaseModel implements ResultContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public PasswordModel(SdkConfig config, Gson gson, Application application) {
        super(config);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // After this runs, submitForm would build its parameters with a null application.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<WBaseResult> submitForm(String oldPwd, String newPwd) {
        WModifyPwdParam modifyPwdParam = new WModifyPwdParam(application);
        modifyPwdParam.setNewPass(HashUtils.hash(newPwd));
        modifyPwdParam.setOldPass(HashUtils.hash(oldPwd));
        // The user id is read from AppPrefs at call time, not stored in this model.
        modifyPwdParam.setUserId(AppPrefs.getUserId(application));
        // This hashes the fixed prefix followed by the old password, so the value changes whenever
        // the old password does.
        modifyPwdParam.setSaltPass(HashUtils.hash("SALT_PLACEHOLDER"+oldPwd));
        return sdkConfig.obtainService(UserApi.class).changePass(ParamUtils.toStringMap(modifyPwdParam));
    }
}
