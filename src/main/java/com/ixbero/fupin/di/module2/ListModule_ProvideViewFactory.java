/*
 * Factory for the MySubscribeContract.View2 binding that reads the view stored in a ListModule via
 * getView. Both get and the static proxyGetView throw NullPointerException if that view is null.
 */
package com.ixbero.fupin.di.module2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbero.fupin.mvp.channel.MySubscribeContract;

public final class ListModule_ProvideViewFactory implements Factory<MySubscribeContract.View2> {
    private final ListModule module;

    public ListModule_ProvideViewFactory(ListModule module) {
        this.module = module;
    }

    @Override
    public MySubscribeContract.View2 get() {
        // The field is read on each call; no copy is kept here.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ListModule_ProvideViewFactory create(ListModule module) {
        return new ListModule_ProvideViewFactory(module);
    }

    public static MySubscribeContract.View2 proxyGetView(ListModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
