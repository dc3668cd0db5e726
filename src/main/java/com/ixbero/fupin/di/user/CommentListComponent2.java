/*
 * Declares a Dagger component that pairs SecondModule with the AppComponent dependency and can
 * inject both an activity and a fragment.
 */
package com.ixbero.fupin.di.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.provider2.SecondModule;
import com.ixbero.fupin.mvp.ui.user.activity.WCommentListActivity;
import com.ixbero.fupin.mvp.ui.user.fragment.CommentListFragment;

import dagger.Component;

/**
 * 人员评论页面
 * AppComponent {@link AppComponent}
 */
@Component(modules = SecondModule.class, dependencies = AppComponent.class)
@PerComponent
public interface CommentListComponent2 {
    void injectCommentList(WCommentListActivity commentListActivity);

    /**
     * The fragment gets its members from the same SecondModule and AppComponent bindings as the
     * activity above.
     */
    void injectCommentFragment(CommentListFragment commentListFragment);
}
