/*
 * Pairs a model that fetches channels as RxJava Observables, by alias or by parent id, with a view
 * that receives the plain channel values.
 */
package com.ixbero.fupin.mvp.core;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxQChannelByAliasResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description contract of channel
 */
public interface ChannelContract {

    interface Model extends IModel {
        Observable<WxQChannelByAliasResult> loadChannelByAlias(String alias);
        Observable<WBaseResult<List<WxChannelData>>> loadChannelList(String parenrId);
    }

    interface View2 extends IView {
        void showChannelList(List<WxChannelData> channels);
        /**
         * Takes one WxChannelData, while loadChannelByAlias emits a whole WxQChannelByAliasResult,
         * so the caller unwraps it first.
         */
        void showChannel(WxChannelData channels);
    }
}
