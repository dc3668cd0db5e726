/*
 * Supplies the account-detail screen with its presenter. injectMembers asks the provider for a
 * PublishNewsPresenter and passes it to BaseActivityInjector.injectPresenter, which stores it as
 * the activity's presenter. create and the constructor are interchangeable ways to build the
 * injector.
 */
package com.ixbero.fupin.mvp.ui.wpublish.activity;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.ixbero.fupin.mvp.presenter.news2.PublishNewsPresenter;

import javax.inject.Provider;

public final class WPublishDetailActivity_MembersInjector
    implements MembersInjector<WPublishDetailActivity> {
  private final Provider<PublishNewsPresenter> presenterProvider;

  public WPublishDetailActivity_MembersInjector(Provider<PublishNewsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WPublishDetailActivity> create(
      Provider<PublishNewsPresenter> presenterProvider) {
    return new WPublishDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WPublishDetailActivity instance) {
    // The provider is consulted on each injection, so whether a new presenter is made depends on
    // how the provider is scoped.
    BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
