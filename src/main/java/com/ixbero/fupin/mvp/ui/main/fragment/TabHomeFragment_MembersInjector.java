/*
 * Dagger members injector for WTabHomeFragment. On each injectMembers call it takes a
 * SubscribePresenter from its provider and passes it to BaseFragmentInjector.injectPresenter;
 * create is a static shortcut for the constructor.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.factory.SubscribePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabHomeFragment_MembersInjector implements MembersInjector<WTabHomeFragment>  {
    private final Provider<SubscribePresenter> presenter;

    public TabHomeFragment_MembersInjector(Provider<SubscribePresenter> presenter) {
        this.presenter = presenter;
    }

    public static MembersInjector<WTabHomeFragment> create(Provider<SubscribePresenter> presenter) {

        return new TabHomeFragment_MembersInjector(presenter);
    }

    @Override
    public void injectMembers(WTabHomeFragment instance) {
        BaseFragmentInjector.injectPresenter(instance, presenter.get());
    }
}
