/*
 * A TextView used as a SmartRefreshLayout load-more footer. The layout calls onPullingUp while the
 * list is dragged up, onStartAnimator when loading begins and onFinish when it ends, and each call
 * only swaps the text. The colours come from setPrimaryColors.
 */
package com.ixbero.fupin.mvp.ui.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Load-more footer of the app's lists: one line of text that follows the loading state.
 */
public class ListFooter extends TextView implements RefreshFooter {

    /**
     * Defaults to Translate. setSpinnerStyle returns this so the call can be chained when the
     * footer is built.
     */
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ListFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setText(R.string.list_footer_pull);
    }

    public ListFooter setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
            // The first colour is the background and the second the text. With a single colour the
            // text is white, and an empty call changes nothing.
            setTextColor(colors.length > 1 ? colors[1] : Color.WHITE);
        }
    }

    @Override
    public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {
        // percent reaches 1 once the drag equals the footer height, so from that point the text
        // shows the release prompt.
        setText(percent >= 1f ? R.string.list_footer_release : R.string.list_footer_pull);
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        setText(R.string.list_footer_loading);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        setText(success ? R.string.list_footer_finish : R.string.list_footer_failed);
        // The layout waits this many milliseconds, with the finish or failed text showing, before
        // it closes the footer.
        return 300;
    }
}
