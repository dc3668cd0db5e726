/*
 * Base for ViewPager page transformers. Each call first runs the delegate, which is skipped when
 * null, and then the subclass's transformView. Where both touch the same property, the subclass's
 * value is the one that remains.
 */
package com.ixbero.fupin.mvp.ui.main.widget.transformer;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 页面切换动画基类.
 *
 */
public abstract class BaseTransformer implements ViewPager.PageTransformer {

    protected ViewPager.PageTransformer delegate    = DefaultTransformer.NO_OP;

    public static final float DEFAULT_RATIO = 0.5f;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void transformPage(View view, float position) {
        if (delegate != null) {
            delegate.transformPage(view, position);
        }

        transformView(view, position);
    }

    protected abstract void transformView(View view, float position);
}
