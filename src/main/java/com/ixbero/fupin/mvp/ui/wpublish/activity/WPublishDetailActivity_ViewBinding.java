/*
 * Connects WPublishDetailActivity's annotated views and click handler to its layout. The
 * constructor looks up the title text, the follow button and the back arrow by id, stores them in
 * the activity's fields, and routes clicks on the last two to the activity's onClick. It keeps its
 * own references to the two clickable views so that unbind can detach their listeners later.
 * unbind nulls the activity's fields and those references, and it may run only once per binding.
 */
package com.ixbero.fupin.mvp.ui.wpublish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class WPublishDetailActivity_ViewBinding implements Unbinder {
  private WPublishDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the follow button.
   */
  private View subscribeView;

  /**
   * Kept only so that unbind can remove the click listener from the back arrow.
   */
  private View backView;

  @UiThread
  public WPublishDetailActivity_ViewBinding(WPublishDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WPublishDetailActivity_ViewBinding(final WPublishDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without this id fails here with an exception that names the
    // field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tv_subscribe' and method 'onClick'");
    target.tv_subscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tv_subscribe'", TextView.class);
    subscribeView = view;
    // A debouncing listener that collapses rapid repeated taps into one call to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WPublishDetailActivity target = this.target;
    // Nulling target marks the binding as released, so a second unbind call throws instead of
    // acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_subscribe = null;
    target.iv_back = null;

    // Detaching the listeners drops the anonymous classes that hold a reference to the activity.
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
