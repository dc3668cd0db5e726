/*
 * ButterKnife binding that finds the tab picker, close icon and empty layout by id and stores them
 * in the activity's fields, then clears those fields on unbind.
 */
package com.ixbero.fupin.mvp.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixbero.fupin.mvp.ui.main.widget.TabPickerView;

public class WChannelEditActivity_ViewBinding implements Unbinder {
    private WChannelEditActivity target;

    @UiThread
    public WChannelEditActivity_ViewBinding(WChannelEditActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WChannelEditActivity_ViewBinding(WChannelEditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type, naming the field
        // in the message.
        target.mViewTabPicker = Utils.findRequiredViewAsType(source, R.id.view_tab_picker, "field 'mViewTabPicker'", TabPickerView.class);
        target.mImageClose = Utils.findRequiredViewAsType(source, R.id.iv_channels_delete, "field 'mImageClose'", ImageView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WChannelEditActivity target = this.target;
        // Because target is nulled on the first unbind, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewTabPicker = null;
        target.mImageClose = null;
        target.mEmptyLayout = null;
    }
}
