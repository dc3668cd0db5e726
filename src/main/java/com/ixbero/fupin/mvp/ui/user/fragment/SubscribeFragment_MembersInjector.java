/*
 * Supplies SubscribeFragment's presenter: injectMembers takes a value from the provider on each
 * call and passes it with the fragment to BaseFragmentInjector.injectPresenter. create is a static
 * factory equal to the constructor, and the provider is kept for the injector's lifetime.
 */
package com.ixbero.fupin.mvp.ui.user.fragment;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.presenter2.AccountDetailPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SubscribeFragment_MembersInjector
    implements MembersInjector<SubscribeFragment> {
  private final Provider<AccountDetailPresenter> mPresenterProvider;

  public SubscribeFragment_MembersInjector(
      Provider<AccountDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubscribeFragment> create(
      Provider<AccountDetailPresenter> mPresenterProvider) {
    return new SubscribeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscribeFragment instance) {
    BaseFragmentInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
