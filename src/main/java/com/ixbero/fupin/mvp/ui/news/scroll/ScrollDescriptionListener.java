/*
 * On each scroll, reads the content description of the RecyclerView's first attached child and
 * hands it to the subclass's onDescriptionChanged.
 */
package com.ixbero.fupin.mvp.ui.news.scroll;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ScrollDescriptionListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Child 0 is the topmost attached view; an empty list or a child without a description
        // produces no callback.
        View view = recyclerView.getChildAt(0);
        if (view != null && view.getContentDescription() != null) {
            onDescriptionChanged(String.valueOf(view.getContentDescription()));
        }
    }

    public abstract void onDescriptionChanged(String title);
}
