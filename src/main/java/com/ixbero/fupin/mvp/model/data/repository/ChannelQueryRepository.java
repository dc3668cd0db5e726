/*
 * Gives the channel-option model three remote queries: a channel's detail by alias, and two
 * channel lists keyed by a parent id. Every method builds its parameter object from the injected
 * Application and the caller's argument, then converts it to a string map with
 * ParamUtils.toStringMap. It returns the Observable from a ChannelApi service taken from the
 * inherited sdkConfig without changing it. onDestroy clears application, so these calls belong
 * before it.
 */
package com.ixbero.fupin.mvp.model.data.repository;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.channel.ChannelOptionContract;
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
public  class ChannelQueryRepository extends BaseModel
    implements ChannelOptionContract.Model {

  private Gson gson;
  /**
   * Every method here hands this to its parameter constructor, and onDestroy sets it to null.
   */
  private Application application;

  @Inject
  public ChannelQueryRepository(SdkConfig sdk, Gson gson, Application application) {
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
    // The result is the channelDetail response exactly as the service delivers it, with no mapping
    // or error handling added here.
    WxQChannelByAliasParam param = new WxQChannelByAliasParam(application, alias);
    return sdkConfig
        .obtainService(ChannelApi.class)
        .channelDetail(ParamUtils.toStringMap(param));
  }

  /**
   * Both methods take the same parameter type and differ only in endpoint: this one uses
   * subChannels, loadRecommendChannels uses channelList.
   */
  @Override
  public Observable<WBaseResult<List<WxChannelData>>> loadSubscribedChannels(
      String pid) {
    WxQChannelByPidParam param = new WxQChannelByPidParam(application, pid);
    return sdkConfig.obtainService(ChannelApi.class)
        .subChannels(ParamUtils.toStringMap(param));
  }

  @Override
  public Observable<WBaseResult<List<WxChannelData>>> loadRecommendChannels(String pid) {
    WxQChannelByPidParam param = new WxQChannelByPidParam(application, pid);
    return sdkConfig
        .obtainService(ChannelApi.class)
        .channelList(ParamUtils.toStringMap(param));
  }
}
