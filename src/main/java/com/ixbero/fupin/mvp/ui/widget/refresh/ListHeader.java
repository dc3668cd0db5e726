/*
 * A TextView used as a SmartRefreshLayout header. onPulling, onStartAnimator and onFinish each
 * only swap the text to the pull, release, refreshing or result message, and setPrimaryColors sets
 * its colours.
 */
package com.ixbero.fupin.mvp.ui.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Pull-to-refresh header of the app's lists: one line of text that follows the refresh state.
 */
public class ListHeader extends TextView implements RefreshHeader {

    public ListHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setText(R.string.list_header_pull);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Always Translate; unlike the footer, this header offers no setter for the style.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
            setTextColor(colors.length > 1 ? colors[1] : Color.WHITE);
        }
    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {
        // At percent 1 the drag equals the header height, so the text switches to the release
        // prompt.
        setText(percent >= 1f ? R.string.list_header_release : R.string.list_header_pull);
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        setText(R.string.list_header_refreshing);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        setText(success ? R.string.list_header_finish : R.string.list_header_failed);
        // The result text stays 500 ms before the header closes, longer than the footer's 300.
        return 500;
    }
}
