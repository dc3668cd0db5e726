/*
 * Sets the protected mPresenter field of an HBaseActivity from the same package, with the
 * presenter type tied to the activity's type parameter.
 */
package com.dravator.xinhuasdk.base.activity;

import com.dravator.xinhuasdk.mvp.BasePresenter;

/**
 * What Dagger's members injectors call to hand an activity its presenter.
 */
public final class BaseActivityInjector {

    private BaseActivityInjector() {
    }

    public static <P extends BasePresenter> void injectPresenter(HBaseActivity<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
