/*
 * Each frame recomputes the height from the interpolated time, writes it into the target's layout
 * params and asks for a new layout. The constructor fixes both end heights once, so a panel whose
 * content changes during the run still animates between the old values.
 */
package com.ixbero.fupin.mvp.ui.live.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Folds or unfolds a panel by animating its height between its full (measured) height and a
 * small part of it. Built with expanded = true it folds an open panel; with false it opens a
 * folded one and, when done, gives the panel back its wrap-content height.
 */
public class ExpandAnimation extends Animation {

    private final View target;
    private final int fullHeight;
    private final int foldedHeight;
    private final boolean expanded;

    /**
     * @param target      the panel
     * @param fullHeight  its open height in px (its measured height)
     * @param expanded    true when the panel is open now, so the animation folds it
     * @param foldedRatio the part of fullHeight left when folded (0.01 = 1 %)
     */
    public ExpandAnimation(View target, int fullHeight, boolean expanded, float foldedRatio) {
        this.target = target;
        this.fullHeight = fullHeight;
        // Truncated toward zero: 300 px with ratio 0.01 gives 3 px, and a ratio of 0 folds to
        // nothing.
        this.foldedHeight = (int) (fullHeight * foldedRatio);
        this.expanded = expanded;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // Without layout params there is no height to set, so the frame is skipped.
        if (params == null) {
            return;
        }
        int range = fullHeight - foldedHeight;
        if (expanded) {
            // Folding with full 300 and folded 3 gives a range of 297; at time 0.5 the height is
            // 300 - 148 = 152.
            params.height = fullHeight - (int) (range * interpolatedTime);
        } else if (interpolatedTime >= 1f) {
            // The last opening frame switches to wrap content rather than fullHeight, so the panel
            // fits its current content.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = foldedHeight + (int) (range * interpolatedTime);
        }
        target.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Declares that the view's bounds change, since the height is rewritten on every frame.
        return true;
    }
}
