/*
 * Supplies WWelcomeActivity's presenter: injectMembers takes a value from the provider on each
 * call and passes it with the activity to BaseActivityInjector.injectPresenter. create is a static
 * factory equal to the constructor.
 */
package com.ixbero.fupin.mvp.ui.welcome;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.ixbero.fupin.mvp.presenter.startad.StartAdPresenter;

public final class WWelcomeActivity_MembersInjector implements MembersInjector<WWelcomeActivity> {
  private final Provider<StartAdPresenter> mPresenterProvider;

  public WWelcomeActivity_MembersInjector(Provider<StartAdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WWelcomeActivity> create(
      Provider<StartAdPresenter> mPresenterProvider) {
    return new WWelcomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WWelcomeActivity instance) {
    BaseActivityInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
