/*
 * Covers the signed-in user's profile: it updates fields from a parameter the caller builds,
 * uploads an avatar file, performs third-party login and fetches a user's info. The map-based
 * calls pass their parameter through ParamUtils.toStringMap to the UserApi service from the
 * inherited sdkConfig. uploadAvatar instead assembles the multipart parts itself, from the stored
 * user id and the file extension. uploadAvatar and fetchUserInfo read application, so they must
 * run before onDestroy; updateUserInfo and thirdLogin use only what the caller passes.
 */
package com.ixbero.fupin.mvp.model.data.user;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.contract.user.UserInfoContract;
import com.ixbero.fupin.mvp.model.api.UserApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WLoginData;
import com.ixbero.fupin.mvp.model.entity.user.WUploadFileData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.model.entity.user.param.WGetUserInfoParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WThridLoginParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WUpdateUserInfoParam;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@PerComponent
public class UserModel extends BaseModel implements UserInfoContract.UserInfoModel {

    private Gson gson;
    private Application application;


    @Inject
    public UserModel(SdkConfig xinhuasdk, Gson gson, Application application) {
        super(xinhuasdk);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Runs the base cleanup first, then drops gson and application. After this, uploadAvatar and
     * fetchUserInfo would hand a null application to AppPrefs or to a parameter constructor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    /**
     * Unlike UserInfoModel.submitUploadInfo, this method fills in nothing itself; id, sex and
     * every other field come entirely from the caller's param.
     */
    @Override
    public Observable<WBaseResult> updateUserInfo(WUpdateUserInfoParam param) {
        return sdkConfig.obtainService(UserApi.class)
                .updateInfo(ParamUtils.toStringMap(param));
    }

    /**
     * Builds the same five-part upload as UserInfoModel.uploadFile, so the two methods must change
     * together if the form that UserApi.uploadFile expects changes.
     */
    @Override
    public Observable<WUploadFileData> uploadAvatar(String filePath) {
        String userId = AppPrefs.getUserId(application);
        // isEmpty covers both null and "", so a missing stored id is sent as an empty uid part.
        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }
        // the file extension doubles as the image subtype
        String[] split = filePath.split("\\.");
        // For "avatar.jpeg" the split is ["avatar", "jpeg"], which gives image/jpeg for the file
        // part and "jpeg" for fileExtNames. Only the text after the last dot counts, so "a.b.png"
        // gives "png".
        String fileType = split[split.length - 1];
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/" + fileType), file);
        MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody app = RequestBody.create(MediaType.parse("text/plain"), "UPLOAD_APP_ID_PLACEHOLDER");

        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), userId);
        // This method always sends the flag part as the text 1.
        RequestBody flag = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(1));
        RequestBody fileExtNames = RequestBody.create(MediaType.parse("text/plain"), fileType);
        return sdkConfig.obtainService(UserApi.class)
                .uploadFile(app, uid, flag, fileExtNames, image);
    }

    @Override
    public Observable<WLoginData> thirdLogin(WThridLoginParam param) {
        return sdkConfig.obtainService(UserApi.class)
                .thirdLogin(ParamUtils.toStringMap(param));
    }

    /**
     * The userId here is whatever the caller passes, not the stored id that uploadAvatar uses.
     */
    @Override
    public Observable<WUser> fetchUserInfo(String userId) {
        WGetUserInfoParam param = new WGetUserInfoParam(application);
        param.setUserId(userId);
        return sdkConfig.obtainService(UserApi.class)
                .getUserInfo(ParamUtils.toStringMap(param));
    }
}
