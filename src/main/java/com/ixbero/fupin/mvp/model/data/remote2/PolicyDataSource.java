/*
 * Remote model for the policy-question and first-line features. Each of the six calls flattens its
 * param object with ParamUtils.toStringMap, passes the result to a QuestionApi endpoint obtained
 * from the shared SDK config, and returns that endpoint's Observable unchanged. The question
 * endpoints back the policy methods and the communication endpoints back the first-line methods,
 * with the same param and result types on both sides. Dagger creates it via the @Inject
 * constructor.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.user.PolicyContract;
import com.ixbero.fupin.mvp.model.api.QuestionApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WxFristLineDetailResult;
import com.ixbero.fupin.mvp.model.entity.user.WxPolicyFirstLineData;
import com.ixbero.fupin.mvp.model.entity.user.param.WxPolicyAddParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WxPolicyDetailParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WxPolicyListParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@PerComponent
public class PolicyDataSource extends BaseModel implements PolicyContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public PolicyDataSource(SdkConfig client, Gson gson, Application application) {
        super(client);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The six request methods read neither gson nor application, so clearing them here does not
     * change what they send.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }
    @Override
    public Observable<WBaseResult<List<WxPolicyFirstLineData>>> loadPolicyList(WxPolicyListParam param) {
        // No subscription happens here; the request runs only when the caller subscribes to the
        // returned Observable.
        return sdkConfig.obtainService(QuestionApi.class).questionList(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WxFristLineDetailResult> loadPolicyDetail(WxPolicyDetailParam param) {
        return sdkConfig.obtainService(QuestionApi.class).questionContent(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult> addPolicy(WxPolicyAddParam param) {
        return sdkConfig.obtainService(QuestionApi.class).questionSave(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult<List<WxPolicyFirstLineData>>> loadFirstLineList(WxPolicyListParam param) {
        return sdkConfig.obtainService(QuestionApi.class).communicationList(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WxFristLineDetailResult> loadFirstLineDetail(WxPolicyDetailParam param) {
        return sdkConfig.obtainService(QuestionApi.class).communicationContent(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult> addFirstLine(WxPolicyAddParam param) {
        return sdkConfig.obtainService(QuestionApi.class).communicationSave(ParamUtils.toStringMap(param));
    }
}
