/*
 * Declares the Model and View2 pair for a user's subscriptions. The Model loads subscribed items
 * for a user id and unsubscribes a channel id. View2 shows two channel lists, the subscribed ones
 * and another set, and gets load start and end callbacks.
 */
package com.ixbero.fupin.mvp.channel;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxMySubscribeItemsResult;

import io.reactivex.Observable;

import java.util.List;

public interface MySubscribeContract {
    interface Model extends IModel {
        Observable<WxMySubscribeItemsResult> loadMySubscribeItems(String userId);
        /**
         * Uses raw WBaseResult with no type argument, so any payload reaches callers untyped.
         */
        Observable<WBaseResult> unsubscribeChannel(String channelId);
    }
    interface View2 extends IView {
        void showSubscribeChannels(List<WxChannelData> channelList, List<WxChannelData> otherList);
        void onLoadStart();
        void onLoadEnd();
    }
}
