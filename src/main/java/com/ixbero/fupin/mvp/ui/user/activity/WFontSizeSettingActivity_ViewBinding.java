/*
 * Binds the activity's mRecyclerView field to the rvFontSize view and clears that field again on
 * unbind.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class WFontSizeSettingActivity_ViewBinding implements Unbinder {
  private WFontSizeSettingActivity target;

  @UiThread
  public WFontSizeSettingActivity_ViewBinding(WFontSizeSettingActivity target) {
    // Searches the whole window, starting from its decor view, for the bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WFontSizeSettingActivity_ViewBinding(WFontSizeSettingActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvFontSize, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WFontSizeSettingActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
