package com.ixbero.fupin.mvp.ui.whard.fragment;

import a.g;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.presenter.news.NewsPresenter;

import javax.inject.Provider;

public final class WHardNewsListFragment_MembersInjector implements g<WHardNewsListFragment> {
	private final Provider<NewsPresenter> provider;

	public WHardNewsListFragment_MembersInjector(Provider<NewsPresenter> provider) {
		this.provider = provider;
	}

	public static g<WHardNewsListFragment> create(Provider<NewsPresenter> provider) {
		return new WHardNewsListFragment_MembersInjector(provider);
	}

	@Override
	public void a(WHardNewsListFragment instance) {
		// Takes a new value from the provider on every call, so the provider's scope decides
		// whether fragments share a presenter.
		BaseFragmentInjector.injectPresenter(instance, provider.get());
	}
}
