/*
 * Supplies a BaseMainFragment with its presenter. create wraps a Provider of
 * ChannelSearchPresenter, and each injectMembers call takes one presenter from it and hands it,
 * with the fragment, to BaseFragmentInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.factory.ChannelSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMainFragment_MembersInjector implements MembersInjector<BaseMainFragment> {
  private final Provider<ChannelSearchPresenter> presenterProvider;

  public BaseMainFragment_MembersInjector(Provider<ChannelSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseMainFragment> create(
      Provider<ChannelSearchPresenter> presenterProvider) {
    return new BaseMainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BaseMainFragment instance) {
    // get() runs on every call, so whether fragments share one presenter depends on the provider's
    // scope.
    BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
