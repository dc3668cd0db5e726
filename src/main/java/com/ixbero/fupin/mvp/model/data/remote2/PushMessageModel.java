/*
 * Fetches a page of push messages through UserApi.getPushNewsList. loadPushMessages wraps the
 * offset and the injected Application in a WPushMessageParam, flattens it with ParamUtils and
 * returns the service's Observable unchanged. onDestroy clears both injected fields, so the method
 * needs the model to still be live.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.user.PushMessageContract;
import com.ixbero.fupin.mvp.model.api.UserApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WPushMessageData;
import com.ixbero.fupin.mvp.model.entity.user.param.WPushMessageParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@PerComponent
public class PushMessageModel extends BaseModel implements PushMessageContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public PushMessageModel(SdkConfig config, Gson gson, Application application) {
        super(config);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Releases the injected Gson and Application after the base class cleans up.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<WBaseResult<List<WPushMessageData>>> loadPushMessages(int offset) {

        // The offset is handed to the parameter object unchanged, and how it becomes a page is
        // decided there.
        WPushMessageParam pushMessageParam = new WPushMessageParam(application, offset);
        return sdkConfig.obtainService(UserApi.class).getPushNewsList(ParamUtils.toStringMap(pushMessageParam));
    }
}
