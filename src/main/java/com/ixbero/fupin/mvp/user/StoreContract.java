/*
 * Declares the store contract: three model calls, delete store, add comment and add store, each
 * emit a raw WBaseResult through an RxJava Observable, and the view has a matching callback for
 * each.
 */
package com.ixbero.fupin.mvp.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.param.WxStoreDeleteParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxAddCommentParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxAddStoreParam;

import io.reactivex.Observable;

/**
 * @Description contract of store
 */
public interface StoreContract {
    interface Model extends IModel {
        Observable<WBaseResult> deleteStore(WxStoreDeleteParam param);
        /**
         * Same signature as CommentContract.Model.addComment, taking the same WxAddCommentParam.
         */
        Observable<WBaseResult> addComment(WxAddCommentParam param);
        Observable<WBaseResult> addStore(WxAddStoreParam param);
    }

    interface View2 extends IView {
        void onDeleteStoreResult(WBaseResult baseResult);
        void onAddCommentResult(WBaseResult baseResult);
        void onAddStoreResult(WBaseResult baseResult);
    }
}
