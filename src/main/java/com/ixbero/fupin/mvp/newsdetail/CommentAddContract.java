/*
 * Declares the Model and View2 pair for posting a comment. The Model submits a WxAddCommentParam
 * and emits a raw WBaseResult, which is the type showAddCommentResult accepts.
 */
package com.ixbero.fupin.mvp.newsdetail;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.live.param.WxAddCommentParam;

import io.reactivex.Observable;

public interface CommentAddContract {
    interface Model extends IModel {
        Observable<WBaseResult> addComment(WxAddCommentParam param);
    }
    interface View2 extends IView {
        void showAddCommentResult(WBaseResult result);
    }
}
