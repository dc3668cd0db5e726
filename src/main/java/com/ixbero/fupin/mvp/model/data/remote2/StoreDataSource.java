/*
 * Remote model for comments and favourites. Each method flattens its param with
 * ParamUtils.toStringMap and returns the Observable of one API call: comment submission and adding
 * a favourite go through CommentApi, removal through UserApi. Unlike the models beside it, it has
 * no @Inject constructor and no Gson field, so whoever creates it calls the constructor with a
 * config and an Application.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;

import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.user.StoreContract;
import com.ixbero.fupin.mvp.model.api.CommentApi;
import com.ixbero.fupin.mvp.model.api.UserApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.param.WxStoreDeleteParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxAddCommentParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxAddStoreParam;

import io.reactivex.Observable;

public class StoreDataSource extends BaseModel implements StoreContract.Model{
    private Application application;

    public StoreDataSource(SdkConfig client, Application application) {
        super(client);
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        application = null;
    }

    @Override
    public Observable<WBaseResult> addComment(WxAddCommentParam param) {
        return sdkConfig.obtainService(CommentApi.class).filterCommentKeyword(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult> addStore(WxAddStoreParam param) {
        return sdkConfig.obtainService(CommentApi.class).collect(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult> deleteStore(WxStoreDeleteParam param) {
        return sdkConfig.obtainService(UserApi.class).deleteCollect(ParamUtils.toStringMap(param));
    }
}
