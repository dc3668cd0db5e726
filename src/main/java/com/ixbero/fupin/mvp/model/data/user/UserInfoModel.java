/*
 * Updates the current user's profile and uploads an image file for it. submitUploadInfo sends a
 * map built from WUpdateUserInfoParam and takes the user id from AppPrefs. uploadFile builds a
 * multipart request itself: the file goes in a part whose media type comes from the path's
 * extension, followed by four plain-text parts for app, uid, flag and extension. Both methods read
 * the stored user id through application, so they depend on onDestroy not having run yet.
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
import com.ixbero.fupin.mvp.contract.user.UploadContract;
import com.ixbero.fupin.mvp.model.api.UserApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WUploadFileData;
import com.ixbero.fupin.mvp.model.entity.user.param.WUpdateUserInfoParam;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@PerComponent
public class UserInfoModel extends BaseModel implements UploadContract.UploadModel {

    private Gson gson;
    private Application application;


    @Inject
    public UserInfoModel(SdkConfig xinhuasdk, Gson gson, Application application) {
        super(xinhuasdk);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<WBaseResult> submitUploadInfo(String headimg, String txjm) {
        WUpdateUserInfoParam param = new WUpdateUserInfoParam(application);
        param.setHeadimg(headimg);
        param.setUsername(txjm);
        // The id comes from AppPrefs rather than from the caller, so this method can only update
        // the stored user; it also always sets sex to 0.
        param.setId(AppPrefs.getUserId(application));
        param.setSex(0);
        return sdkConfig.obtainService(UserApi.class)
                .updateInfo(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WUploadFileData> uploadFile(String filePath) {
        String userId = AppPrefs.getUserId(application);
        // TextUtils.isEmpty is true for both null and "", so a missing stored id becomes an empty
        // uid part instead of a null string passed to RequestBody.create.
        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }
        // the file extension doubles as the image subtype
        String[] split = filePath.split("\\.");
        // For "/sdcard/pic/head.png" the split gives ["/sdcard/pic/head", "png"], so fileType is
        // "png" and the part is typed image/png. A path with no dot yields the whole path as
        // fileType.
        String fileType = split[split.length - 1];
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/" + fileType), file);
        // The form field is named "file" and carries only the file's own name, not the full path.
        MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody app = RequestBody.create(MediaType.parse("text/plain"), "UPLOAD_APP_ID_PLACEHOLDER");

        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), userId);
        // This method always sends the flag part as the text 1.
        RequestBody flag = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(1));
        // The extension is sent again in its own field, with the same value that typed the file
        // part.
        RequestBody fileExtNames = RequestBody.create(MediaType.parse("text/plain"), fileType);
        return sdkConfig.obtainService(UserApi.class)
                .uploadFile(app, uid, flag, fileExtNames, image);
    }
}
