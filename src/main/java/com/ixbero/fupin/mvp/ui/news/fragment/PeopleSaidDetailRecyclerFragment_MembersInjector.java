/*
 * Dagger members injector for PeopleSaidDetailRecyclerFragment. It holds a NewsDetailPresenter
 * provider, and each injectMembers call takes one presenter from it and passes the fragment and
 * that presenter to BaseFragmentInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.news.fragment;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.news.NewsDetailPresenter;

import javax.inject.Provider;

public final class PeopleSaidDetailRecyclerFragment_MembersInjector implements MembersInjector<PeopleSaidDetailRecyclerFragment> {
  private final Provider<NewsDetailPresenter> provider;

  public PeopleSaidDetailRecyclerFragment_MembersInjector(Provider<NewsDetailPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<PeopleSaidDetailRecyclerFragment> create(Provider<NewsDetailPresenter> provider) {
    return new PeopleSaidDetailRecyclerFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PeopleSaidDetailRecyclerFragment instance) {
    // provider.get() runs once per injection. Whether it returns a fresh or a shared presenter
    // depends on how the provider is bound.
    BaseFragmentInjector.injectPresenter(instance, provider.get());
  }
}
