/*
 * Declares the user-account contract: ten model calls cover logout, messages, space info,
 * suggestions, user info, cache, version and comments, each as an RxJava Observable, while the
 * view interface adds nothing to IView.
 */
package com.ixbero.fupin.mvp.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.live.WxCommentListResult;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.model.entity.user.WxMessageData;
import com.ixbero.fupin.mvp.model.entity.user.WxSpaceInfoData;
import com.ixbero.fupin.mvp.model.entity.user.param.WxLogoutParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WxMsgListParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WxMsgReadParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WxSpaceInfoParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WxSuggestionParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WxUserInfoParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WxUserInfoUpdateParam;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description contract of user
 */
public interface UserContract {

    interface Model extends IModel {
        Observable<WBaseResult> logout(WxLogoutParam param);

        Observable<WBaseResult<List<WxMessageData>>> loadMessages(WxMsgListParam param);

        Observable<WBaseResult> markMessageRead(WxMsgReadParam param);

        /**
         * Space info here and user info below emit their data types directly, not wrapped in a
         * WBaseResult like the message list.
         */
        Observable<WxSpaceInfoData> loadSpaceInfo(WxSpaceInfoParam param);

        Observable<WBaseResult> submitSuggestion(WxSuggestionParam param);
        
        Observable<WUser> loadUserInfo(WxUserInfoParam param);

        Observable<WBaseResult> updateUserInfoDetail(WxUserInfoUpdateParam param);

        /**
         * This and checkVersion take no argument, so callers pass nothing to select what is
         * cleared or checked.
         */
        Observable<WBaseResult> clearCache();

        Observable<WBaseResult> checkVersion();

        Observable<WxCommentListResult> loadCommentList();
    }

    /**
     * Declares no callbacks, so none of the model results above reach the view through a method of
     * this contract.
     */
    interface View2 extends IView {
    }
}
