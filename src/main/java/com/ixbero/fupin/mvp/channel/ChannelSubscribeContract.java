/*
 * Declares the Model and View2 pair for channel subscription and hot words. The Model sends a
 * WAddSubscibeShowParam and gets back a WxMySubscribeItemsResult, looks up one channel by alias,
 * lists channels under a parent id or for the current user, and fetches hot words, each as an
 * Observable. View2 has one display method per result type.
 */
package com.ixbero.fupin.mvp.channel;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.search.WxHotWordData;
import com.ixbero.fupin.mvp.model.entity.search.param.WxHotWordsParam;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxMySubscribeItemsResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxQChannelByAliasResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.param.WAddSubscibeShowParam;

import io.reactivex.Observable;

import java.util.List;

public interface ChannelSubscribeContract {
    interface Model extends IModel {
        Observable<WxMySubscribeItemsResult> addSubscribeShow(WAddSubscibeShowParam param);
        Observable<WxQChannelByAliasResult> loadChannelDetailByAlias(String alias);
        Observable<WBaseResult<List<WxChannelData>>> loadChannelsByColumn(String parentId);
        Observable<WBaseResult<List<WxHotWordData>>> loadHotWords(WxHotWordsParam param);
        /**
         * Takes no argument, unlike the user-id-keyed list loaders in the other channel contracts,
         * so no argument chooses whose channels come back.
         */
        Observable<WBaseResult<List<WxChannelData>>> loadMyChannels();
    }
    interface View2 extends IView {
        void showChannel(WxChannelData channel);
        /**
         * Receives the whole WxMySubscribeItemsResult rather than a list, the same type
         * addSubscribeShow emits.
         */
        void showMySubscribeItems(WxMySubscribeItemsResult mySubscribeItems);
        void showChannelList(List<WxChannelData> channelList);
        void showHotWords(List<WxHotWordData> hotWords);
    }
}
