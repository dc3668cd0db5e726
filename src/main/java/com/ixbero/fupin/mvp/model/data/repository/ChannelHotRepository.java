/*
 * Issues the network calls behind the hot-word model: a channel detail looked up by alias, the
 * child channels under a parent id, and the hot-word list. Each load method puts its input into a
 * parameter object and flattens it with ParamUtils.toStringMap. It passes the map to a service
 * obtained from the inherited sdkConfig and returns that service's Observable unchanged. The
 * injected Application goes into the parameter constructors, so the alias and column loads need to
 * run before onDestroy clears it.
 */
package com.ixbero.fupin.mvp.model.data.repository;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.channel.HotWordContract;
import com.ixbero.fupin.mvp.model.api.ChannelApi;
import com.ixbero.fupin.mvp.model.api.ContentApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.search.WxHotWordData;
import com.ixbero.fupin.mvp.model.entity.search.param.WxHotWordsParam;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxQChannelByAliasResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.param.WxQChannelByAliasParam;
import com.ixbero.fupin.mvp.model.entity.wchannel.param.WxQChannelByPidParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@PerComponent
public  class ChannelHotRepository extends BaseModel
    implements HotWordContract.Model {

  private Gson gson;
  /**
   * Every parameter object this class builds takes this value, and it becomes null once onDestroy
   * has run.
   */
  private Application application;

  @Inject
  public ChannelHotRepository(SdkConfig sdk, Gson gson, Application application) {
    // The base class takes the SdkConfig, and each load method reads it back as sdkConfig to
    // obtain its service.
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
    // The alias and application go into one WxQChannelByAliasParam, and the flattened map is sent
    // to channelDetail.
    WxQChannelByAliasParam param = new WxQChannelByAliasParam(application, alias);
    return sdkConfig
            .obtainService(ChannelApi.class)
            .channelDetail(ParamUtils.toStringMap(param));
  }

  /**
   * Same request as ChannelSearchRepository.loadChannelsByColumn, using subChannels with a
   * parent-id parameter.
   */
  @Override
  public Observable<WBaseResult<List<WxChannelData>>> loadChannelsByColumn(String pid) {
    WxQChannelByPidParam param = new WxQChannelByPidParam(application, pid);

    return sdkConfig.obtainService(ChannelApi.class)
            .subChannels(ParamUtils.toStringMap(param));
  }

  @Override
  public Observable<WBaseResult<List<WxHotWordData>>> loadHotWords(WxHotWordsParam param) {
    return sdkConfig
            .obtainService(ContentApi.class)
            .hotWordList(ParamUtils.toStringMap(param));
  }
}
