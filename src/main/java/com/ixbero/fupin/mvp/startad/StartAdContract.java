/*
 * Declares the start-ad contract: the model emits an ArrayList of WStartADData inside a
 * WBaseResult, but showStartAd takes no arguments, so the ads cannot reach the view through this
 * call.
 */
package com.ixbero.fupin.mvp.startad;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.config.WStartADData;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * @Description contract of start ad
 */
public interface StartAdContract {

    interface Model extends IModel {
        Observable<WBaseResult<ArrayList<WStartADData>>> loadStartAd();
    }

    interface View2 extends IView {
        void showStartAd();
    }
}
