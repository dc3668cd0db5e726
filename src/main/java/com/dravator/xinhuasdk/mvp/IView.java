package com.dravator.xinhuasdk.mvp;

import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * What every presenter can ask of its view. The contract views extend it; activities and fragments
 * implement it (and must be Rx LifecycleProviders, see RxUtils.bindLifecycle).
 * <p>
 * hideLoading, showMessage and launchActivity have no default: every view implements them, so a
 * view that names them differently does not compile. showLoading and killMyself default to doing
 * nothing, for views that show no loading state or never close themselves.
 */
public interface IView {

    /**
     * 显示加载
     */
    default void showLoading() {
    }

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 显示信息
     */
    void showMessage(@NonNull String message);

    /**
     * 跳转Activity
     */
    void launchActivity(@NonNull Intent intent);

    /**
     * 杀死自己
     */
    default void killMyself() {
    }
}
