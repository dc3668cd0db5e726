/*
 * Fades ViewPager pages by their distance from the centre. Alpha is 1 at position 0, falls
 * linearly to the configured alpha at ±1 and stays there further out. The only scaling is the
 * fixed 0.999 horizontal scale.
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
public class ScalePageTransformer extends BaseTransformer {

    private float               alpha         = DEFAULT_ALPHA;
    private static final float  DEFAULT_ALPHA = 0.5f;

    public ScalePageTransformer() {
    }


    public ScalePageTransformer(float alpha, ViewPager.PageTransformer delegate) {
        super();
        this.alpha = alpha;
        this.delegate = delegate;
    }

    public ScalePageTransformer(float alpha) {
        this(alpha, DefaultTransformer.NO_OP);
    }

    public ScalePageTransformer(ViewPager.PageTransformer delegate) {
        // DEFAULT_RATIO, which is also 0.5, serves as the alpha here.
        this(DEFAULT_RATIO, delegate);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void transformView(View view, float position) {

        view.setScaleX(0.999f);

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(alpha);

        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                // Example: with alpha 0.5, position -0.5 gives 0.5 + 0.5 × 0.5 = 0.75, and
                // position -1 gives 0.5.
                float factor = alpha + (1 - alpha) * (1 + position);
                view.setAlpha(factor);
            } else {
                float factor = alpha + (1 - alpha) * (1 - position);
                view.setAlpha(factor);
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(alpha);

        }
    }
}
