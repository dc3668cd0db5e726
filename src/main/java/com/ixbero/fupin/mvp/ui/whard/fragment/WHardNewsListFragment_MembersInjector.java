/*
 * Supplies a WHardNewsListFragment with its NewsPresenter. The provider is kept at construction,
 * and each injectMembers call takes one presenter from it and hands it, with the fragment, to
 * BaseFragmentInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.whard.fragment;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.presenter.news.NewsPresenter;

import javax.inject.Provider;

public final class WHardNewsListFragment_MembersInjector implements MembersInjector<WHardNewsListFragment> {
	private final Provider<NewsPresenter> provider;

	public WHardNewsListFragment_MembersInjector(Provider<NewsPresenter> provider) {
		this.provider = provider;
	}

	public static MembersInjector<WHardNewsListFragment> create(Provider<NewsPresenter> provider) {
		return new WHardNewsListFragment_MembersInjector(provider);
	}

	@Override
	public void injectMembers(WHardNewsListFragment instance) {
		BaseFragmentInjector.injectPresenter(instance, provider.get());
	}
}
