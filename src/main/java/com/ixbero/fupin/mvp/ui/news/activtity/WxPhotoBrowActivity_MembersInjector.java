/*
 * Dagger members injector for WxPhotoBrowActivity. create wraps a Provider of
 * PictureDetailPresenter. Each injectMembers call takes one value from that provider and passes
 * it, together with the activity, to BaseActivityInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.news.activtity;

import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.ixbero.fupin.mvp.news.PictureDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WxPhotoBrowActivity_MembersInjector
    implements MembersInjector<WxPhotoBrowActivity> {
  private final Provider<PictureDetailPresenter> provider;

  public WxPhotoBrowActivity_MembersInjector(Provider<PictureDetailPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<WxPhotoBrowActivity> create(
      Provider<PictureDetailPresenter> provider) {
    return new WxPhotoBrowActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(WxPhotoBrowActivity instance) {
    BaseActivityInjector.injectPresenter(instance, provider.get());

  }
}
