/*
 * Dagger factory returning the UploadView held by a ListModule, via get on an instance built by
 * create or via the static proxy given the module.
 */
package com.ixbero.fupin.di.provider;

import com.ixbero.fupin.mvp.contract.user.UploadContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListModuleProvideViewFactory implements Factory<UploadContract.UploadView> {
  private final ListModule module;

  @Override
public UploadContract.UploadView get() {
    return provideView();
  }

  public ListModuleProvideViewFactory(ListModule module) {  
    this.module = module;
  }

  /**
   * Returns the view passed to the ListModule constructor; a null there makes this throw
   * NullPointerException.
   */
  public UploadContract.UploadView provideView() {  
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ListModuleProvideViewFactory create(ListModule module) {  
    return new ListModuleProvideViewFactory(module);
  }

  /**
   * Same null check as provideView, but needs no factory instance.
   */
  public static UploadContract.UploadView proxyProvideView(ListModule instance) {  
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
