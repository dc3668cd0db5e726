/*
 * Network model for posting a comment. addComment converts the parameter object to a string map
 * with ParamUtils, passes it to the CommentApi service obtained from the inherited sdkConfig, and
 * hands back the resulting Observable unchanged. The Gson and Application references are held only
 * until onDestroy clears them after the base cleanup.
 */
package com.ixbero.fupin.mvp.model.data.detail;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.newsdetail.CommentAddContract;
import com.ixbero.fupin.mvp.model.api.CommentApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.live.param.WxAddCommentParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@PerComponent
public class CommentRepository extends BaseModel implements CommentAddContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public CommentRepository(SdkConfig httpUtils, Gson gson, Application application) {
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
    public Observable<WBaseResult> addComment(WxAddCommentParam param) {
        // param is sent as it is, with no local checks before the remote call.
        Observable<WBaseResult> result = sdkConfig.obtainService(CommentApi.class)
                .filterCommentKeyword(ParamUtils.toStringMap(param));
        return result;
    }

}
