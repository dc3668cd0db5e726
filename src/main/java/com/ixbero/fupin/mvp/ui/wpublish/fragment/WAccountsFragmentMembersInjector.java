/*
 * Dagger members injector for WAccountsFragment. Each injectMembers call takes a ClassifyPresenter
 * from the stored provider and passes it with the fragment to
 * BaseFragmentInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.wpublish.fragment;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.presenter.news2.ClassifyPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WAccountsFragmentMembersInjector
        implements MembersInjector<WAccountsFragment> {
    private final Provider<ClassifyPresenter> presenterProvider;

    public WAccountsFragmentMembersInjector(
            Provider<ClassifyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WAccountsFragment> create(
            Provider<ClassifyPresenter> presenterProvider) {
        return new WAccountsFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WAccountsFragment instance) {
        // get() is called on every injection, so the provider's binding decides whether fragments
        // share a presenter.
        BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    }

}
