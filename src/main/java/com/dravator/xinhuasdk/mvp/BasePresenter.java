/*
 * Links one model and one view to a presenter for its lifetime. The constructor and onDestroy are
 * the two ends, and the same useEventBus check balances EventBus registration between them.
 */
package com.dravator.xinhuasdk.mvp;

import org.simple.eventbus.EventBus;

/**
 * Base of the app's presenters. Holds the model and the view it was built with, registers itself
 * with the org.simple EventBus when useEventBus() is true, and on onDestroy unregisters, destroys
 * the model and drops both references.
 */
public class BasePresenter<M extends IModel, V extends IView> {
    protected M model;
    protected V rootView;

    public BasePresenter(M model, V rootView) {
        this.model = model;
        this.rootView = rootView;
        // useEventBus runs here before the subclass's field initialisers and constructor body, so
        // an override must not read subclass fields.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 是否使用eventBus,默认为使用(true)
     * <p>
     * Called from the constructor and again in onDestroy, so it must give the same answer both
     * times.
     */
    public boolean useEventBus() {
        return true;
    }

    /**
     * Called by the view when it is destroyed. Subclasses that override it call super; rootView and
     * model are null afterwards, so late callbacks must check them.
     */
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // A presenter built with a null model still shuts down without error.
        if (model != null) {
            model.onDestroy();
        }
        this.model = null;
        this.rootView = null;
    }
}
