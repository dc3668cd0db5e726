/*
 * Butter Knife binding that finds five views of WProvincePickerActivity by resource id and stores
 * them in the activity's fields. unbind clears those fields again. The binding can be unbound only
 * once.
 */
package com.ixbero.fupin.mvp.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixbero.fupin.mvp.ui.main.widget.SideIndexBar;

public class WProvincePickerActivity_ViewBinding implements Unbinder {
  private WProvincePickerActivity target;

  @UiThread
  public WProvincePickerActivity_ViewBinding(WProvincePickerActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WProvincePickerActivity_ViewBinding(WProvincePickerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.fl_right_index = Utils.findRequiredViewAsType(source, R.id.fl_right_index, "field 'fl_right_index'", FrameLayout.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", SideIndexBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.error_empty_layout = Utils.findRequiredViewAsType(source, R.id.error_empty_layout, "field 'error_empty_layout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WProvincePickerActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used before the activity's fields are reset.
    this.target = null;

    target.iv_close = null;
    target.fl_right_index = null;
    target.mIndexBar = null;
    target.mRecyclerView = null;
    target.error_empty_layout = null;
  }
}
