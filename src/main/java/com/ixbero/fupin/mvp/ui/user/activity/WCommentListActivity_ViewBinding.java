/*
 * Binds WCommentListActivity's rl_comment_bar field to the required view with that id under the
 * given root, which defaults to the window decor view. No click listeners are attached. unbind
 * clears the target first, so a second call throws IllegalStateException, and then nulls the
 * field.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class WCommentListActivity_ViewBinding implements Unbinder {
  private WCommentListActivity target;

  @UiThread
  public WCommentListActivity_ViewBinding(WCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WCommentListActivity_ViewBinding(WCommentListActivity target, View source) {
    this.target = target;

    // The lookup also checks that the view is a RelativeLayout before assigning it.
    target.rl_comment_bar = Utils.findRequiredViewAsType(source, R.id.rl_comment_bar, "field 'rl_comment_bar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WCommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_comment_bar = null;
  }
}
