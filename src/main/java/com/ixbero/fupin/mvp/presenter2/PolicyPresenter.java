/*
 * Loads policy and first-line lists and details, and submits new entries. Each method chooses
 * between two model calls with a boolean flag, then runs the same pipeline: the model call on the
 * io scheduler, up to two retries one second apart, delivery on the main thread, and an
 * ErrorHandleSubscriber for the result. List loads answer through showPolicyList, putting an empty
 * list in place of a null or failed result, and hide loading at the end. Detail loads and
 * submissions pass the raw result to the view without a success check and show a net_error toast
 * when the stream fails.
 */
package com.ixbero.fupin.mvp.presenter2;

import android.app.Application;
import android.content.Context;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.user.PolicyContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WxFristLineDetailResult;
import com.ixbero.fupin.mvp.model.entity.user.WxPolicyFirstLineData;
import com.ixbero.fupin.mvp.model.entity.user.param.WxPolicyAddParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WxPolicyDetailParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WxPolicyListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 政策
 */
@PerComponent
public class PolicyPresenter extends BasePresenter<PolicyContract.Model, PolicyContract.View2> {

    /**
     * Given to every subscriber built below and nulled in onDestroy, so requests are expected to
     * start only while the presenter is alive.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager appManager;

    /**
     * Dagger calls this through PolicyPresenterFactory; model and view are kept by the base class
     * as model and rootView.
     */
    @Inject
    public PolicyPresenter(PolicyContract.Model model, PolicyContract.View2 rootView,
                           RxErrorHandler errorHandler, Application application,
                           CoreManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * Base teardown first, then the injected references are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        application = null;
    }

    /**
     * 加载政策列表
     *
     * @param loadPolicy true | 政策列表;false|政策（一线）列表
     */
    public void loadPolicyList(Context context, int page, String userId, boolean loadPolicy) {
        // The request carries the page and the caller-supplied userId; both branches send this
        // same object.
        WxPolicyListParam param = new WxPolicyListParam(context, page);
        param.setUserId(userId);
        // true requests the policy list and false the first-line list; both answers arrive through
        // showPolicyList.
        if (loadPolicy) {
            model.loadPolicyList(param)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> rootView.hideLoading())
                    .compose(RxUtils.bindLifecycle(rootView))
                    .subscribe(new ErrorHandleSubscriber<WBaseResult<List<WxPolicyFirstLineData>>>(errorHandler) {
                        @Override
                        public void onNext(WBaseResult<List<WxPolicyFirstLineData>> result) {
                            handleResult(result);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A stream error after the three attempts reaches the view as
                            // showMessage(null), and showPolicyList is not called in that case.
                            rootView.showMessage(null);
                        }

                        public void handleResult(WBaseResult<List<WxPolicyFirstLineData>> result) {
                            // A null or unsuccessful result becomes a new empty ArrayList, so the
                            // view still gets a list call; on success getData is passed as is.
                            if (result == null || !result.isSuccess()) {
                                rootView.showPolicyList(new ArrayList<>());
                            } else {
                                rootView.showPolicyList(result.getData());
                            }
                        }
                    });
        } else {
            model.loadFirstLineList(param)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> rootView.hideLoading())
                    .compose(RxUtils.bindLifecycle(rootView))
                    .subscribe(new ErrorHandleSubscriber<WBaseResult<List<WxPolicyFirstLineData>>>(errorHandler) {
                        @Override
                        public void onNext(WBaseResult<List<WxPolicyFirstLineData>> result) {
                            handleResult(result);
                        }

                        @Override
                        public void onError(Throwable t) {
                            rootView.showMessage(null);
                        }

                        public void handleResult(WBaseResult<List<WxPolicyFirstLineData>> result) {
                            if (result == null || !result.isSuccess()) {
                                rootView.showPolicyList(new ArrayList<>());
                            } else {
                                rootView.showPolicyList(result.getData());
                            }
                        }
                    });
        }


    }

    /**
     * 政策（一线）详情
     *
     * @param policyDetail true | 政策详情;false|政策（一线）详情
     */
    public void loadPolicyDetail(Context context, String id, boolean policyDetail) {

        // The same id-based request serves both detail kinds.
        WxPolicyDetailParam param = new WxPolicyDetailParam(context, id);
        // true reads a policy detail and false a first-line detail; both arrive as
        // WxFristLineDetailResult and go to showPolicyDetail.
        if (policyDetail) {
            // Unlike the list loads, doFinally does nothing here, so the view is not told to hide
            // loading when a detail request ends.
            model.loadPolicyDetail(param)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .compose(RxUtils.bindLifecycle(rootView))
                    .subscribe(new ErrorHandleSubscriber<WxFristLineDetailResult>(errorHandler) {
                        @Override
                        public void onNext(WxFristLineDetailResult result) {
                            handleResult(result);
                        }

                        @Override
                        public void onError(Throwable t) {
                            ToastUtils.show(R.string.net_error);
                        }

                        public void handleResult(WxFristLineDetailResult result) {
                            // The result goes to the view whatever its state; any check is left to
                            // showPolicyDetail.
                            rootView.showPolicyDetail(result);
                        }
                    });
        } else {
            model.loadFirstLineDetail(param)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .compose(RxUtils.bindLifecycle(rootView))
                    .subscribe(new ErrorHandleSubscriber<WxFristLineDetailResult>(errorHandler) {
                        @Override
                        public void onNext(WxFristLineDetailResult result) {
                            handleResult(result);
                        }

                        @Override
                        public void onError(Throwable t) {
                            ToastUtils.show(R.string.net_error);
                        }

                        public void handleResult(WxFristLineDetailResult result) {
                            rootView.showPolicyDetail(result);
                        }
                    });
        }

    }

    /**
     * 新增政策问答或一线消息
     *
     * @param title   标题
     * @param content 内容
     * @param address 地址
     * @param tel     联系方式
     * @param isPolicy true | 政策问答; false | 一线消息
     */
    public void addPolicy(Context context, String title, String content, String address, String tel, boolean isPolicy) {
        // The user id comes from AppPrefs rather than a parameter, while loadPolicyList sends
        // whatever id its caller passes.
        WxPolicyAddParam param = new WxPolicyAddParam(context);
        param.setTitle(title);
        param.setUserId(AppPrefs.getUserId(context));
        param.setContent(content);
        param.setAddress(address);
        param.setTel(tel);
        // A policy question and a first-line message send the same fields.
        if (isPolicy) {
            // Retries apply here too, so a submission whose stream fails can be sent up to three
            // times.
            model.addPolicy(param)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .compose(RxUtils.bindLifecycle(rootView))
                    .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                        @Override
                        public void onNext(WBaseResult result) {
                            handleResult(result);
                        }

                        @Override
                        public void onError(Throwable t) {
                            ToastUtils.show(R.string.net_error);
                        }

                        public void handleResult(WBaseResult result) {
                            // Success and server failure both go to onPolicyResult, so the view
                            // must inspect the result itself.
                            rootView.onPolicyResult(result);
                        }
                    });
        } else {
            model.addFirstLine(param)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .compose(RxUtils.bindLifecycle(rootView))
                    .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                        @Override
                        public void onNext(WBaseResult result) {
                            handleResult(result);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A stream failure shows the net_error toast, and onPolicyResult is
                            // not called.
                            ToastUtils.show(R.string.net_error);
                        }

                        public void handleResult(WBaseResult result) {
                            rootView.onPolicyResult(result);
                        }
                    });
        }

    }


}
