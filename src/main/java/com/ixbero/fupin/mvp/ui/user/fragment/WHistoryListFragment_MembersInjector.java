/*
 * Fills WHistoryListFragment's presenter: injectMembers takes one ReadNewsLogPresenter from the
 * provider and passes it, together with the fragment, to BaseFragmentInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.user.fragment;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.presenter2.ReadNewsLogPresenter;

import javax.inject.Provider;

public final class WHistoryListFragment_MembersInjector implements MembersInjector<WHistoryListFragment> {
    private final Provider<ReadNewsLogPresenter> presenterProvider;

    public WHistoryListFragment_MembersInjector(Provider<ReadNewsLogPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that wraps the given provider in a new injector.
     */
    public static MembersInjector<WHistoryListFragment> create(Provider<ReadNewsLogPresenter> presenterProvider) {
        return new WHistoryListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WHistoryListFragment instance) {
        BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    }
}
