package com.ixbero.fupin.mvp.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;

/**
 * @Description contract without extra model or view methods
 */
public interface BaseContract {

    /**
     * Adds nothing to IModel, for screens that need no calls of their own.
     */
    interface Model extends IModel {
    }

    interface View2 extends IView {
    }
}
