/*
 * Drives a channel or theme news screen: each public method asks the injected model for one kind
 * of data and hands the outcome to a matching callback on the view. Every request follows the same
 * RxJava chain. The call runs on the io scheduler and is retried up to twice, one second apart, by
 * RetryWithDelay. The result is delivered on the main thread, tied to the view's lifecycle through
 * RxUtils.bindLifecycle, and most chains hide the loading indicator in doFinally. The one piece of
 * shared state is newsList: loadJsonPathNews fills it, and loadChannelNews slices it into pages of
 * PAGE_SIZE before falling back to server paging through loadSonNews.
 */
package com.ixbero.fupin.mvp.factory;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.channel.ThemeNewsContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WSubNewsData;
import com.ixbero.fupin.mvp.model.entity.core.WThemeChannelContentResult;
import com.ixbero.fupin.mvp.model.entity.core.WThemeInfoResult;
import com.ixbero.fupin.mvp.model.entity.core.WxCycleBannerData;
import com.ixbero.fupin.mvp.model.entity.core.WxJsonPathResult;
import com.ixbero.fupin.mvp.model.entity.core.WxPvReadResult;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Dagger keeps one instance per component scope; the model and rootView used throughout are the
 * ones handed to BasePresenter in the constructor.
 */
@PerComponent
public class ChannelNewsPresenter extends BasePresenter<ThemeNewsContract.Model, ThemeNewsContract.View2> {
    /**
     * Page size for slicing the cached json path list in loadChannelNews and loadJsonPathNews;
     * requestNewsList passes a literal 15 instead, so changing this value leaves that list
     * untouched.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Passed to every ErrorHandleSubscriber built below and set to null in onDestroy, so it only
     * serves requests started before that.
     */
    private RxErrorHandler errorHandler;
    /**
     * Kept from injection and released in onDestroy along with appManager.
     */
    private Application application;
    private CoreManager appManager;
    /**
     * Cache of the latest json path contents: replaced whole by each successful loadJsonPathNews
     * and read page by page by loadChannelNews; it lives as long as the presenter and is not
     * cleared in onDestroy.
     */
    private List<WNewsAllTypeData> newsList;

    /**
     * Injected by Dagger; newsList starts empty, so until a json path response arrives any page
     * above 1 computes totalPage 0 and goes straight to loadSonNews.
     */
    @Inject
    public ChannelNewsPresenter(ThemeNewsContract.Model model, ThemeNewsContract.View2 rootView, RxErrorHandler handler,
                                Application app, CoreManager manager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = app;
        this.appManager = manager;
        this.newsList = new ArrayList<>();
    }

    /**
     * Releases the injected references after BasePresenter's own teardown; the newsList cache is
     * kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }


    /**
     * With an empty jsonPath every page comes from loadSonNews. Otherwise page 1 always fetches
     * the json path again and replaces the cache.
     */
    public void loadChannelNews(String jsonPath, String channelId, int currentPage) {
        // TextUtils.isEmpty is true for null as well as for a zero-length string, so a missing
        // path takes the same server-paged route.
        if (TextUtils.isEmpty(jsonPath)) {
            loadSonNews(channelId, currentPage);
            return;
        }
        // Later pages read newsList, which only changes when the page-1 response reaches onNext,
        // so they depend on that earlier request having finished; until then they see the previous
        // cache or none at all.
        if (currentPage == 1) {
            loadJsonPathNews(jsonPath);
        } else {
            // later pages are served from the cached json path list while it still has entries
            int totalPage = (int) Math.ceil(newsList.size() * 1.0f / PAGE_SIZE);
            if (currentPage < totalPage) {
                // Pages before the last are full, so the end index currentPage * PAGE_SIZE stays
                // within the list. The view receives a subList backed by newsList rather than a
                // copy, and hideLoading is called directly because no request runs on this path.
                rootView.showNewsList(newsList.subList((currentPage - 1) * PAGE_SIZE, currentPage * PAGE_SIZE));
                rootView.hideLoading();
            } else if (currentPage == totalPage) {
                // The last cached page ends at newsList.size() and takes only the remainder; with
                // exactly 20 items totalPage is 2 and page 2 holds items 10 to 19.
                rootView.showNewsList(newsList.subList((currentPage - 1) * PAGE_SIZE, newsList.size()));
                rootView.hideLoading();
            } else {
                // Past the cache, the unchanged page number goes to the server: with 25 cached
                // items, page 4 requests server page 4 of the channel, not page 1.
                loadSonNews(channelId, currentPage);
            }
        }
    }

