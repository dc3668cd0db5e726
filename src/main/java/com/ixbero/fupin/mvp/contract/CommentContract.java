/*
 * Defines the MVP contract for comments. The model turns a comment-list request parameter into an
 * RxJava Observable of the list result, while the view is handed a plain list of comment records,
 * so whatever connects them has to take the list out of that result first.
 */
package com.ixbero.fupin.mvp.contract;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.live.WxCommentData;
import com.ixbero.fupin.mvp.model.entity.live.WxCommentListResult;
import com.ixbero.fupin.mvp.model.entity.live.param.WxGetCommentListParam;

import io.reactivex.Observable;

import java.util.List;

public interface CommentContract {

    /**
     * model
     */
    interface CommentModel extends IModel {

        Observable<WxCommentListResult> fetchCommentList(WxGetCommentListParam param);

    }


    /**
     * view
     */
    interface CommentView extends IView {

        void showComments(List<WxCommentData> list);

    }

}
