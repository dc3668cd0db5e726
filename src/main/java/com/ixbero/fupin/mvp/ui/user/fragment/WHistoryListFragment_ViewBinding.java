/*
 * Binds the history fragment's bt_delete field to the view with id btnDeleteCollection when
 * constructed. unbind clears that field; it throws if called again, because the target reference
 * is nulled on the first call.
 */
package com.ixbero.fupin.mvp.ui.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

/**
 * @描述: WHistoryListFragment绑定
 */

public class WHistoryListFragment_ViewBinding implements Unbinder {
    private WHistoryListFragment target;

    @UiThread
    public WHistoryListFragment_ViewBinding(WHistoryListFragment target, View source) {
        this.target = target;

        target.bt_delete = Utils.findRequiredViewAsType(source, R.id.btnDeleteCollection, "field 'bt_delete'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WHistoryListFragment target = this.target;
        // A second unbind finds the target already cleared and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bt_delete = null;
    }
}