    /**
     * Requests the json path list, refills newsList from it and shows its first page;
     * loadChannelNews calls it for page 1.
     */
    public void loadJsonPathNews(String jsonPath) {
        // The first subscribeOn puts the request and its retries on the io scheduler; the later
        // subscribeOn(mainThread) only moves the subscription steps above it, here the empty
        // doOnSubscribe, to the main thread. RetryWithDelay(2, 1) resubscribes up to twice, one
        // second apart, before the error reaches onError.
        model.loadJsonPath(jsonPath).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs once after completion, error or disposal, so the loading
                        // indicator is hidden whichever way the request ends.
                        rootView.hideLoading();
                    }
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WxJsonPathResult>(errorHandler) {
                    @Override
                    public void onNext(WxJsonPathResult result) {
                        handleJsonPathResult(result);
                    }

                    // Replaces ErrorHandleSubscriber's own error handling without calling super,
                    // so once the retries fail errorHandler never sees this error and the view
                    // gets showMessage with a null text.
                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    // Runs on the main thread because of the observeOn above.
                    public void handleJsonPathResult(WxJsonPathResult result) {
                        // Clearing first means a response with null contents leaves the cache
                        // empty rather than holding the previous items, so later pages fall
                        // through to loadSonNews.
                        newsList.clear();
                        if (result.getContents() != null) {
                            newsList.addAll(result.getContents());
                        }
                        // Only the first page is shown: 25 items send items 0 to 9, while 7 items
                        // send the whole list.
                        if (newsList.size() > PAGE_SIZE) {
                            rootView.showNewsList(newsList.subList(0, PAGE_SIZE));
                        } else {
                            // Here the view receives newsList itself, so the next page-1 response,
                            // which clears and refills it, changes what the view holds.
                            rootView.showNewsList(newsList);
                        }
                    }
                });
    }


    /**
     * Requests one server-side page of the channel's news and passes the list to showNewsList;
     * loadChannelNews uses it when there is no json path and for pages beyond the cached list.
     */
    public void loadSonNews(String channelId, int currentPage) {
        model.loadColumnNews(channelId, currentPage).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        rootView.hideLoading();
                    }
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult<List<WNewsAllTypeData>>>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult<List<WNewsAllTypeData>> result) {
                        handleNewsPageResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    public void handleNewsPageResult(WBaseResult<List<WNewsAllTypeData>> result) {
                        // A response that arrives but reports failure shows the server's message;
                        // transport failures reach onError instead and show a null message.
                        if (result.isSuccess()) {
                            rootView.showNewsList(result.getData());
                        } else {
                            rootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests the channel's cycle banners and hands the list to showCycleBanners, or the server's
     * message to showMessage.
     */
    public void loadBanners(String channelId) {
        model.loadCycleBanners(channelId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        rootView.hideLoading();
                    }
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult<List<WxCycleBannerData>>>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult<List<WxCycleBannerData>> result) {
                        handleBannersResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    public void handleBannersResult(WBaseResult<List<WxCycleBannerData>> result) {
                        if (result != null && result.isSuccess()) {
                            rootView.showCycleBanners(result.getData());
                        } else {
                            rootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests the channel's sub-news list for showSubNews.
     */
    public void loadNews(String channelId) {
        model.loadSubNews(channelId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        rootView.hideLoading();
                    }
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult<List<WSubNewsData>>>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult<List<WSubNewsData>> result) {
                        handleSubNewsResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport failure goes to showMessage(null), while a server-side
                        // failure is reported as showSubNews(null), so the view learns of the two
                        // failures through different callbacks.
                        rootView.showMessage(null);
                    }

                    public void handleSubNewsResult(WBaseResult<List<WSubNewsData>> result) {
                        if (result.isSuccess()) {
                            rootView.showSubNews(result.getData());
                        } else {
                            // Failure is reported as a null list through showSubNews, not
                            // showMessage.
                            rootView.showSubNews(null);
                        }
                    }
                });
    }

    /**
     * Builds a WxNewsListParam from the context and queries a news list of the given types; a
     * successful list goes to showNewsList.
     */
    public void searchNews(Context context, int types, String proId, String channelId, int pageNum) {
        WxNewsListParam param = new WxNewsListParam(context);
        // proId is sent as the search keyword.
        param.setKeyword(proId);
        param.setChannelId(channelId);
        // The same page number is written to both setPageNum and setPageNo.
        param.setPageNum(pageNum);
        param.setPageNo(pageNum);
        // types travels beside the param rather than inside it.
        model.loadNewsList(param, types).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        rootView.hideLoading();
                    }
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult<List<WNewsAllTypeData>>>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult<List<WNewsAllTypeData>> result) {
                        handleNewsListResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    public void handleNewsListResult(WBaseResult<List<WNewsAllTypeData>> result) {
                        if (result != null && result.isSuccess()) {
                            rootView.showNewsList(result.getData());
                        } else {
                            rootView.showMessage(result.getMsg());
                        }
                    }
                });
    }


    /**
     * Requests theme news for a project and type; the failure text comes from getMessage(),
     * whereas the channel loaders above read getMsg().
     */
    public void loadThemeNews(String projectId, int typeId) {
        model.loadThemeNews(projectId, typeId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        rootView.hideLoading();
                    }
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult<List<WNewsAllTypeData>>>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult<List<WNewsAllTypeData>> result) {
                        handleAllTypesResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    public void handleAllTypesResult(WBaseResult<List<WNewsAllTypeData>> result) {
                        if (result.isSuccess()) {
                            rootView.showThemeNews(result.getData());
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });
    }


    /**
     * Loads the next page of the user's collection list, 15 items a page. Results are appended
     * through showNewsPage.
     */
    public void requestNewsList(int currentPage) {
        // The 15 is a literal independent of PAGE_SIZE, so the two page sizes change separately;
        // each response goes to showNewsPage, a different callback from showNewsList.
        model.loadNewsPage(15, currentPage).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        rootView.hideLoading();
                    }
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult<List<WNewsAllTypeData>>>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult<List<WNewsAllTypeData>> result) {
                        handleHotNewsResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    public void handleHotNewsResult(WBaseResult<List<WNewsAllTypeData>> result) {
                        if (result != null && result.isSuccess()) {
                            rootView.showNewsPage(result.getData());
                        } else {
                            rootView.showMessage(result.getMsg());
                        }
                    }
                });
    }


    /**
     * Posts the map through the model; on success the whole result goes to showBaseResult,
     * otherwise its message goes to showMessage.
     */
    public void uploadNewsMap(HashMap<String, WNewsAllTypeData> paramMap) {
        model.postNewsMap(paramMap).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // The doFinally body is empty, so this request never calls hideLoading.
                    @Override
                    public void run() throws Exception {

                    }
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    // onError is not overridden here, unlike the other requests in this class, so
                    // transport errors are left to ErrorHandleSubscriber's own onError with
                    // errorHandler.
                    @Override
                    public void onNext(WBaseResult result) {
                        handleUploadResult(result);
                    }


                    public void handleUploadResult(WBaseResult result) {
                        if (result.isSuccess()) {
                            rootView.showBaseResult(result);
                        } else {
                            rootView.showMessage(result.getMsg());
                        }
                    }
                });
    }


    /**
     * Requests the theme information and passes the whole result object, not just its data, to
     * showThemeInfo.
     */
    public void requestThemeInfo(String projectId) {
        model.loadThemeInfo(projectId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        rootView.hideLoading();
                    }
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WThemeInfoResult>(errorHandler) {
                    @Override
                    public void onNext(WThemeInfoResult result) {
                        handleThemeInfoResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    public void handleThemeInfoResult(WThemeInfoResult result) {
                        if (result.isSuccess()) {
                            rootView.showThemeInfo(result);
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });
    }


    /**
     * Same pattern for the theme's channel content: the full result goes to
     * showThemeChannelContent, and a failure's getMessage() text goes to showMessage.
     */
    public void requestThemeChannelContent(String projectId) {
        model.loadThemeChannelContent(projectId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        rootView.hideLoading();
                    }
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WThemeChannelContentResult>(errorHandler) {
                    @Override
                    public void onNext(WThemeChannelContentResult result) {
                        handleThemeChannelContentResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    public void handleThemeChannelContentResult(WThemeChannelContentResult result) {
                        if (result.isSuccess()) {
                            rootView.showThemeChannelContent(result);
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });
    }


    /**
     * Requests the latest news for a project and numeric channel through loadLatestNews; the list
     * goes to showLatestNews, not to showThemeNews as in loadThemeNews.
     */
    public void requestThemeNews(String projectId, int channelId) {
        model.loadLatestNews(projectId, channelId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        rootView.hideLoading();
                    }
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult<List<WNewsAllTypeData>>>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult<List<WNewsAllTypeData>> result) {
                        handleNewsTypesResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    public void handleNewsTypesResult(WBaseResult<List<WNewsAllTypeData>> result) {
                        if (result.isSuccess()) {
                            rootView.showLatestNews(result.getData());
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });
    }


    /**
     * Sends the ids of the given items to the model's loadPvRead in one request, then passes the
     * reply to showPvRead together with the ids of items of content type 8 or 9.
     */
    public void markPvRead(List<WNewsAllTypeData> newsList) {
        // A null or empty list returns before any request is made.
        if (newsList == null || newsList.size() == 0) {
            return;
        }
        StringBuffer buffer = new StringBuffer();
        StringBuffer videoBuffer = new StringBuffer();
        int size = newsList.size();
        for (int j = 0; j < size; j++) {
            WNewsAllTypeData data = newsList.get(j);
            // Every id is joined with commas, with the separator left off after the last index:
            // ids 3, 5 and 7 give "3,5,7".
            buffer.append(data.getId()).append(j == size - 1 ? "" : ",");
            // Items of content type 8 or 9 are also collected into videoBuffer, with the separator
            // still decided by position in the whole list; for ids 3 (type 1) and 5 (type 9),
            // buffer is "3,5" and videoBuffer is "5".
            if (data != null && (data.getContentType() == 8 || data.getContentType() == 9)) {
                videoBuffer.append(data.getId()).append(j == size - 1 ? "" : ",");
            }
        }
        // Only the full id string is sent; videoBuffer stays local and is handed to the view with
        // the reply.
        model.loadPvRead(buffer.toString()).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Empty doFinally: this request leaves the loading indicator alone.
                    @Override
                    public void run() throws Exception {

                    }
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WxPvReadResult>(errorHandler) {
                    @Override
                    public void onNext(WxPvReadResult result) {
                        handlePvReadResult(result);
                    }

                    // Overridden with an empty body, so a failure after the retries produces no
                    // view callback and does not reach errorHandler.
                    @Override
                    public void onError(Throwable t) {

                    }

                    public void handlePvReadResult(WxPvReadResult result) {
                        // Only a successful reply reaches the view; an unsuccessful one is
                        // dropped.
                        if (result.isSuccess()) {
                            // videoBuffer is captured by this anonymous subscriber and read when
                            // the reply arrives, after the loop above has finished filling it.
                            rootView.showPvRead(result, videoBuffer.toString());
                        }
                    }
                });
    }


}
