/*
 * Declares the paired model and view interfaces for the account list screen. The model side
 * returns RxJava Observables of WBaseResult envelopes for classify lists, paged account lists, and
 * subscribe or unsubscribe calls. The view side receives the unwrapped lists or the affected
 * account id. The page index for getAccountList is passed as a String on each call, so no paging
 * state lives in these interfaces.
 */
package com.ixbero.fupin.mvp.contract2;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WClassifyData;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description:<扶贫号列表相关接口><br>
 */
public interface AccountContract {

    /**
     * The subscribe and unsubscribe calls yield a raw WBaseResult with no typed payload, so
     * callers can read only the envelope's own fields. The list calls carry typed lists inside the
     * envelope.
     */
    interface AccountModel extends IModel {

        /**
         * 获取公众号分类列表
         * @param id 分类id
         */
        Observable<WBaseResult<List<WClassifyData>>> getClassifyList(String id);

        /**
         * 聚合查询根据分类获取公众号列表
         */
        Observable<WBaseResult<List<WAccountDetailData>>> getAccountList(String pageIndex, String id);

          /**
         * 获取所有的分类标签
         */
        Observable<WBaseResult<List<WClassifyData>>> getAllClassifyList();

        /**
         * 订阅公众号
         */
        Observable<WBaseResult> subscribeAccount(final  String id);


        /**
         * 取消订阅公众号
         */
        Observable<WBaseResult> unsubscribeAccount(final  String id);

    }

    /**
     * Subscription outcomes arrive as the account id rather than the server reply, so the view
     * learns which account changed but not what the server returned. showAccountList and
     * appendAccountList take the same list type.
     */
    interface AccountView extends IView {

        /**
         * 展示分类标签列表
         */
        void showClassifyList(List<WClassifyData> data);


        /**
         * 展示公众号列表
         */
        void showAccountList(List<WAccountDetailData> data);
        /**
         * 展示公众号订阅结果
         * @param accountId 订阅的公众号
         */
        void showSubscribeResult(String accountId);

        /**
         * 刷新公众号列表
         */
        void appendAccountList(List<WAccountDetailData> data);

        /**
         * 展示公众号取消订阅结果
         * @param accountId 取消订阅的公众号
         */
        void showUnsubscribeResult(String accountId);
    }


}
