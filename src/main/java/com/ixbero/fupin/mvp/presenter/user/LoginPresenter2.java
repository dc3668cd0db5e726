/*
 * Signs a user in, either by phone and password or with a third-party account, and then loads that
 * user's profile through the LoginModel. Both login paths end in fetchUserInfo with the user id
 * from the login response and a readable login-way label, so the profile request only starts after
 * a successful login. fetchUserInfo saves the user and the label to AppPrefs before calling
 * onUserLoaded on the view. Every request runs on the io scheduler with two retries and delivers
 * its result on the main thread.
 */
package com.ixbero.fupin.mvp.presenter.user;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.contract.user.LoginContract;
import com.ixbero.fupin.mvp.model.entity.user.WLoginData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.model.entity.user.param.WThridLoginParam;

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
public class LoginPresenter2 extends BasePresenter<LoginContract.LoginModel, LoginContract.LoginView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager appManager;

    @Inject
    public LoginPresenter2(LoginContract.LoginModel model, LoginContract.LoginView view, RxErrorHandler errorHandler, Application application, CoreManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * 用户名和密码登录
     */
    public void loginByPhone(String phone, String password) {

        Observable<WLoginData> observable = model.login(phone, password);

        // The subscriber does not act on the result itself but hands it to handleLogin, which
        // decides between the profile fetch and an error message.
        ErrorHandleSubscriber debouncingSubscriber = new ErrorHandleSubscriber<WLoginData>(errorHandler) {

            @Override
            public void onNext(WLoginData t) {
                handleLogin(t);
            }

            @Override
            public void onError(Throwable t) {
                // Any error left after the retries becomes a null message on the view, and
                // fetchUserInfo is never reached.
                rootView.showMessage(null);
            }

            public void handleLogin(WLoginData t) {
                if (t.isSuccess()) {
                    // The label is fixed for this path. The id from the login response selects
                    // whose profile is loaded, and a second request chain starts from inside this
                    // callback.
                    fetchUserInfo(t.getUserId(), "手机登录");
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
    public void fetchUserInfo(String userid, final String loginWay) {

        // Public, so it can also run on its own with a known user id; the loginWay text is stored
        // exactly as passed in.
        Observable<WUser> observable = model.fetchUser(userid);

        ErrorHandleSubscriber debouncingSubscriber = new ErrorHandleSubscriber<WUser>(errorHandler) {

            @Override
            public void onNext(WUser t) {
                handleUser(t);
            }

            @Override
            public void onError(Throwable t) {
                rootView.showMessage(null);
            }

            public void handleUser(WUser t) {
                if (t.isSuccess()) {
                    // The user and the login way are saved before the view callback, so anything
                    // the view reads from AppPrefs inside onUserLoaded already sees the new
                    // values.
                    AppPrefs.saveUser(application, t);
                    AppPrefs.saveLoginWay(application, loginWay);
                    rootView.onUserLoaded(t);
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
        // The parameter object receives the Application together with the third-party profile
        // fields.
        WThridLoginParam param = new WThridLoginParam(application, "", headimg, nickname, sex, openid, loginway);

        Observable<WLoginData> observable = model.thirdLogin(param);

        // Unlike loginByPhone, this subscriber does not override onError, so failures left after
        // the retries go to the ErrorHandleSubscriber's default handling.
        ErrorHandleSubscriber debouncingSubscriber = new ErrorHandleSubscriber<WLoginData>(errorHandler) {

            @Override
            public void onNext(WLoginData t) {
                handleLogin(t);
            }

            public void handleLogin(WLoginData t) {
                if (t.isSuccess()) {
                    // The raw channel code is first turned into a label, for example "wx" becomes
                    // 微信登录, and that label is what fetchUserInfo saves.
                    fetchUserInfo(t.getUserId(), getLoginTypeName(loginway));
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


    // 将第三方登录渠道标识转换为登录方式名称
    private String getLoginTypeName(String loginway) {

        // Codes other than qq, wx and wb fall to default and return this empty string; a null code
        // throws NullPointerException at the switch, as a switch on a null String does.
        String loginWay = "";
        switch (loginway) {
            case "qq":
                loginWay = "QQ登录";
                break;
            case "wx":
                loginWay = "微信登录";
                break;
            case "wb":
                loginWay = "微博登录";
                break;
            default:
                break;
        }
        return loginWay;
    }

}
