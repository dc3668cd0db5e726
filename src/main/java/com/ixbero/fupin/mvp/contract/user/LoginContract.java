package com.ixbero.fupin.mvp.contract.user;

import com.dravator.xinhuasdk.e.c_2;
import com.dravator.xinhuasdk.e.e;
import com.ixbero.fupin.mvp.model.entity.user.WLoginData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.model.entity.user.param.WThridLoginParam;

import io.reactivex.Observable;

/**
 * Login by phone and password, or through a third party login.
 */
public interface LoginContract {

    /**
     * view
     */
    interface LoginView extends e {

        void onUserLoaded(WUser user);
    }


    /**
     * model
     */
    interface LoginModel extends c_2 {

        /**
         * Login entrance
         */
        Observable<WLoginData> login(String phone, String password);

        /**
         * Acquire {@link WUser} data object.
         */
        Observable<WUser> fetchUser(String phone);

        /**
         * Takes a single parameter object, unlike the phone login.
         */
        Observable<WLoginData> thirdLogin(WThridLoginParam thridLoginParam);

    }
}
