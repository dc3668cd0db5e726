/*
 * Connects WHeadNickActivity's fields to the views of its layout and sends clicks on five of them
 * to the activity's single onClick. The constructor looks up each view by id, stores it in the
 * activity's field and, for clickable views, keeps its own reference so it can detach the listener
 * later. unbind undoes this once, nulling the activity's fields and detaching every listener.
 */
package com.ixbero.fupin.mvp.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

/**
 * The instance is meant to live from view lookup until unbind; after unbind it holds no references
 * and cannot be used again.
 */
public class WHeadNickActivity_ViewBinding implements Unbinder {
  private WHeadNickActivity activity;

  /**
   * Held only so unbind can remove the click listener from this view; the activity keeps its own
   * typed field.
   */
  private View rlContainerView;

  private View ibtnCloseView;

  private View ivHeadView;

  private View ivClearNickView;

  private View btDoneView;

  @UiThread
  public WHeadNickActivity_ViewBinding(WHeadNickActivity activity) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WHeadNickActivity_ViewBinding(final WHeadNickActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so every bound
    // view must exist in the layout.
    view = Utils.findRequiredView(source, R.id.rlContainer, "field 'rlContainer' and method 'onClick'");
    activity.rlContainer = Utils.castView(view, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    rlContainerView = view;
    // Every clickable view shares the same path into activity.onClick, which tells them apart by
    // id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_close, "field 'ibtn' and method 'onClick'");
    activity.ibtn = Utils.castView(view, R.id.ibt_close, "field 'ibtn'", ImageButton.class);
    ibtnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    activity.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_nick, "field 'iv_clear_nick' and method 'onClick'");
    activity.iv_clear_nick = Utils.castView(view, R.id.iv_clear_nick, "field 'iv_clear_nick'", ImageView.class);
    ivClearNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // et_nick only gets a field and no click listener, so no view reference is kept for it.
    activity.et_nick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'et_nick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_done, "field 'bt_done' and method 'onClick'");
    activity.bt_done = Utils.castView(view, R.id.bt_done, "field 'bt_done'", Button.class);
    btDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WHeadNickActivity activity = this.activity;
    // A second unbind throws, because the first one set activity to null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.activity = null;

    activity.rlContainer = null;
    activity.ibtn = null;
    activity.iv_head = null;
    activity.iv_clear_nick = null;
    activity.et_nick = null;
    activity.bt_done = null;

    // Removing the listeners drops the anonymous classes that point back to the activity, so the
    // views no longer hold it.
    rlContainerView.setOnClickListener(null);
    rlContainerView = null;
    ibtnCloseView.setOnClickListener(null);
    ibtnCloseView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivClearNickView.setOnClickListener(null);
    ivClearNickView = null;
    btDoneView.setOnClickListener(null);
    btDoneView = null;
  }
}
