/*
 * Dagger members injector for WxVideoDetailRecycViewFragment. It keeps a NewsPresenter provider,
 * and each injectMembers call gives the fragment one presenter from it through
 * BaseFragmentInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.news.fragment;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.news.NewsPresenter;

import javax.inject.Provider;

public final class WxVideoDetailRecycViewFragment_MembersInjector implements MembersInjector<WxVideoDetailRecycViewFragment> {
  private final Provider<NewsPresenter> provider;

  public WxVideoDetailRecycViewFragment_MembersInjector(Provider<NewsPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<WxVideoDetailRecycViewFragment> create(Provider<NewsPresenter> provider) {
    return new WxVideoDetailRecycViewFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(WxVideoDetailRecycViewFragment instance) {
    // One provider.get() per injection. Repeat injections may or may not return the same
    // presenter, depending on the provider's binding.
    BaseFragmentInjector.injectPresenter(instance, provider.get());
  }
}
