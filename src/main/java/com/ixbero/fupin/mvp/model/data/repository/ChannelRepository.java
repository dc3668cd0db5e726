/*
 * Backs the channel-by-alias model with two ChannelApi requests: a channel's detail by alias, and
 * a channel list under a parent id. Each method builds a parameter object from the injected
 * Application and its argument, turns it into a string map with ParamUtils.toStringMap, and
 * returns the service's Observable unchanged. onDestroy sets application to null, so both methods
 * need to be called before it.
 */
package com.ixbero.fupin.mvp.model.data.repository;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.channel.ChannelByAliasContract;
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
public  class ChannelRepository extends BaseModel
    implements ChannelByAliasContract.Model {
  private Gson gson;
  /**
   * Both parameter constructors below receive this value, and onDestroy sets it to null.
   */
  private Application application;

  @Inject
  public ChannelRepository(SdkConfig sdk, Gson gson, Application application) {
    super(sdk);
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
    WxQChannelByAliasParam param = new WxQChannelByAliasParam(application, alias);
    // Each call makes one request: the alias and application go into WxQChannelByAliasParam, and
    // its flattened map goes to channelDetail.
    return sdkConfig.obtainService(ChannelApi.class).channelDetail(ParamUtils.toStringMap(param));
  }

  /**
   * Uses channelList, while the other repositories' column loads use subChannels
   * with the same parameter type.
   */
  @Override
  public Observable<WBaseResult<List<WxChannelData>>> loadChannelList(String pid) {
    WxQChannelByPidParam param = new WxQChannelByPidParam(application, pid);
    return sdkConfig
        .obtainService(ChannelApi.class)
        .channelList(ParamUtils.toStringMap(param));
  }
}
