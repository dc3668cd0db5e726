/*
 * Butter Knife binding for the register screen. The constructor looks up each annotated view under
 * the given root and casts it into the activity's fields. For the six click targets it installs a
 * debouncing listener that forwards to the activity's onClick. It keeps its own reference to each
 * clickable view so unbind can still detach those listeners after clearing the activity's fields.
 * unbind may run once; a second call throws.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class WPhoneRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private WPhoneRegisterActivity target;

  /**
   * Held apart from the activity fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View rlContainerView;
  private View ivCloseView;
  private View ivClearPhoneView;
  private View ivClearCodeView;
  private View btRegisterView;
  private View tvSendCodeView;

  @UiThread
  public WPhoneRegisterActivity_ViewBinding(WPhoneRegisterActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WPhoneRegisterActivity_ViewBinding(final WPhoneRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing, and castView throws
    // on a wrong view type, so a layout mismatch fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.rlContainer, "field 'rlContainer' and method 'onClick'");
    target.rlContainer = Utils.castView(view, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    rlContainerView = view;
    // DebouncingOnClickListener ignores further clicks until the main looper re-enables it, which
    // damps rapid repeated taps on register or send code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.ibt_close, "field 'iv_close'", ImageButton.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'iv_clear_phone' and method 'onClick'");
    target.iv_clear_phone = Utils.castView(view, R.id.iv_clear_phone, "field 'iv_clear_phone'", ImageView.class);
    ivClearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'iv_clear_code' and method 'onClick'");
    target.iv_clear_code = Utils.castView(view, R.id.iv_clear_code, "field 'iv_clear_code'", ImageView.class);
    ivClearCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two edit texts get no listener here; the activity's initWidget attaches their text
    // watchers.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'bt_register' and method 'onClick'");
    target.bt_register = Utils.castView(view, R.id.bt_register, "field 'bt_register'", Button.class);
    btRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onClick'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WPhoneRegisterActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.iv_close = null;
    target.iv_clear_phone = null;
    target.iv_clear_code = null;
    target.et_phone = null;
    target.et_code = null;
    target.bt_register = null;
    target.tv_send_code = null;

    // Detaching each listener drops the inner class's captured reference to the activity.
    rlContainerView.setOnClickListener(null);
    rlContainerView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivClearPhoneView.setOnClickListener(null);
    ivClearPhoneView = null;
    ivClearCodeView.setOnClickListener(null);
    ivClearCodeView = null;
    btRegisterView.setOnClickListener(null);
    btRegisterView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
  }
}
