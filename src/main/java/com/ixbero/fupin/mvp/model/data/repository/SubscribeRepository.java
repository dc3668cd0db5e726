/*
 * Handles the my-subscribe model's two ChannelApi calls: loading subscription items of a given
 * type, and sending a channel id to the saveSubscribe endpoint. Both build a parameter object from
 * the injected Application and their argument, flatten it with ParamUtils.toStringMap, and return
 * the service's Observable untouched. onDestroy clears application, so both calls belong before
 * it.
 */
package com.ixbero.fupin.mvp.model.data.repository;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.channel.MySubscribeContract;
import com.ixbero.fupin.mvp.model.api.ChannelApi;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxMySubscribeItemsResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.param.WAddSubscibeShowParam;
import com.ixbero.fupin.mvp.model.entity.wchannel.param.WSaveSubscibeParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@PerComponent
public  class SubscribeRepository extends BaseModel
    implements MySubscribeContract.Model {
  private Gson gson;
  /**
   * Both parameter constructors below receive this value, and it is null after onDestroy.
   */
  private Application application;

  @Inject
  public SubscribeRepository(SdkConfig sdk, Gson gson, Application application) {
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
  public Observable<WxMySubscribeItemsResult> loadMySubscribeItems(String type) {
    // This hits the same endpoint as ChannelSearchRepository.addSubscribeShow, but here the
    // parameter is built from the type string instead of being handed in.
    WAddSubscibeShowParam param = new WAddSubscibeShowParam(application, type);
    return sdkConfig.obtainService(ChannelApi.class)
        .addSubscribeShow(ParamUtils.toStringMap(param));
  }

  @Override
  public Observable<WBaseResult> unsubscribeChannel(String channelId) {
    WSaveSubscibeParam param = new WSaveSubscibeParam(application, channelId);
    // The request goes to saveSubscribe with a WSaveSubscibeParam that holds the channel id. The
    // reply is a bare WBaseResult with no typed data.
    return sdkConfig.obtainService(ChannelApi.class).saveSubscribe(ParamUtils.toStringMap(param));
  }
}
