/*
 * Binds the twelve fields of WPhoneLoginActivity to views found by id and sends clicks on ten of
 * them to the activity's onClick. The constructor assigns each field in turn; for clickable views
 * it also keeps the view itself so the listener can be removed later. The two text inputs are only
 * assigned and get no click listener here; their watchers are set in the activity's initWidget,
 * which relies on these fields being set first. unbind clears the fields and listeners once and
 * throws if called again.
 */
package com.ixbero.fupin.mvp.ui.login.activity;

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

/**
 * One instance serves one activity instance, from view lookup until unbind.
 */
public class WPhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private WPhoneLoginActivity target;

  /**
   * These ten view references exist only so unbind can detach their click listeners.
   */
  private View rlContainerView;

  private View ibtnCloseView;

  private View ivClearPhoneView;

  private View ivClearPasswordView;

  private View tvFindPwdView;

  private View btLoginView;

  private View tvGotoRegisterView;

  private View ivLoginWxView;

  private View ivLoginQqView;

  private View ivLoginWbView;

  @UiThread
  public WPhoneLoginActivity_ViewBinding(WPhoneLoginActivity target) {
    // Searches the whole window, starting at the decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WPhoneLoginActivity_ViewBinding(final WPhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, and castView throws if the
    // view is not of the field's type.
    view = Utils.findRequiredView(source, R.id.rlContainer, "field 'rlContainer' and method 'onClick'");
    target.rlContainer = Utils.castView(view, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    rlContainerView = view;
    // All ten listeners call the same target.onClick, which switches on the view id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtnClose, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.ibtnClose, "field 'iv_back'", ImageView.class);
    ibtnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The phone and password inputs get typed fields only, so no view references are kept for
    // them.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'iv_clear_phone' and method 'onClick'");
    target.iv_clear_phone = Utils.castView(view, R.id.iv_clear_phone, "field 'iv_clear_phone'", ImageView.class);
    ivClearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_password, "field 'iv_clear_password' and method 'onClick'");
    target.iv_clear_password = Utils.castView(view, R.id.iv_clear_password, "field 'iv_clear_password'", ImageView.class);
    ivClearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFindPwd, "field 'tv_findPWD' and method 'onClick'");
    target.tv_findPWD = Utils.castView(view, R.id.tvFindPwd, "field 'tv_findPWD'", TextView.class);
    tvFindPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'bt_login' and method 'onClick'");
    target.bt_login = Utils.castView(view, R.id.btnLogin, "field 'bt_login'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_register, "field 'tv_goto_register' and method 'onClick'");
    target.tv_goto_register = Utils.castView(view, R.id.tv_goto_register, "field 'tv_goto_register'", TextView.class);
    tvGotoRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three social login buttons are wired the same way; which platform is used is chosen
    // inside onClick by id.
    view = Utils.findRequiredView(source, R.id.ibtnWXLogin, "field 'iv_login_wx' and method 'onClick'");
    target.iv_login_wx = Utils.castView(view, R.id.ibtnWXLogin, "field 'iv_login_wx'", ImageView.class);
    ivLoginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtnQQLogin, "field 'iv_login_qq' and method 'onClick'");
    target.iv_login_qq = Utils.castView(view, R.id.ibtnQQLogin, "field 'iv_login_qq'", ImageView.class);
    ivLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtnWBLogin, "field 'iv_login_wb' and method 'onClick'");
    target.iv_login_wb = Utils.castView(view, R.id.ibtnWBLogin, "field 'iv_login_wb'", ImageView.class);
    ivLoginWbView = view;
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
    WPhoneLoginActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls all twelve activity fields, including the two inputs that had no listener.
    target.rlContainer = null;
    target.iv_back = null;
    target.et_phone = null;
    target.et_password = null;
    target.iv_clear_phone = null;
    target.iv_clear_password = null;
    target.tv_findPWD = null;
    target.bt_login = null;
    target.tv_goto_register = null;
    target.iv_login_wx = null;
    target.iv_login_qq = null;
    target.iv_login_wb = null;

    // Detaching each listener drops the anonymous classes that hold target, so the views stop
    // referencing the activity.
    rlContainerView.setOnClickListener(null);
    rlContainerView = null;
    ibtnCloseView.setOnClickListener(null);
    ibtnCloseView = null;
    ivClearPhoneView.setOnClickListener(null);
    ivClearPhoneView = null;
    ivClearPasswordView.setOnClickListener(null);
    ivClearPasswordView = null;
    tvFindPwdView.setOnClickListener(null);
    tvFindPwdView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvGotoRegisterView.setOnClickListener(null);
    tvGotoRegisterView = null;
    ivLoginWxView.setOnClickListener(null);
    ivLoginWxView = null;
    ivLoginQqView.setOnClickListener(null);
    ivLoginQqView = null;
    ivLoginWbView.setOnClickListener(null);
    ivLoginWbView = null;
  }
}
