/*
 * Supplies PolicyListFragment's presenter: injectMembers takes a value from the provider on each
 * call and passes it with the fragment to BaseFragmentInjector.injectPresenter. create is a static
 * factory equal to the constructor.
 */
package com.ixbero.fupin.mvp.ui.user.fragment;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.presenter2.PolicyPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PolicyListFragment_MembersInjector
    implements MembersInjector<PolicyListFragment> {
  private final Provider<PolicyPresenter> mPresenterProvider;

  public PolicyListFragment_MembersInjector(
      Provider<PolicyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PolicyListFragment> create(
      Provider<PolicyPresenter> mPresenterProvider) {
    return new PolicyListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PolicyListFragment instance) {
    // Each injection asks the provider again rather than reusing an earlier value.
    BaseFragmentInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
