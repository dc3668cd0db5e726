/*
 * Backs the page of one publish account through PublishAccountApi: a paged list of its content,
 * its detail record, and follow or unfollow actions. Each method builds a param from the held
 * Application and the account id, flattens it with ParamUtils.toStringMap, and returns the service
 * Observable unsubscribed. followAccount and unfollowAccount send the same requests as
 * subscribeAccount and unsubscribeAccount in PublishClassifyModel. onDestroy clears the
 * Application, so every call must come before it.
 */
package com.ixbero.fupin.mvp.model.data.publish;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.contract2.PublishContract;
import com.ixbero.fupin.mvp.model.api.PublishAccountApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WPublishNewsListData;
import com.ixbero.fupin.mvp.model.entity.wpublish.param.WPublishDetailParam;
import com.ixbero.fupin.mvp.model.entity.wpublish.param.WPublishNewsListParam;
import com.ixbero.fupin.mvp.model.entity.wpublish.param.WPublishSubscribeParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@PerComponent
public class PublishModel extends BaseModel implements PublishContract.PublishModel {

    private Gson gson;
    private Application application;

    @Inject
    public PublishModel(SdkConfig config, Gson gson, Application application) {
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
    public Observable<WBaseResult<List<WPublishNewsListData>>> getPublishNewsList(int pageNo, String accountId) {
        // The param takes accountId before pageNo, the reverse of this method's arguments; pageNo
        // is forwarded as given, with no range check here.
        WPublishNewsListParam param = new WPublishNewsListParam(application, accountId, pageNo);
        return sdkConfig.obtainService(PublishAccountApi.class).contentList(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult> followAccount(String accountId) {
        WPublishSubscribeParam param = new WPublishSubscribeParam(application, accountId);
        // Following is the addSubscribe endpoint with a subscribe param keyed by the account id.
        return sdkConfig.obtainService(PublishAccountApi.class).addSubscribe(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult> unfollowAccount(String accountId) {
        WPublishSubscribeParam param = new WPublishSubscribeParam(application, accountId);
        // Unfollowing uses the same param shape but the deleteSubscribe endpoint.
        return sdkConfig.obtainService(PublishAccountApi.class).deleteSubscribe(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WAccountDetailData> getAccountDetail(String accountId) {
        WPublishDetailParam param = new WPublishDetailParam(application, accountId);
        // The detail comes back as WAccountDetailData directly, not wrapped in WBaseResult like
        // the other calls here.
        return sdkConfig.obtainService(PublishAccountApi.class).officialAccountInfo(ParamUtils.toStringMap(param));
    }

}
