/*
 * Loads channel data over the network: loadChannelByAlias asks ChannelApi for one channel's detail
 * by alias, and loadChannelList asks for the channels under a pid. Each loader wraps its argument
 * together with the held Application in a param object, flattens it with ParamUtils.toStringMap,
 * and hands the unsubscribed service Observable back to the caller. onDestroy nulls the
 * Application, so both loaders must run before it.
 */
package com.ixbero.fupin.mvp.model.data.core;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.core.ChannelContract;
import com.ixbero.fupin.mvp.model.api.ChannelApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxQChannelByAliasResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.param.WxQChannelByAliasParam;
import com.ixbero.fupin.mvp.model.entity.wchannel.param.WxQChannelByPidParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@PerComponent
public class WxChannelModel extends BaseModel implements ChannelContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public WxChannelModel(SdkConfig config, Gson gson, Application application) {
        super(config);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<WxQChannelByAliasResult> loadChannelByAlias(String alias) {
        // The alias is passed through unchecked, so a null or empty alias reaches the param object
        // as given.
        WxQChannelByAliasParam param = new WxQChannelByAliasParam(application, alias);
        // The detail result comes back as WxQChannelByAliasResult itself, not wrapped in
        // WBaseResult like the list call below.
        return sdkConfig.obtainService(ChannelApi.class).channelDetail(ParamUtils.toStringMap(param));
    }

    @Override
    public Observable<WBaseResult<List<WxChannelData>>> loadChannelList(String pid) {
        WxQChannelByPidParam param = new WxQChannelByPidParam(application, pid);
        // The list call uses the same ChannelApi service but a pid-keyed param and the channelList
        // endpoint.
        return sdkConfig.obtainService(ChannelApi.class).channelList(ParamUtils.toStringMap(param));
    }
}
