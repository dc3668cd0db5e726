/*
 * Butter Knife binding for the set-password screen. The constructor finds each view and casts it
 * into the activity's fields. The four click targets get a debouncing listener that forwards to
 * the activity's onClick. unbind clears the fields and listeners once; calling it again throws.
 */
package com.ixbero.fupin.mvp.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class WSetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind nulls it, and that null is the already-released check.
   */
  private WSetPwdActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's fields are nulled.
   */
  private View rlContainerView;
  private View ivClearPwdView;
  private View ivClearPwdAgainView;
  private View btUploadView;

  @UiThread
  public WSetPwdActivity_ViewBinding(WSetPwdActivity target) {
    // Searches from the window's decor view, so every bound id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WSetPwdActivity_ViewBinding(final WSetPwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at bind time, with the description naming the
    // field.
    view = Utils.findRequiredView(source, R.id.rlContainer, "field 'rlContainer' and method 'onClick'");
    target.rlContainer = Utils.castView(view, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    rlContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd, "field 'iv_clear_pwd' and method 'onClick'");
    target.iv_clear_pwd = Utils.castView(view, R.id.iv_clear_pwd, "field 'iv_clear_pwd'", ImageView.class);
    ivClearPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd_again, "field 'iv_clear_pwd_again' and method 'onClick'");
    target.iv_clear_pwd_again = Utils.castView(view, R.id.iv_clear_pwd_again, "field 'iv_clear_pwd_again'", ImageView.class);
    ivClearPwdAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password fields get no click listener; the activity attaches text watchers to them in
    // initWidget.
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_pwd_again = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'et_pwd_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_upload, "field 'bt_upload' and method 'onClick'");
    target.bt_upload = Utils.castView(view, R.id.bt_upload, "field 'bt_upload'", Button.class);
    btUploadView = view;
    // Debouncing damps rapid repeated taps on submit, which would otherwise run validateAndSubmit
    // more than once.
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
    WSetPwdActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.iv_clear_pwd = null;
    target.iv_clear_pwd_again = null;
    target.et_pwd = null;
    target.et_pwd_again = null;
    target.bt_upload = null;

    // Removing each listener releases its captured reference to the activity.
    rlContainerView.setOnClickListener(null);
    rlContainerView = null;
    ivClearPwdView.setOnClickListener(null);
    ivClearPwdView = null;
    ivClearPwdAgainView.setOnClickListener(null);
    ivClearPwdAgainView = null;
    btUploadView.setOnClickListener(null);
    btUploadView = null;
  }
}
