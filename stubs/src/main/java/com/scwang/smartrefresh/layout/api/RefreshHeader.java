// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): the view shown above the content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Declares fewer callbacks than the library's RefreshHeader, which also gets state changes through
 * onStateChanged.
 */
public interface RefreshHeader {

    View getView();

    SpinnerStyle getSpinnerStyle();

    /** First colour: background; second colour: foreground. */
    void setPrimaryColors(int... colors);

    /** While the finger pulls down; percent reaches 1 at the height that triggers a refresh. */
    void onPulling(float percent, int offset, int height, int extendHeight);

    /** The refresh has started. */
    void onStartAnimator(RefreshLayout layout, int height, int extendHeight);

    /** The refresh has finished; returns how long (ms) the header stays open to show it. */
    int onFinish(RefreshLayout layout, boolean success);
}
