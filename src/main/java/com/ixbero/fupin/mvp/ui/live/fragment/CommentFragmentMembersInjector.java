/*
 * Implements Dagger's MembersInjector for LiveCommentFragment: on each injectMembers call it takes
 * a CommentListPresenter from the stored Provider and passes it, with the fragment, to
 * BaseFragmentInjector.injectPresenter. create is a static factory around the constructor.
 */
package com.ixbero.fupin.mvp.ui.live.fragment;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.presenter.CommentListPresenter;

import javax.inject.Provider;

public final class CommentFragmentMembersInjector
        implements MembersInjector<LiveCommentFragment> {
    private final Provider<CommentListPresenter> presenterProvider;

    public CommentFragmentMembersInjector(
            Provider<CommentListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LiveCommentFragment> create(
            Provider<CommentListPresenter> presenterProvider) {
        return new CommentFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LiveCommentFragment instance) {
        // Provider.get is called once per injection, so the fragment gets whatever instance the
        // provider returns at that moment.
        BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    }
}
