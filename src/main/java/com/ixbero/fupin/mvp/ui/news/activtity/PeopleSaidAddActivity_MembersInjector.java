/*
 * Dagger members injector for PeopleSaidAddActivity. create wraps a Provider of
 * AddCommentPresenter. Each injectMembers call takes one value from that provider and passes it,
 * together with the activity, to BaseActivityInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.news.activtity;

import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.ixbero.fupin.mvp.news.AddCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeopleSaidAddActivity_MembersInjector
    implements MembersInjector<PeopleSaidAddActivity> {
  private final Provider<AddCommentPresenter> provider;

  public PeopleSaidAddActivity_MembersInjector(Provider<AddCommentPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<PeopleSaidAddActivity> create(
      Provider<AddCommentPresenter> provider) {
    return new PeopleSaidAddActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PeopleSaidAddActivity instance) {
    BaseActivityInjector.injectPresenter(instance, provider.get());

  }
}
