/*
 * Declares the search contract: the model emits hot words wrapped in a WBaseResult as an RxJava
 * Observable, and the view takes the bare List<WxHotWordData>, so the wrapper is removed before
 * showHotWords.
 */
package com.ixbero.fupin.mvp.search;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.search.WxHotWordData;
import com.ixbero.fupin.mvp.model.entity.search.param.WxHotWordsParam;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description contract of search
 */
public interface SearchContract {

    interface Model extends IModel {
        Observable<WBaseResult<List<WxHotWordData>>> loadHotWords(WxHotWordsParam param);
    }

    interface View2 extends IView {
        void showHotWords(List<WxHotWordData> hotWords);
    }
}
