/*
 * Dagger members injector for WxSearchActivity. Each injectMembers call takes one HotWordPresenter
 * from the stored provider and passes it, with the activity, to
 * BaseActivityInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.search.activity;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.ixbero.fupin.mvp.search2.HotWordPresenter;

import javax.inject.Provider;

public final class WxSearchActivity_MembersInjector implements MembersInjector<WxSearchActivity> {
  private final Provider<HotWordPresenter> provider;

  public WxSearchActivity_MembersInjector(Provider<HotWordPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<WxSearchActivity> create(Provider<HotWordPresenter> provider) {
    return new WxSearchActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(WxSearchActivity instance) {
    // The provider is queried per injection. Whether the presenter is shared depends on its
    // binding.
    BaseActivityInjector.injectPresenter(instance, provider.get());
  }
}
