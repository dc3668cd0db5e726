/*
 * Remote model for subscriptions to publishing accounts: it lists followed accounts page by page
 * and follows or unfollows a single account. Callers pass only a page number or an account id.
 * Each method builds its own param object from the held Application, flattens it with
 * ParamUtils.toStringMap, and hands it to PublishAccountApi.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.user.AccountDetailContract;
import com.ixbero.fupin.mvp.model.api.PublishAccountApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.model.entity.wpublish.param.WPublishMySubscribeParam;
import com.ixbero.fupin.mvp.model.entity.wpublish.param.WPublishSubscribeParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@PerComponent
public class SubscribeDataSource extends BaseModel implements AccountDetailContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public SubscribeDataSource(SdkConfig client, Gson gson, Application application) {
        super(client);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Clears application, which all three request methods pass into their param constructors, so
     * none of them should be called after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    @Override
    public Observable<WBaseResult<List<WAccountDetailData>>> loadAccountDetails(int pageNum) {
        // The page number is sent as its decimal string; for example, page 2 becomes "2".
        WPublishMySubscribeParam param = new WPublishMySubscribeParam(application, String.valueOf(pageNum));
        return sdkConfig.obtainService(PublishAccountApi.class).followedAccounts(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult> followAccount(String accountId) {
        WPublishSubscribeParam param = new WPublishSubscribeParam(application, accountId);
        return sdkConfig.obtainService(PublishAccountApi.class).addSubscribe(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult> unfollowAccount(String accountId) {
        // Builds the same param type as followAccount; only the endpoint differs.
        WPublishSubscribeParam param = new WPublishSubscribeParam(application, accountId);
        return sdkConfig.obtainService(PublishAccountApi.class).deleteSubscribe(ParamUtils.toStringMap(param));
    }
}
