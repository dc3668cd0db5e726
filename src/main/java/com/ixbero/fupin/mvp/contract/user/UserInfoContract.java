/*
 * Defines the MVP contract for the user profile. The model fetches user info by a third-party id,
 * performs a third-party login, uploads an avatar file and updates user info, each as an RxJava
 * Observable. The view receives the loaded user, the avatar upload data and the update results.
 */
package com.ixbero.fupin.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WLoginData;
import com.ixbero.fupin.mvp.model.entity.user.WUploadFileData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.model.entity.user.param.WThridLoginParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WUpdateUserInfoParam;

import io.reactivex.Observable;

public interface UserInfoContract {

    /**
     * view
     */
    interface UserInfoView extends IView {

        /**
         * This takes an avatar path as well as the user, and fetchUserInfo does not supply that
         * path.
         */
        void onUserInfoLoaded(WUser user, String customAvatarPath);

        void onAvatarUploaded(WUploadFileData result);

        /**
         * A type name string is passed alongside the base result.
         */
        void onUpdateResult(WBaseResult result, String typeName);

    }


    /**
     * model
     */
    interface UserInfoModel extends IModel {

        Observable<WUser> fetchUserInfo(String thirdPartyId);

        Observable<WLoginData> thirdLogin(WThridLoginParam thridLoginParam);

        Observable<WUploadFileData> uploadAvatar(String file);

        Observable<WBaseResult> updateUserInfo(WUpdateUserInfoParam param);
    }
}
