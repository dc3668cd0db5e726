/*
 * A page transformer that only sets each page's horizontal scale to 0.999. Its shared NO_OP
 * instance is the default delegate in BaseTransformer.
 */
package com.ixbero.fupin.mvp.ui.main.widget.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 默认的页面切换动画.
 *
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

    public static final ViewPager.PageTransformer NO_OP = new DefaultTransformer();

    @Override
    public void transformPage(View view, float position) {
        view.setScaleX(0.999f);
    }
}
