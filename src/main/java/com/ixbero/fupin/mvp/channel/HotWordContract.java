/*
 * Declares the Model and View2 pair for a hot-word screen. The Model resolves a channel by alias,
 * lists channels under a parent id and fetches hot words for a WxHotWordsParam. View2 shows a
 * single channel, a channel list or the hot-word list.
 */
package com.ixbero.fupin.mvp.channel;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.search.WxHotWordData;
import com.ixbero.fupin.mvp.model.entity.search.param.WxHotWordsParam;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxQChannelByAliasResult;

import io.reactivex.Observable;

import java.util.List;

public interface HotWordContract {
    interface Model extends IModel {
        Observable<WxQChannelByAliasResult> loadChannelByAlias(String alias);
        Observable<WBaseResult<List<WxChannelData>>> loadChannelsByColumn(String parentId);
        /**
         * Hot words come wrapped in WBaseResult, whereas showHotWords takes the bare list.
         */
        Observable<WBaseResult<List<WxHotWordData>>> loadHotWords(WxHotWordsParam param);
    }
    interface View2 extends IView {
        void showChannel(WxChannelData channel);
        void showChannelList(List<WxChannelData> channelList);
        void showHotWords(List<WxHotWordData> hotWords);
    }
}
