/*
 * Fetches the content comment list. The request parameter object is flattened into a string map by
 * ParamUtils and sent through the CommentApi service that the inherited sdkConfig supplies.
 */
package com.ixbero.fupin.mvp.model.data.remote;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.contract.CommentContract;
import com.ixbero.fupin.mvp.model.api.CommentApi;
import com.ixbero.fupin.mvp.model.entity.live.WxCommentListResult;
import com.ixbero.fupin.mvp.model.entity.live.param.WxGetCommentListParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@PerComponent
public class CommentDataSource extends BaseModel implements CommentContract.CommentModel {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public CommentDataSource(SdkConfig retryCount, com.google.gson.Gson gson, Application application) {
        // The SdkConfig passed here is kept by BaseModel as the sdkConfig field that
        // fetchCommentList reads.
        super(retryCount);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the Gson and Application references are dropped so this
        // instance stops holding them after destruction.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<WxCommentListResult> fetchCommentList(WxGetCommentListParam param) {
        return sdkConfig.obtainService(CommentApi.class).contentCommentList(ParamUtils.toStringMap(param));
    }

}
