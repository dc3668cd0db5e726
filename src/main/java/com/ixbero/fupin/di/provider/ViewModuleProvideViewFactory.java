/*
 * Dagger factory returning the FindPassView held by a ViewModule, through get on an instance from
 * create or through the static proxy given the module.
 */
package com.ixbero.fupin.di.provider;

import com.ixbero.fupin.mvp.contract.user.FindPassContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModuleProvideViewFactory implements Factory<FindPassContract.FindPassView> {
  private final ViewModule module;

  @Override
public FindPassContract.FindPassView get() {
    return provideView();
  }

  public ViewModuleProvideViewFactory(ViewModule module) {  
    this.module = module;
  }

  /**
   * Returns the view passed to the ViewModule constructor; if that was null, this throws
   * NullPointerException with the message shown.
   */
  public FindPassContract.FindPassView provideView() {  
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModuleProvideViewFactory create(ViewModule module) {  
    return new ViewModuleProvideViewFactory(module);
  }

  public static FindPassContract.FindPassView proxyProvideView(ViewModule instance) {  
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
