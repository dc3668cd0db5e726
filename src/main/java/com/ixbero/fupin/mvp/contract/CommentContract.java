package com.ixbero.fupin.mvp.contract;

import com.dravator.xinhuasdk.e.c_2;
import com.dravator.xinhuasdk.e.e;
import com.ixbero.fupin.mvp.model.entity.live.WxCommentData;
import com.ixbero.fupin.mvp.model.entity.live.WxCommentListResult;
import com.ixbero.fupin.mvp.model.entity.live.param.WxGetCommentListParam;

import io.reactivex.Observable;

import java.util.List;

/**
 * Pairs the comment model, which fetches data, with the view that displays it.
 */
public interface CommentContract {

    /**
     * model
     */
    interface CommentModel extends c_2 {

        /**
         * Takes all list query settings in one parameter object.
         */
        Observable<WxCommentListResult> fetchCommentList(WxGetCommentListParam param);

    }


    /**
     * view
     */
    interface CommentView extends e {

        /**
         * Receives only the comment entries, not the full list result.
         */
        void showComments(List<WxCommentData> list);

    }

}
