/*
 * Turns comment requests into string maps with ParamUtils and hands them to service interfaces
 * obtained from SdkConfig, returning each service's Observable unchanged. Two methods build their
 * own parameters from the injected Application. The other three send a parameter object that the
 * caller already built. onDestroy nulls gson and application, so the parameter-building methods
 * must not be called after it.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.user.CommentContract;
import com.ixbero.fupin.mvp.model.api.CommentApi;
import com.ixbero.fupin.mvp.model.api.ContentApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.comment.WCommentItemData;
import com.ixbero.fupin.mvp.model.entity.comment.param.WMyCommentParam;
import com.ixbero.fupin.mvp.model.entity.live.param.MyCommentsInChannelParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxAddCommentParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxGetCommentListParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@PerComponent
public class CommentModel extends BaseModel implements CommentContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public CommentModel(SdkConfig config, Gson gson, Application application) {
        super(config);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base class is cleaned up first, then the injected references are released.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<WBaseResult<List<WCommentItemData>>> loadNewsComments(String newsID, int offset) {

        // The page size is fixed at 10, and the offset is passed to the parameter object
        // unchanged.
        WxGetCommentListParam commentListParam = new WxGetCommentListParam(application, newsID, offset, 10);
        return sdkConfig.obtainService(ContentApi.class).commentList(ParamUtils.toStringMap(commentListParam));
    }

    @Override
    public Observable<WBaseResult<List<WCommentItemData>>> loadMyComments(int offset) {
        WMyCommentParam myCommentParam = new WMyCommentParam(application);
        // The offset argument is stored as the page number as given. For example, offset 2
        // requests page number 2.
        myCommentParam.setPageNum(offset);
        return sdkConfig.obtainService(CommentApi.class).userCommentList(ParamUtils.toStringMap(myCommentParam));
    }

    @Override
    public Observable<WBaseResult> addComment(WxAddCommentParam addCommentParam) {
        // Adding a comment goes through the filterCommentKeyword endpoint, with the caller's
        // parameter object sent as it is.
        return sdkConfig.obtainService(CommentApi.class).filterCommentKeyword(ParamUtils.toStringMap(addCommentParam));
    }

    @Override
    public Observable<WBaseResult<List<WCommentItemData>>> loadCommentsInChannel(MyCommentsInChannelParam myCommentsInChannelParam) {
        return sdkConfig.obtainService(CommentApi.class).commentListByChannel(ParamUtils.toStringMap(myCommentsInChannelParam));
    }

    @Override
    public Observable<WBaseResult<List<WCommentItemData>>> loadMyCommentsInChannel(MyCommentsInChannelParam myCommentsInChannelParam) {
        // This uses the same parameter type as loadCommentsInChannel but sends it to
        // commentListByChannelEct instead.
        return sdkConfig.obtainService(CommentApi.class).commentListByChannelEct(ParamUtils.toStringMap(myCommentsInChannelParam));
    }
}
