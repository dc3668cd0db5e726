/*
 * Declares the Model and View2 pair for the news detail screen. Every Model request takes a param
 * object and returns an Observable. The requests cover detail and atlas detail, ask-bar, hot,
 * relative and listed news, banners, PV add and read, store add and delete, and comment add and
 * list. Two list loaders emit WBasePageResult, and the rest emit WBaseResult or a dedicated result
 * type. View2 pairs with nearly all of them: loadPvRead has no display method, while
 * showBaseResult takes any raw WBaseResult.
 */
package com.ixbero.fupin.mvp.newsdetail;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBasePageResult;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WxAtlasDetailResult;
import com.ixbero.fupin.mvp.model.entity.core.WxCycleBannerData;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsAskBarParam;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;
import com.ixbero.fupin.mvp.model.entity.core.WxPvReadResult;
import com.ixbero.fupin.mvp.model.entity.core.param.WxCycleBannerParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxHotNewsParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsDetailParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsListParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsRelativeParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxPvAddParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxPvReadParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxStoreAddParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxStoreDeleteParam;
import com.ixbero.fupin.mvp.model.entity.live.WxCommentListResult;
import com.ixbero.fupin.mvp.model.entity.live.param.WxAddCommentParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxGetCommentListParam;

import io.reactivex.Observable;

import java.util.List;

public interface NewsDetailContract {
    interface Model extends IModel {
        /**
         * WxNewsAskBarParam is imported from the core entity package rather than from core.param
         * with the other parameter types.
         */
        Observable<WBasePageResult<List<WNewsAllTypeData>>> loadAskBarNews(WxNewsAskBarParam param);
        Observable<WBaseResult<List<WxCycleBannerData>>> loadCycleBanners(WxCycleBannerParam param);
        Observable<WBaseResult<List<WNewsAllTypeData>>> loadHotNews(WxHotNewsParam param);
        Observable<WxNewsDetailResult> loadNewsDetail(WxNewsDetailParam param);
        Observable<WBaseResult<List<WNewsAllTypeData>>> loadNewsList(WxNewsListParam param);
        Observable<WBaseResult<List<WNewsAllTypeData>>> loadRelativeNews(WxNewsRelativeParam param);
        Observable<WBaseResult> addPvRecord(WxPvAddParam param);
        Observable<WxPvReadResult> loadPvRead(WxPvReadParam param);
        Observable<WBaseResult> addToStore(WxStoreAddParam param);
        /**
         * Store add and delete each have their own View2 callback, so their outcomes can be told
         * apart even though both emit raw WBaseResult.
         */
        Observable<WBaseResult> deleteFromStore(WxStoreDeleteParam param);
        Observable<WBaseResult> addComment(WxAddCommentParam param);
        Observable<WxCommentListResult> loadCommentList(WxGetCommentListParam param);
        /**
         * Shares WxNewsDetailParam with loadNewsDetail but emits a WxAtlasDetailResult, so the
         * same request parameters serve both detail kinds.
         */
        Observable<WxAtlasDetailResult> loadAtlasDetail(WxNewsDetailParam param);
        /**
         * loadNewsFeed and loadNewsList take the same WxNewsListParam and emit the same type, so
         * only the method called separates them. Their View2 counterparts are showNewsFeed and
         * showNewsList.
         */
        Observable<WBaseResult<List<WNewsAllTypeData>>> loadNewsFeed(WxNewsListParam param);
        Observable<WBasePageResult<List<WNewsAllTypeData>>> loadPagedNewsList(WxNewsListParam param);
    }
    interface View2 extends IView {
        void showCycleBanners(List<WxCycleBannerData> cycleBannerList);
        /**
         * Overlaps with the operation-specific result callbacks below, since all of them accept a
         * raw WBaseResult.
         */
        void showBaseResult(WBaseResult baseResult);
        void showAtlasDetail(WxAtlasDetailResult detailResult);
        void showCommentList(WxCommentListResult commentListResult);
        void showNewsDetail(WxNewsDetailResult detailResult);
        void showAskBarNews(List<WNewsAllTypeData> newsList);
        void showPvAddResult(WBaseResult result);
        void showHotNews(List<WNewsAllTypeData> newsList);
        void showStoreAddResult(WBaseResult result);
        void showRelativeNews(List<WNewsAllTypeData> newsList);
        void showStoreDeleteResult(WBaseResult result);
        void showNewsList(List<WNewsAllTypeData> newsList);
        void showCommentAddResult(WBaseResult result);
        void showNewsFeed(List<WNewsAllTypeData> newsList);
        void showPagedNews(List<WNewsAllTypeData> newsList);
    }
}
