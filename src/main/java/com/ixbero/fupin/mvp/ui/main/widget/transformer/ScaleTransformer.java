/*
 * Shrinks ViewPager pages as they move off centre. The scale is 1 at position 0, falls linearly to
 * the configured scale (0.85 by default) at ±1 and stays there further out. At the same time the
 * horizontal pivot slides from the right edge for pages on the left to the left edge for pages on
 * the right, and the vertical pivot stays centred.
 */
package com.ixbero.fupin.mvp.ui.main.widget.transformer;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 页面切换动画.
 *
 */
public class ScaleTransformer extends BaseTransformer {

    private float               scale         = DEFAULT_SCALE;
    private static final float  DEFAULT_SCALE = 0.85f;

    public ScaleTransformer() {
    }


    public ScaleTransformer(float scale, ViewPager.PageTransformer delegate) {
        super();
        this.scale = scale;
        this.delegate = delegate;
    }

    public ScaleTransformer(float scale) {
        this(scale, DefaultTransformer.NO_OP);
    }

    public ScaleTransformer(ViewPager.PageTransformer delegate) {
        this(DEFAULT_SCALE, delegate);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void transformView(View view, float position) {

        int pageWidth = view.getWidth();
        view.setPivotY(view.getHeight() / 2);
        view.setPivotX(pageWidth / 2);

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setPivotX(pageWidth);

        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                // Example: with scale 0.85, position -0.5 gives 0.925 with the pivot at three
                // quarters of the width, and at -1 the pivot reaches the right edge, as in the
                // off-screen left case.
                float scaleFactor = scale + (1 - scale) * (1 + position);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * (0.5f + 0.5f * (-position)));
            } else {
                float factor = scale + (1 - scale) * (1 - position);
                view.setScaleX(factor);
                view.setScaleY(factor);
                // At position 0 this gives half the width, the same as the other branch. At 0.5 it
                // gives a quarter of the width, and at 1 it gives 0, as in the off-screen right
                // case.
                view.setPivotX(pageWidth * (0.5f * (1 - position)));
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setPivotX(0);
            view.setScaleX(scale);
            view.setScaleY(scale);

        }
    }
}
