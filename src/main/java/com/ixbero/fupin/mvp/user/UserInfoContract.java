/*
 * Declares the user-info contract: the model updates profile fields, uploads an avatar from an
 * image path and signs out, each as an RxJava Observable, and the view has a callback for each.
 */
package com.ixbero.fupin.mvp.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WUploadFileData;
import com.ixbero.fupin.mvp.model.entity.user.param.WUpdateUserInfoParam;

import io.reactivex.Observable;

/**
 * @Description contract of user info
 */
public interface UserInfoContract {

    interface Model extends IModel {
        Observable<WBaseResult> updateUserInfo(WUpdateUserInfoParam user);

        Observable<WUploadFileData> uploadAvatar(String imagePath);

        Observable<WBaseResult> signOut();
    }

    interface View2 extends IView {
        void onUpdateResult(WBaseResult data);

        void onUploadAvatar(WUploadFileData data);

        void onSignOutResult(WBaseResult result);

        /**
         * Has no matching model call in this contract, unlike the other three callbacks.
         */
        void onBindResult(WBaseResult result);
    }
}
