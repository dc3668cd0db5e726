/*
 * Declares the model and view interfaces for an account's home page: its published news by page,
 * its detail, and follow or unfollow actions. Unlike every other call here, getAccountDetail
 * returns WAccountDetailData directly rather than wrapped in a WBaseResult.
 */
package com.ixbero.fupin.mvp.contract2;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WPublishNewsListData;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description:<扶贫号列表相关接口><br>
 */
public interface PublishContract {

    /**
     * getPublishNewsList takes its page index as an int, whereas AccountModel.getAccountList takes
     * its page index as a String.
     */
    interface PublishModel extends IModel {

        /**
         * 获取发布的新闻列表
         */
        Observable<WBaseResult<List<WPublishNewsListData>>> getPublishNewsList(int pageIndex, String id);

          /**
         * 关注公众号
         */
        Observable<WBaseResult> followAccount(final  String id);


        /**
         * 取关公众号
         */
        Observable<WBaseResult> unfollowAccount(final  String id);

        /**
         * 获取公众号主页详情
         */
        Observable<WAccountDetailData> getAccountDetail(final  String accountId);

    }

    /**
     * showFollowResult and showUnfollowResult carry no data, so the view must already know which
     * account and which follow state it is displaying.
     */
    interface PublishView extends IView {

        /**
         * 展示发布的新闻列表
         */
        void showPublishNews(List<WPublishNewsListData> data);

        /**
         * 展示公众号主页信息
         */
        void showAccountDetail(WAccountDetailData data);

        /**
         * 展示关注结果
         */
        void showFollowResult();

        /**
         * 展示取关结果
         */
        void showUnfollowResult();

    }


}
