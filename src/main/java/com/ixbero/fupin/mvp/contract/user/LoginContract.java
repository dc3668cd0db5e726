/*
 * Defines the MVP login contract. The model logs in either by phone and password or by a
 * third-party parameter, and can fetch a user by phone, each as an RxJava Observable. The view
 * only receives the loaded user.
 */
package com.ixbero.fupin.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.user.WLoginData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.model.entity.user.param.WThridLoginParam;

import io.reactivex.Observable;

public interface LoginContract {

    /**
     * view
     */
    interface LoginView extends IView {

        void onUserLoaded(WUser user);
    }


    /**
     * model
     */
    interface LoginModel extends IModel {

        /**
         * Login entrance
         */
        Observable<WLoginData> login(String phone, String password);

        /**
         * Acquire {@link WUser} data object.
         */
        Observable<WUser> fetchUser(String phone);

        /**
         * Emits the same login-data type as the phone-and-password login.
         */
        Observable<WLoginData> thirdLogin(WThridLoginParam thridLoginParam);

    }
}
