/*
 * Declares the Model and View2 pair for theme and column news pages. The Model covers several
 * requests, all as Observables: sub-news by column, cycle banners and latest news by page id, and
 * paged column and theme news. It also covers news lists and pages, PV read records, theme info
 * and theme channel content, a JSON path lookup by URL, and posting a map of news items. View2 has
 * no method taking WxJsonPathResult. showPvRead also takes the record id, so the view can tell
 * which request a result answers.
 */
package com.ixbero.fupin.mvp.channel;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WSubNewsData;
import com.ixbero.fupin.mvp.model.entity.core.WThemeChannelContentResult;
import com.ixbero.fupin.mvp.model.entity.core.WThemeInfoResult;
import com.ixbero.fupin.mvp.model.entity.core.WxCycleBannerData;
import com.ixbero.fupin.mvp.model.entity.core.WxJsonPathResult;
import com.ixbero.fupin.mvp.model.entity.core.WxPvReadResult;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsListParam;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface ThemeNewsContract {
    interface Model extends IModel {
        Observable<WBaseResult<List<WSubNewsData>>> loadSubNews(String columnId);
        Observable<WBaseResult<List<WxCycleBannerData>>> loadCycleBanners(String pageId);
        Observable<WBaseResult<List<WNewsAllTypeData>>> loadNewsList(WxNewsListParam param, int param2);
        Observable<WBaseResult<List<WNewsAllTypeData>>> loadColumnNews(String columnId, int page);
        Observable<WBaseResult<List<WNewsAllTypeData>>> loadLatestNews(String pageId, int direction);
        /**
         * Takes the concrete HashMap rather than Map, so callers holding another Map type must
         * copy into a HashMap first.
         */
        Observable<WBaseResult> postNewsMap(HashMap<String, WNewsAllTypeData> newsMap);
        Observable<WxJsonPathResult> loadJsonPath(String url);
        /**
         * channelId is an int here, while the other channel ids in this contract are Strings, so
         * callers must convert between the two.
         */
        Observable<WBaseResult<List<WNewsAllTypeData>>> loadNewsPage(int tag, int channelId);
        Observable<WxPvReadResult> loadPvRead(String recordId);
        Observable<WThemeInfoResult> loadThemeInfo(String topicId);
        Observable<WThemeChannelContentResult> loadThemeChannelContent(String channelId);
        Observable<WBaseResult<List<WNewsAllTypeData>>> loadThemeNews(String channelId, int page);
    }
    interface View2 extends IView {
        void showCycleBanners(List<WxCycleBannerData> cycleBannerList);
        void showSubNews(List<WSubNewsData> subNewsList);
        void showNewsList(List<WNewsAllTypeData> newsList);
        void showLatestNews(List<WNewsAllTypeData> newsList);
        /**
         * Receives a raw WBaseResult, the type postNewsMap emits.
         */
        void showBaseResult(WBaseResult baseResult);
        void showNewsPage(List<WNewsAllTypeData> newsList);
        void showPvRead(WxPvReadResult pvReadResult, String recordId);
        void showThemeInfo(WThemeInfoResult themeInfoResult);
        void showThemeChannelContent(WThemeChannelContentResult themeChannelContentResult);
        void showThemeNews(List<WNewsAllTypeData> themeNewsList);
    }
}
