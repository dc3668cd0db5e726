/*
 * Remote model for the signed-in user's account, covering sign-out, profile update and avatar
 * upload, all through UserApi on the shared SDK config. Sign-out and the upload read stored ids
 * from AppPrefs through the held Application, so they rely on it until onDestroy clears it.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.user.UserInfoContract;
import com.ixbero.fupin.mvp.model.api.UserApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WUploadFileData;
import com.ixbero.fupin.mvp.model.entity.user.param.WLogoutParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WUpdateUserInfoParam;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@PerComponent
public class UserDataSource extends BaseModel implements UserInfoContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public UserDataSource(SdkConfig client, Gson gson, Application application) {
        super(client);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }


    @Override
    public Observable<WBaseResult> signOut() {
        // Both ids are read from AppPrefs at call time, so the request carries whatever is stored
        // when signOut runs, not when the model was built.
        WLogoutParam param = new WLogoutParam(application);
        param.setUserId(AppPrefs.getUserId(application));
        param.setAppid(AppPrefs.getImei(application));
        return sdkConfig.obtainService(UserApi.class).logout(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult> updateUserInfo(WUpdateUserInfoParam param) {
        return sdkConfig.obtainService(UserApi.class).updateInfo(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WUploadFileData> uploadAvatar(String avatarPath) {
        String userAccount = AppPrefs.getUserId(application);
        String userId = userAccount;
        // TextUtils.isEmpty is true for null as well as "", so a missing id is always sent as an
        // empty string rather than null.
        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }

        // The image type is taken from the file extension
        String[] split = avatarPath.split("\\.");
        // The type is whatever follows the last dot anywhere in the path: "/sdcard/a.png" splits
        // into ["/sdcard/a", "png"], giving imgType "png" and media type image/png.
        String imgType = split[split.length - 1];
        File file = new File(avatarPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/" + imgType), file);
        // The file travels as the multipart part named "file" under its own file name; the four
        // plain-text parts below are passed to uploadFile ahead of it in a fixed order.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody mKey = RequestBody.create(MediaType.parse("text/plain"), "YOUR_UPLOAD_KEY");
        RequestBody mAppid = RequestBody.create(MediaType.parse("text/plain"), userId);
        RequestBody mFlag = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(1));
        RequestBody mImgtype = RequestBody.create(MediaType.parse("text/plain"), imgType);
        return sdkConfig.obtainService(UserApi.class).uploadFile(mKey, mAppid, mFlag, mImgtype, filePart);
    }
}
