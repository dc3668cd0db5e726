// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): the view shown below the content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Declares fewer callbacks than the library's RefreshFooter, which also gets state changes through
 * onStateChanged.
 */
public interface RefreshFooter {

    View getView();

    SpinnerStyle getSpinnerStyle();

    /** First colour: background; second colour: foreground. */
    void setPrimaryColors(int... colors);

    /** While the finger pulls up; percent reaches 1 at the height that triggers a load. */
    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);

    /** The load has started. */
    void onStartAnimator(RefreshLayout layout, int height, int extendHeight);

    /** The load has finished; returns how long (ms) the footer stays open to show it. */
    int onFinish(RefreshLayout layout, boolean success);
}
