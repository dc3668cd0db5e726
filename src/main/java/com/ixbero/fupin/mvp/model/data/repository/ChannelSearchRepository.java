/*
 * Serves the channel-subscribe model with five remote calls: the user's own channels, child
 * channels under a parent id, a channel detail by alias, the subscribe-show items, and hot words.
 * Three methods build their parameter objects from the injected Application, plus the argument
 * where there is one. addSubscribeShow and loadHotWords take ready-made parameters from the
 * caller. Each parameter object is flattened with ParamUtils.toStringMap and passed to a service
 * from the inherited sdkConfig: ChannelApi for channel data, ContentApi for hot words. The
 * resulting Observable is returned as is.
 */
package com.ixbero.fupin.mvp.model.data.repository;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.channel.ChannelSubscribeContract;
import com.ixbero.fupin.mvp.model.api.ChannelApi;
import com.ixbero.fupin.mvp.model.api.ContentApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.search.WxHotWordData;
import com.ixbero.fupin.mvp.model.entity.search.param.WxHotWordsParam;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxMySubscribeItemsResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxQChannelByAliasResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.param.WAddSubscibeShowParam;
import com.ixbero.fupin.mvp.model.entity.wchannel.param.WSubChannelParam;
import com.ixbero.fupin.mvp.model.entity.wchannel.param.WxQChannelByAliasParam;
import com.ixbero.fupin.mvp.model.entity.wchannel.param.WxQChannelByPidParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@PerComponent
public  class ChannelSearchRepository extends BaseModel
    implements ChannelSubscribeContract.Model {
  private Gson gson;
  /**
   * loadMyChannels, loadChannelsByColumn and loadChannelDetailByAlias read this while building
   * their parameters, and onDestroy sets it to null, so those three need to run before onDestroy.
   */
  private Application application;

  @Inject
  public ChannelSearchRepository(SdkConfig sdk, Gson gson, Application application) {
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
  public Observable<WBaseResult<List<WxChannelData>>> loadMyChannels() {
    // This method takes no argument, so application is the only input to the parameter object.
    WSubChannelParam param = new WSubChannelParam(application);
    return sdkConfig
        .obtainService(ChannelApi.class)
        .showSubscribeWx(ParamUtils.toStringMap(param));
  }

  @Override
  public Observable<WBaseResult<List<WxChannelData>>> loadChannelsByColumn(String pid) {
    // It uses the same parameter type and subChannels endpoint as
    // ChannelHotRepository.loadChannelsByColumn.
    WxQChannelByPidParam param = new WxQChannelByPidParam(application, pid);

    return sdkConfig.obtainService(ChannelApi.class)
        .subChannels(ParamUtils.toStringMap(param));
  }

  @Override
  public Observable<WxQChannelByAliasResult> loadChannelDetailByAlias(String alias) {
    WxQChannelByAliasParam param = new WxQChannelByAliasParam(application, alias);
    return sdkConfig.obtainService(ChannelApi.class).channelDetail(ParamUtils.toStringMap(param));
  }

  /**
   * The caller builds the parameter object. The call hits addSubscribeShow, the same endpoint
   * as SubscribeRepository.loadMySubscribeItems.
   */
  @Override
  public Observable<WxMySubscribeItemsResult> addSubscribeShow(WAddSubscibeShowParam param) {
    return sdkConfig.obtainService(ChannelApi.class)
        .addSubscribeShow(ParamUtils.toStringMap(param));
  }

  @Override
  public Observable<WBaseResult<List<WxHotWordData>>> loadHotWords(WxHotWordsParam param) {
    return sdkConfig
            .obtainService(ContentApi.class)
            .hotWordList(ParamUtils.toStringMap(param));
  }
}
