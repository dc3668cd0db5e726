/*
 * Contract implemented by DaggerLiveFragmentComponent; a build needs PublishViewModule plus
 * AppComponent, and inject fills the fragment's presenter.
 */
package com.ixbero.fupin.di;

import dagger.Component;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.module.PublishViewModule;
import com.ixbero.fupin.mvp.ui.live.fragment.LiveCommentFragment;

/**
 * 直播详情的评论页Fragment
 */
@PerComponent
@Component(dependencies = AppComponent.class, modules = PublishViewModule.class)
public interface LiveFragmentComponent {
    void inject(LiveCommentFragment fragment);
}
