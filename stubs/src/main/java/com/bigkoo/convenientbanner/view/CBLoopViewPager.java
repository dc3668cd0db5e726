// Stand-in for ConvenientBanner 2.0.5 (com.bigkoo.convenientbanner): the banner's ViewPager.
package com.bigkoo.convenientbanner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Plain ViewPager; the library's adds looping and item clicks.
 */
public class CBLoopViewPager extends ViewPager {
    public CBLoopViewPager(Context context) {
        super(context);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
