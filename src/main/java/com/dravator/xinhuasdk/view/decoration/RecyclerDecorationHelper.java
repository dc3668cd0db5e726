/*
 * A holder class, with no instances, for the callback a divider decoration uses to size each
 * item's divider by its adapter position.
 */
package com.dravator.xinhuasdk.view.decoration;

import android.support.v7.widget.RecyclerView;

/**
 * Types shared by the SDK's RecyclerView decorations.
 */
public final class RecyclerDecorationHelper {

    private RecyclerDecorationHelper() {
    }

    /**
     * Gives the divider size in pixels below (or right of) the item at a position; 0 means that
     * item gets no divider.
     */
    public interface ItemOffsetProvider {
        int getItemOffset(int position, RecyclerView parent);
    }
}
