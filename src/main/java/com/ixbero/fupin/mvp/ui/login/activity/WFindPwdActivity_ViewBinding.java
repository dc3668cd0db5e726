/*
 * Wires the password-reset activity to its layout. It looks up each view by id under a root view,
 * stores it in the activity's matching field, and sends clicks on the six clickable views through
 * debouncing listeners to the activity's onClick. Clickable views are also kept here so unbind can
 * detach their listeners. Unbind clears every field it set and can run only once; a second call
 * throws.
 */
package com.ixbero.fupin.mvp.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class WFindPwdActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what makes a second unbind fail.
   */
  private WFindPwdActivity target;

  /**
   * Held only so unbind can remove the listener set on it; the five fields below serve the same
   * purpose.
   */
  private View viewClose;

  private View viewSendCode;

  private View viewClearPhone;

  private View viewClearCode;

  private View viewClearNewPassword;

  private View viewUpload;

  @UiThread
  public WFindPwdActivity_ViewBinding(WFindPwdActivity target) {
    // Uses the window's decor view as the root, so every id may sit anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WFindPwdActivity_ViewBinding(final WFindPwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, and this description goes into the message, naming the field
    // and the method that need the view.
    view = Utils.findRequiredView(source, R.id.ibt_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.ibt_close, "field 'iv_close'", ImageButton.class);
    viewClose = view;
    // The debouncing listener drops further clicks until the main thread has moved past the first
    // one, so a quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three text fields take no clicks, so each is found and cast by type in one step and no
    // view is kept for it.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'iv_clear_phone' and method 'onClick'");
    target.iv_clear_phone = Utils.castView(view, R.id.iv_clear_phone, "field 'iv_clear_phone'", ImageView.class);
    viewClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'iv_clear_code' and method 'onClick'");
    target.iv_clear_code = Utils.castView(view, R.id.iv_clear_code, "field 'iv_clear_code'", ImageView.class);
    viewClearCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_new_password, "field 'iv_clear_new_password' and method 'onClick'");
    target.iv_clear_new_password = Utils.castView(view, R.id.iv_clear_new_password, "field 'iv_clear_new_password'", ImageView.class);
    viewClearNewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onClick'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_upload, "field 'bt_upload' and method 'onClick'");
    target.bt_upload = Utils.castView(view, R.id.bt_upload, "field 'bt_upload'", Button.class);
    viewUpload = view;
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
    WFindPwdActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.et_phone = null;
    target.et_code = null;
    target.et_new_password = null;
    target.iv_clear_phone = null;
    target.iv_clear_code = null;
    target.iv_clear_new_password = null;
    target.tv_send_code = null;
    target.bt_upload = null;

    // Listeners are removed before the references are dropped; otherwise a late click would still
    // reach onClick on an activity whose fields are already null.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewClearPhone.setOnClickListener(null);
    viewClearPhone = null;
    viewClearCode.setOnClickListener(null);
    viewClearCode = null;
    viewClearNewPassword.setOnClickListener(null);
    viewClearNewPassword = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
  }
}
