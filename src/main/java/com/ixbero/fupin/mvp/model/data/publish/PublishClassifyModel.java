/*
 * Serves the publish-account classification screens through PublishAccountApi. It reads the
 * classify list, either unfiltered or filtered by a keyword, lists the accounts in one classify,
 * and subscribes or unsubscribes an account. Every method builds a param object from the held
 * Application plus its arguments, flattens it with ParamUtils.toStringMap, and returns the service
 * Observable without subscribing. onDestroy nulls the Application, so calls must come before it.
 */
package com.ixbero.fupin.mvp.model.data.publish;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.contract2.AccountContract;
import com.ixbero.fupin.mvp.model.api.PublishAccountApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WClassifyData;
import com.ixbero.fupin.mvp.model.entity.wpublish.param.WAcountsByClassidParam;
import com.ixbero.fupin.mvp.model.entity.wpublish.param.WPublicClassifyParam;
import com.ixbero.fupin.mvp.model.entity.wpublish.param.WPublishListParam;
import com.ixbero.fupin.mvp.model.entity.wpublish.param.WPublishSubscribeParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@PerComponent
public class PublishClassifyModel extends BaseModel implements AccountContract.AccountModel {

    private Gson gson;
    private Application application;

    @Inject
    public PublishClassifyModel(SdkConfig config, Gson gson, Application application) {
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
    public Observable<WBaseResult<List<WClassifyData>>> getAllClassifyList() {
        // getAllClassifyList and getClassifyList hit the same classifyList endpoint; they differ
        // only in the param type sent, and this one carries no keyword.
        WPublicClassifyParam param = new WPublicClassifyParam(application);
        return sdkConfig.obtainService(PublishAccountApi.class).classifyList(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult<List<WClassifyData>>> getClassifyList(String keyword) {
        WPublishListParam param = new WPublishListParam(application);
        // The keyword is not checked here, so a null or empty keyword is passed on as given.
        param.setKeyword(keyword);
        return sdkConfig.obtainService(PublishAccountApi.class).classifyList(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult<List<WAccountDetailData>>> getAccountList(String classify, String keyword) {
        WAcountsByClassidParam param = new WAcountsByClassidParam(application);
        // Classify and keyword are set separately after construction, and either stays null if the
        // caller passes null.
        param.setClassify(classify);
        param.setKeyword(keyword);
        // Accounts come from the listByClassify endpoint, not classifyList, and the result holds
        // WAccountDetailData items.
        return sdkConfig.obtainService(PublishAccountApi.class).listByClassify(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult> subscribeAccount(String accountId) {
        // Subscribe and unsubscribe send the same WPublishSubscribeParam and differ only in the
        // endpoint, addSubscribe versus deleteSubscribe.
        WPublishSubscribeParam param = new WPublishSubscribeParam(application, accountId);
        return sdkConfig.obtainService(PublishAccountApi.class).addSubscribe(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult> unsubscribeAccount(String accountId) {
        WPublishSubscribeParam param = new WPublishSubscribeParam(application, accountId);
        return sdkConfig.obtainService(PublishAccountApi.class).deleteSubscribe(ParamUtils.toStringMap(param));
    }

}
