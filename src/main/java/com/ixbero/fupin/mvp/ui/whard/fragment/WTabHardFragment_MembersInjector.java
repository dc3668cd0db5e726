/*
 * Supplies a WTabHardFragment with its ChannelPresenter. The provider is kept at construction, and
 * each injectMembers call takes one presenter from it and passes it, with the fragment, to
 * BaseFragmentInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.whard.fragment;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.factory.ChannelPresenter;

import javax.inject.Provider;

public final class WTabHardFragment_MembersInjector implements MembersInjector<WTabHardFragment> {
	private final Provider<ChannelPresenter> provider;

	public WTabHardFragment_MembersInjector(Provider<ChannelPresenter> provider) {
		this.provider = provider;
	}

	public static MembersInjector<WTabHardFragment> create(Provider<ChannelPresenter> provider) {
		return new WTabHardFragment_MembersInjector(provider);
	}

	@Override
	public void injectMembers(WTabHardFragment instance) {
		BaseFragmentInjector.injectPresenter(instance, provider.get());
	}
}
