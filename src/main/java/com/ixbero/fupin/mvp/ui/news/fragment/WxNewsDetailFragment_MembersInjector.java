/*
 * Dagger members injector for WxNewsDetailFragment. Each injectMembers call takes a NewsPresenter
 * from the stored provider and hands it, with the fragment, to
 * BaseFragmentInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.news.fragment;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.news.NewsPresenter;

import javax.inject.Provider;

public final class WxNewsDetailFragment_MembersInjector implements MembersInjector<WxNewsDetailFragment> {
  private final Provider<NewsPresenter> provider;

  public WxNewsDetailFragment_MembersInjector(Provider<NewsPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<WxNewsDetailFragment> create(Provider<NewsPresenter> provider) {
    return new WxNewsDetailFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(WxNewsDetailFragment instance) {
    // The provider is asked once per call, so the binding's scope decides whether fragments share
    // a presenter.
    BaseFragmentInjector.injectPresenter(instance, provider.get());
  }
}
