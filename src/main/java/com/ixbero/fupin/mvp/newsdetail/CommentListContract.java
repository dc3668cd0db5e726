/*
 * Declares the Model and View2 pair for a comment list. The Model pages comments by news id, loads
 * news detail and saves a read-log record. View2 shows the comments and the detail result.
 */
package com.ixbero.fupin.mvp.newsdetail;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.comment.WCommentItemData;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsDetailParam;

import io.reactivex.Observable;

import java.util.List;

public interface CommentListContract {
    interface Model extends IModel {
        Observable<WBaseResult<List<WCommentItemData>>> loadComments(String newsId, int page);
        Observable<WxNewsDetailResult> loadNewsDetail(WxNewsDetailParam param);
        /**
         * Emits a Long rather than a result wrapper, and View2 has no matching method, so the
         * value stays with whoever subscribes.
         */
        Observable<Long> saveReadLog(WxReadNewslogData log);
    }
    interface View2 extends IView {
        void showComments(List<WCommentItemData> comments);
        void showNewsDetail(WxNewsDetailResult result);
    }
}
