/*
 * Declares the two detail fragments that DaggerFragmentComponent injects. Each one receives that
 * component's single memoized NewsPresenter, and @PerComponent marks the scope of its shared
 * objects.
 */
package com.ixbero.fupin.di.component.news;

import dagger.Component;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.module.news.SpecialModule;
import com.ixbero.fupin.mvp.ui.news.fragment.WxNewsDetailFragment;
import com.ixbero.fupin.mvp.ui.news.fragment.WxVideoDetailRecycViewFragment;

/**
 * Detail fragments (article web page, video page): SpecialModule supplies the view and the
 * detail model, AppComponent the shared services.
 */
@PerComponent
@Component(dependencies = AppComponent.class, modules = SpecialModule.class)
public interface FragmentComponent {
    /**
     * The overload is chosen by the argument's static type, so callers pass the exact fragment
     * class.
     */
    void inject(WxNewsDetailFragment fragment);

    void inject(WxVideoDetailRecycViewFragment fragment);
}
