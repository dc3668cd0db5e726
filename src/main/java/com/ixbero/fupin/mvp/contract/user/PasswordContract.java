/*
 * Defines the MVP contract for password changes. The model resets the password, logs in with phone
 * and password and fetches a user by phone, each as an RxJava Observable. The view has a
 * completion callback with no arguments and another that takes a generic base result.
 */
package com.ixbero.fupin.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WLoginData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;

import io.reactivex.Observable;

public interface PasswordContract {

    /**
     * view
     */
    interface PasswordView extends IView {

        /**
         * Carries no data, so on its own it cannot tell the view which request finished or whether
         * it succeeded.
         */
        void onComplete();

        void onResult(WBaseResult result);
    }


    /**
     * model
     */
    interface PasswordModel extends IModel {

        /**
         * Sends the reset-password request with the new password.
         */
        Observable<WBaseResult> resetPassword(String newPassword);

        /**
         * Login entrance
         */
        Observable<WLoginData> loginWithPassword(String phone, String password);

        /**
         * Acquire {@link WUser} data object.
         */
        Observable<WUser> fetchUser(String phone);
    }
}
