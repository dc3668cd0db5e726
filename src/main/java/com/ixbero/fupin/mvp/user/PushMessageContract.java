/*
 * Declares the push-message contract: the model emits one int-indexed batch of WPushMessageData
 * wrapped in a WBaseResult as an RxJava Observable, and the view shows the bare list.
 */
package com.ixbero.fupin.mvp.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WPushMessageData;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description contract of push message
 */
public interface PushMessageContract {

    interface Model extends IModel {
        Observable<WBaseResult<List<WPushMessageData>>> loadPushMessages(int index);
    }

    interface View2 extends IView {
        void showPushMessages(List<WPushMessageData> messages);
    }
}
