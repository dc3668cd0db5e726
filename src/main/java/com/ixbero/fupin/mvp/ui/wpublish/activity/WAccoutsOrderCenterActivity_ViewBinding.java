/*
 * Butter Knife view binding for WAccoutsOrderCenterActivity. The constructor looks up three views
 * by id and assigns them to the activity's fields, failing if a view is missing or has the wrong
 * type. unbind clears the fields once.
 */
package com.ixbero.fupin.mvp.ui.wpublish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class WAccoutsOrderCenterActivity_ViewBinding implements Unbinder {
  private WAccoutsOrderCenterActivity target;

  @UiThread
  public WAccoutsOrderCenterActivity_ViewBinding(WAccoutsOrderCenterActivity target) {
    // Without an explicit root view, the lookups search the window's decor view, which holds the
    // whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WAccoutsOrderCenterActivity_ViewBinding(WAccoutsOrderCenterActivity target, View source) {
    this.target = target;

    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.fl_account_root = Utils.findRequiredViewAsType(source, R.id.fl_account_root, "field 'fl_account_root'", FrameLayout.class);
    target.fl_recyclerView_container = Utils.findRequiredViewAsType(source, R.id.recyclerView_container, "field 'fl_recyclerView_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WAccoutsOrderCenterActivity target = this.target;
    // Clearing target marks the binding as spent, so a second unbind call throws
    // IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_search = null;
    target.fl_account_root = null;
    target.fl_recyclerView_container = null;
  }
}
