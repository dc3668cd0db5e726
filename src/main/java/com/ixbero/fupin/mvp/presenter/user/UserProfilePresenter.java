/*
 * Drives the profile screen: it saves edited profile fields, uploads an avatar file, and binds a
 * third-party account and then fetches that profile, all through UserInfoModel. Results go
 * straight to the UserInfoView. Unlike the other presenters in this package, none of these methods
 * write to AppPrefs, so the cached user is not updated here. Each request runs on the io scheduler
 * with two retries and is delivered on the main thread; a response whose isSuccess() is false is
 * shown as its message. None of the subscribers override onError.
 */
package com.ixbero.fupin.mvp.presenter.user;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.contract.user.UserInfoContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WLoginData;
import com.ixbero.fupin.mvp.model.entity.user.WUploadFileData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.model.entity.user.param.WThridLoginParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WUpdateUserInfoParam;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Scoped per component; model and rootView come from BasePresenter and are set in the injected
 * constructor.
 */
@PerComponent
public class UserProfilePresenter extends BasePresenter<UserInfoContract.UserInfoModel, UserInfoContract.UserInfoView> {

    private RxErrorHandler errorHandler;
    /**
     * Used only to build WThridLoginParam in loginByThirdParty.
     */
    private Application application;
    private CoreManager appManager;

    @Inject
    public UserProfilePresenter(UserInfoContract.UserInfoModel model, UserInfoContract.UserInfoView view, RxErrorHandler errorHandler, Application application, CoreManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are released only after the base teardown, so the presenter stops keeping
        // the injected objects reachable.
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(WUpdateUserInfoParam param) {

        Observable<WBaseResult> observable = model.updateUserInfo(param);

        // onError is not overridden here, so transport failures go to the ErrorHandleSubscriber
        // default handling instead of showMessage.
        ErrorHandleSubscriber debouncingSubscriber = new ErrorHandleSubscriber<WBaseResult>(errorHandler) {

            @Override
            public void onNext(WBaseResult t) {
                handleResult(t);
            }


            public void handleResult(WBaseResult t) {
                if (t.isSuccess()) {
                    // The head image from the submitted param is passed along with the result, so
                    // the view gets the avatar value that was just saved, not one read from the
                    // response.
                    rootView.onUpdateResult(t, param.getHeadimg());
                } else {
                    rootView.showMessage(t.getMessage());
                }
            }
        };

        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(debouncingSubscriber);
    }


    public void uploadHeadImg(String path) {
        // Calls uploadAvatar, a different model method from the uploadFile used by
        // AccountPresenter, and only reports the result to the view; the returned URL is not
        // written into any cached user here.
        Observable<WUploadFileData> observable = model.uploadAvatar(path);

        ErrorHandleSubscriber debouncingSubscriber = new ErrorHandleSubscriber<WUploadFileData>(errorHandler) {

            @Override
            public void onNext(WUploadFileData t) {
                handleUpload(t);
            }


            public void handleUpload(WUploadFileData t) {
                if (t.isSuccess()) {
                    rootView.onAvatarUploaded(t);
                } else {
                    rootView.showMessage(t.getMessage());
                }
            }
        };
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(debouncingSubscriber);
    }


    public void loginByThirdParty(final String openid, String nickname, String headimg, int sex, String loginway) {
        // The Application is passed into the parameter object together with the third-party
        // profile fields.
        final WThridLoginParam param = new WThridLoginParam(application, "", headimg, nickname, sex, openid, loginway);

        Observable<WLoginData> observable = model.thirdLogin(param);

        ErrorHandleSubscriber debouncingSubscriber = new ErrorHandleSubscriber<WLoginData>(errorHandler) {

            @Override
            public void onNext(WLoginData t) {
                handleLogin(t);
            }

            public void handleLogin(WLoginData t) {
                if (t.isSuccess()) {
                    // The raw channel code, such as "qq", is passed on as loginWay, not the
                    // readable label that LoginPresenter2 builds.
                    fetchUserInfo(t.getUserId(), loginway);
                } else {
                    rootView.showMessage(t.getMessage());
                }
            }
        };



        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(debouncingSubscriber);
    }

    /**
     * 获取用户信息
     */
    private void fetchUserInfo(String userid, final String loginWay) {

        // Private, so it only runs as the second step of loginByThirdParty, after a successful
        // login response.
        Observable<WUser> observable = model.fetchUserInfo(userid);

        ErrorHandleSubscriber debouncingSubscriber = new ErrorHandleSubscriber<WUser>(errorHandler) {

            @Override
            public void onNext(WUser t) {
                handleUser(t);
            }

            /**
             * 用户信息处理
             */
            public void handleUser(WUser wUser) {
                if (wUser.isSuccess()) {
                    // The login way goes to the view together with the user instead of being
                    // saved.
                    rootView.onUserInfoLoaded(wUser, loginWay);
                } else {
                    rootView.showMessage(wUser.getMessage());
                }
            }
        };

        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(debouncingSubscriber);
    }

}
