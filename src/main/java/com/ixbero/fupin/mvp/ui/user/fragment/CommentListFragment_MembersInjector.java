/*
 * Fills CommentListFragment's presenter: each injectMembers call takes one presenter from the
 * provider and hands it, together with the fragment, to BaseFragmentInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.user.fragment;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.presenter2.CommentPresenter;

import javax.inject.Provider;

public final class CommentListFragment_MembersInjector implements MembersInjector<CommentListFragment> {
    private final Provider<CommentPresenter> presenterProvider;

    public CommentListFragment_MembersInjector(Provider<CommentPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CommentListFragment> create(Provider<CommentPresenter> presenterProvider) {
        return new CommentListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CommentListFragment instance) {
        BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    }
}
