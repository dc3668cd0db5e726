/*
 * Declares the Model and View2 pair for channel options. The Model fetches one channel by alias
 * and subscribed and recommended lists keyed by a user id, each as an Observable. View2 receives
 * either a single WxChannelData or lists of them.
 */
package com.ixbero.fupin.mvp.channel;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxQChannelByAliasResult;

import io.reactivex.Observable;

import java.util.List;

public interface ChannelOptionContract {
    interface Model extends IModel {
        Observable<WxQChannelByAliasResult> loadChannelByAlias(String alias);
        Observable<WBaseResult<List<WxChannelData>>> loadSubscribedChannels(String userId);
        Observable<WBaseResult<List<WxChannelData>>> loadRecommendChannels(String userId);
    }
    interface View2 extends IView {
        void showChannel(WxChannelData channel);
        void showChannelList(List<WxChannelData> channelList);
        /**
         * Takes the same parameter type as showChannelList, so which of the two a caller picks is
         * not checked by the compiler.
         */
        void showChannelOptions(List<WxChannelData> channelList);
    }
}
