/*
 * Declares a paired Model and View2 contract for channel lookup. The Model offers an alias query
 * and a child-channel list query as RxJava Observables, and View2 accepts the bare list of
 * WxChannelData for display.
 */
package com.ixbero.fupin.mvp.channel;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxQChannelByAliasResult;

import io.reactivex.Observable;

import java.util.List;

public interface ChannelByAliasContract {
    interface Model extends IModel {
        Observable<WxQChannelByAliasResult> loadChannelByAlias(String alias);
        /**
         * The list arrives wrapped in WBaseResult, while showChannelList takes the bare List, so
         * the wrapper has to be opened before handing it over.
         */
        Observable<WBaseResult<List<WxChannelData>>> loadChannelList(String parentId);
    }
    interface View2 extends IView {
        void showChannelList(List<WxChannelData> channelList);
    }
}
