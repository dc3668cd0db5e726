/*
 * Declares the model and view interfaces for the latest-news screen. Subscribed-account news and
 * newest news are both fetched through parameter objects and both yield WFupinAcountNewsData
 * lists, so either feed fits showNewsList and appendNewsList. The subscribed-account list is
 * fetched with no arguments at all.
 */
package com.ixbero.fupin.mvp.contract2;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WFupinAcountNewsData;
import com.ixbero.fupin.mvp.model.entity.wpublish.param.WOrderAccountNewsParam;
import com.ixbero.fupin.mvp.model.entity.wpublish.param.WPublishNewestParam;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description:<扶贫号列表相关接口><br>
 */
public interface NewestNewsContract {

    /**
     * getNewsAccountList takes no argument, so which user's subscriptions it lists is settled
     * outside this interface, not by anything passed here.
     */
    interface NewestNewsModel extends IModel {

        /**
         * 获取已订阅账号的新闻列表
         * @param param 用于获取已订阅账号分页列表的参数封装类
         */
        Observable<WBaseResult<List<WFupinAcountNewsData>>> getOrderedNews(final WOrderAccountNewsParam param);

        /**
         * 获取最新动态新闻列表
         * @param param 用于获取最新消息分页数据的参数封装类
         */
        Observable<WBaseResult<List<WFupinAcountNewsData>>> getNewestNews(final WPublishNewestParam param);

        /**
         * 获取已订阅账号列表
         */
        Observable<WBaseResult<List<WAccountDetailData>>> getNewsAccountList();


    }

    /**
     * These callbacks take plain lists, not the WBaseResult envelopes the model returns, so the
     * envelope has to be unwrapped and checked before any of them is called.
     */
    interface NewestNewsView extends IView {

        /**
         * 展示最新动态新闻列表
         * @param data 最新动态新闻列表
         */
        void showNewsList(List<WFupinAcountNewsData> data);

        /**
         * 展示账号列表
         * @param data 账号列表
         */
        void showAccountList(List<WAccountDetailData> data);

        /**
         * 刷新最新动态列表数据
         */
        void appendNewsList(List<WFupinAcountNewsData> data);
    }



}
