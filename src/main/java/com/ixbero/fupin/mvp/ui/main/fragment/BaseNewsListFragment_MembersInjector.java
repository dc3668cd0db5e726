/*
 * Dagger members injector for BaseNewsListFragment. On each injectMembers call it takes a
 * ChannelNewsPresenter from its provider and hands it to BaseFragmentInjector.injectPresenter;
 * create is a static shortcut for the constructor.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.factory.ChannelNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNewsListFragment_MembersInjector
        implements MembersInjector<BaseNewsListFragment> {
    private final Provider<ChannelNewsPresenter> presenter;

    public BaseNewsListFragment_MembersInjector(Provider<ChannelNewsPresenter> presenter) {
        this.presenter = presenter;
    }

    public static MembersInjector<BaseNewsListFragment> create(Provider<ChannelNewsPresenter> presenter) {

        return new BaseNewsListFragment_MembersInjector(presenter);
    }

    @Override
    public void injectMembers(BaseNewsListFragment instance) {
        // Asks the provider on every call, so whether fragments share a presenter depends on the
        // provider's scope.
        BaseFragmentInjector.injectPresenter(instance, presenter.get());
    }
}
