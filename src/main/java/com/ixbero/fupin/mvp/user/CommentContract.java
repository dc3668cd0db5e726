/*
 * Declares the comment contract: the model emits comment lists as RxJava Observables, chosen by an
 * int index or by a MyCommentsInChannelParam, plus one call that adds a comment.
 */
package com.ixbero.fupin.mvp.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.comment.WCommentItemData;
import com.ixbero.fupin.mvp.model.entity.live.param.MyCommentsInChannelParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxAddCommentParam;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description contract of comment
 */
public interface CommentContract {

    interface Model extends IModel {
        Observable<WBaseResult<List<WCommentItemData>>> loadMyComments(int index);

        Observable<WBaseResult<List<WCommentItemData>>> loadCommentsInChannel(MyCommentsInChannelParam param);

        Observable<WBaseResult> addComment(WxAddCommentParam param);

        /**
         * Takes the news id and the index as separate arguments rather than a param object.
         */
        Observable<WBaseResult<List<WCommentItemData>>> loadNewsComments(String newsId, int index);

        Observable<WBaseResult<List<WCommentItemData>>> loadMyCommentsInChannel(MyCommentsInChannelParam param);

    }

    interface View2 extends IView {
        /**
         * The view's only list method, so its argument carries no sign of which of the four list
         * loads it came from.
         */
        void showComments(List<WCommentItemData> data);

        void onAddCommentResult(WBaseResult baseResult);
    }
}
