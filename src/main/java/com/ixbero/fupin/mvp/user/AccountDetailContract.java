package com.ixbero.fupin.mvp.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description contract of account detail
 */
public interface AccountDetailContract {

    interface Model extends IModel {
        /**
         * The int selects the page of entries to fetch.
         */
        Observable<WBaseResult<List<WAccountDetailData>>> loadAccountDetails(int index);

        Observable<WBaseResult> followAccount(String accountId);

        Observable<WBaseResult> unfollowAccount(String accountId);
    }

    /**
     * Both answers carry the account id, so the view can update the matching entry.
     */
    interface View2 extends IView {
        void showAccountDetails(List<WAccountDetailData> data);

        void onUnfollowed(String accountId);

        void onFollowed(String accountId);
    }
}
