/*
 * Model behind the news detail and comment list screens. Article details and pages of comments are
 * fetched from the ContentApi service as Observables, and each parameter object is first flattened
 * to a string map by ParamUtils. Read logs are written to the local database through the shared
 * DatabaseHelper, not over the network. The Application reference serves as the context for the
 * comment parameter and for reaching the helper, and onDestroy clears it.
 */
package com.ixbero.fupin.mvp.model.data.detail;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.newsdetail.CommentListContract;
import com.ixbero.fupin.mvp.model.api.ContentApi;
import com.ixbero.fupin.mvp.model.data.db.DatabaseHelper;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.comment.WCommentItemData;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsDetailParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxGetCommentListParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@PerComponent
public class NewsDetailRepository extends BaseModel implements CommentListContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public NewsDetailRepository(SdkConfig httpUtils, Gson gson, Application application) {
        super(httpUtils);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<WxNewsDetailResult> loadNewsDetail(WxNewsDetailParam params) {
        Observable<WxNewsDetailResult> optionInfoResultCall = sdkConfig
                .obtainService(ContentApi.class)
                .articleDetail(ParamUtils.toStringMap(params));
        return optionInfoResultCall;
    }

    @Override
    public Observable<WBaseResult<List<WCommentItemData>>> loadComments(String newsID, int skipCount) {
        // skipCount is passed through as given, and the last argument is fixed at 10 on every
        // request.
        WxGetCommentListParam param = new WxGetCommentListParam(application, newsID, skipCount, 10);
        Observable<WBaseResult<List<WCommentItemData>>> optionInfoResultCall = sdkConfig
                .obtainService(ContentApi.class)
                .commentList(ParamUtils.toStringMap(param));
        return optionInfoResultCall;
    }

    @Override
    public Observable<Long> saveReadLog(WxReadNewslogData data) {
        // The write runs synchronously on the calling thread before the Observable exists. Its 0
        // or 1 result is ignored, so subscribers always get 1, even when the entry was a duplicate
        // and nothing was saved.
        DatabaseHelper.getInstance(application).saveReadLog(data);
        return Observable.just(Long.valueOf(1));
    }
}
