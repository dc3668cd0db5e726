/*
 * Dagger factory that returns the PasswordView stored in a CommentModule, either through get on an
 * instance built by create or through the static proxy given a module directly.
 */
package com.ixbero.fupin.di.provider;

import com.ixbero.fupin.mvp.contract.user.PasswordContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentModuleProvideViewFactory implements Factory<PasswordContract.PasswordView> {
  private final CommentModule module;

  @Override
public PasswordContract.PasswordView get() {
    return provideView();
  }

  public CommentModuleProvideViewFactory(CommentModule module) {  
    this.module = module;
  }

  /**
   * The view is whatever the module's constructor received; a module built with null makes this
   * throw NullPointerException.
   */
  public PasswordContract.PasswordView provideView() {  
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommentModuleProvideViewFactory create(CommentModule module) {  
    return new CommentModuleProvideViewFactory(module);
  }

  public static PasswordContract.PasswordView proxyProvideView(CommentModule instance) {  
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
