/*
 * Dagger component contract whose implementation, DaggerArticleComponent, gives
 * PeopleSaidAddActivity its presenter; AppComponent and ArticleModule must both be given to its
 * builder.
 */
package com.ixbero.fupin.di.component.news;

import dagger.Component;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.module.news.ArticleModule;
import com.ixbero.fupin.mvp.ui.news.activtity.PeopleSaidAddActivity;

/**
 * People-said answer page: ArticleModule supplies the view and the comment model, AppComponent the shared services.
 */
@PerComponent
@Component(dependencies = AppComponent.class, modules = ArticleModule.class)
public interface ArticleComponent {
    void inject(PeopleSaidAddActivity activity);
}
