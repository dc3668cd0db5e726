/*
 * Connects WBindPhoneActivity's annotated fields to views found under a root view and routes
 * clicks on six of them to its onClick. Each clickable view is kept in a field so unbind can
 * detach its listener, while et_phone, et_code and tv_bind are only looked up. It must be built on
 * the UI thread after the layout exists. unbind may run only once.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class WBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private WBindPhoneActivity target;

  /**
   * This field and the five below exist only so unbind can remove each click listener.
   */
  private View viewRlContainer;

  private View viewIbtClose;

  private View viewIvClearPhone;

  private View viewIvClearCode;

  private View viewBtBind;

  private View viewTvSendCode;

  @UiThread
  public WBindPhoneActivity_ViewBinding(WBindPhoneActivity target) {
    // Searches from the window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WBindPhoneActivity_ViewBinding(final WBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and is used if the required id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.rlContainer, "field 'rlContainer' and method 'onClick'");
    // castView checks that the found view really is a RelativeLayout before it is assigned.
    target.rlContainer = Utils.castView(view, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    viewRlContainer = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field is iv_close, but the layout id is ibt_close; the two names differ.
    view = Utils.findRequiredView(source, R.id.ibt_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.ibt_close, "field 'iv_close'", ImageView.class);
    viewIbtClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'iv_clear_phone' and method 'onClick'");
    target.iv_clear_phone = Utils.castView(view, R.id.iv_clear_phone, "field 'iv_clear_phone'", ImageView.class);
    viewIvClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'iv_clear_code' and method 'onClick'");
    target.iv_clear_code = Utils.castView(view, R.id.iv_clear_code, "field 'iv_clear_code'", ImageView.class);
    viewIvClearCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two fields get no listener because they are not in the activity's @OnClick list.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_bind, "field 'bt_bind' and method 'onClick'");
    target.bt_bind = Utils.castView(view, R.id.bt_bind, "field 'bt_bind'", Button.class);
    viewBtBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onClick'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_bind is only looked up; the activity sets its text in initWidget.
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind call throws instead of
    // running twice.
    this.target = null;

    target.rlContainer = null;
    target.iv_close = null;
    target.iv_clear_phone = null;
    target.iv_clear_code = null;
    target.et_phone = null;
    target.et_code = null;
    target.bt_bind = null;
    target.tv_send_code = null;
    target.tv_bind = null;

    // Detaching each listener stops the views from keeping the activity reachable through the
    // click callbacks.
    viewRlContainer.setOnClickListener(null);
    viewRlContainer = null;
    viewIbtClose.setOnClickListener(null);
    viewIbtClose = null;
    viewIvClearPhone.setOnClickListener(null);
    viewIvClearPhone = null;
    viewIvClearCode.setOnClickListener(null);
    viewIvClearCode = null;
    viewBtBind.setOnClickListener(null);
    viewBtBind = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
  }
}
