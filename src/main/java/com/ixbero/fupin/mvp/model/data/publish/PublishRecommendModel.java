/*
 * Supplies the recommended-account list and two news feeds, recent account news and news from
 * subscribed accounts, all through PublishAccountApi. getNewsAccountList builds its own param from
 * the held Application, while getNewestNews and getOrderedNews send the param the caller built, so
 * those fields are the caller's job. Every method returns the service Observable without
 * subscribing. onDestroy nulls the Application that getNewsAccountList depends on.
 */
package com.ixbero.fupin.mvp.model.data.publish;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.contract2.NewestNewsContract;
import com.ixbero.fupin.mvp.model.api.PublishAccountApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WFupinAcountNewsData;
import com.ixbero.fupin.mvp.model.entity.wpublish.param.WOrderAccountNewsParam;
import com.ixbero.fupin.mvp.model.entity.wpublish.param.WPublishNewestParam;
import com.ixbero.fupin.mvp.model.entity.wpublish.param.WPublishRecommendParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 推荐列表，最新发布列表
 */
@PerComponent
public class PublishRecommendModel extends BaseModel implements NewestNewsContract.NewestNewsModel {

    private Gson gson;
    private Application application;

    @Inject
    public PublishRecommendModel(SdkConfig config, Gson gson, Application application) {
        super(config);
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
    public Observable<WBaseResult<List<WAccountDetailData>>> getNewsAccountList() {
        WPublishRecommendParam param = new WPublishRecommendParam(application);
        // This is the only method here that reads the Application, so it is the one that cannot
        // run after onDestroy.
        return sdkConfig.obtainService(PublishAccountApi.class).recommendAccounts(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult<List<WFupinAcountNewsData>>> getNewestNews(WPublishNewestParam param) {
        // Both feed methods emit the same WFupinAcountNewsData list type and differ only in param
        // type and endpoint, recentAccountNews versus subscriptionNewsList.
        return sdkConfig.obtainService(PublishAccountApi.class).recentAccountNews(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult<List<WFupinAcountNewsData>>> getOrderedNews(WOrderAccountNewsParam param) {
        return sdkConfig.obtainService(PublishAccountApi.class).subscriptionNewsList(ParamUtils.toStringMap(param));
    }
}
