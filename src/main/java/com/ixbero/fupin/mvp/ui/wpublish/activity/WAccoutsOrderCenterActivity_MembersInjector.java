/*
 * Supplies the presenter to an order-center account screen: each call to injectMembers pulls a
 * fresh ClassifyPresenter from the provider given to create or to the constructor. It hands that
 * presenter to BaseActivityInjector.injectPresenter, which stores it on the activity.
 */
package com.ixbero.fupin.mvp.ui.wpublish.activity;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.ixbero.fupin.mvp.presenter.news2.ClassifyPresenter;

import javax.inject.Provider;

public final class WAccoutsOrderCenterActivity_MembersInjector
    implements MembersInjector<WAccoutsOrderCenterActivity> {
  private final Provider<ClassifyPresenter> presenterProvider;

  public WAccoutsOrderCenterActivity_MembersInjector(Provider<ClassifyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory used by the dependency graph; it is the same as calling the constructor.
   */
  public static MembersInjector<WAccoutsOrderCenterActivity> create(Provider<ClassifyPresenter> presenterProvider) {
    return new WAccoutsOrderCenterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WAccoutsOrderCenterActivity instance) {
    // The provider is asked at injection time, so its scoping decides whether activities share one
    // presenter.
    BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
