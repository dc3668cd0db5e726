/*
 * Connects the password activity's nine view fields to their layout ids and sends clicks from six
 * of them to the activity's onClick. The clickable views are also kept in private fields so unbind
 * can remove their listeners later. The three text fields are only assigned and get no listener.
 * unbind clears the activity's fields first and then detaches and drops the listeners, and it may
 * run only once.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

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

public class WModifyPwdActivity_ViewBinding implements Unbinder {
  private WModifyPwdActivity target;

  /**
   * These references are held apart from the target's fields because unbind nulls the target's
   * fields first and still needs the views to detach their listeners.
   */
  private View rlContainerView;
  private View ibtCloseView;
  private View ivClearOldPwdView;
  private View ivClearNewPwdView;
  private View ivClearNewPwdAgainView;
  private View btUploadView;

  @UiThread
  public WModifyPwdActivity_ViewBinding(WModifyPwdActivity target) {
    // The search starts at the window's decor view, so the ids can sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WModifyPwdActivity_ViewBinding(final WModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method and is used in the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.rlContainer, "field 'rlContainer' and method 'onClick'");
    // castView checks the found view against the declared field type before assigning it.
    target.rlContainer = Utils.castView(view, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    rlContainerView = view;
    // Each clickable view gets its own debounced listener that forwards to the single onClick,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_close, "field 'ibt_close' and method 'onClick'");
    target.ibt_close = Utils.castView(view, R.id.ibt_close, "field 'ibt_close'", ImageButton.class);
    ibtCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_old_pwd, "field 'iv_clear_old_pwd' and method 'onClick'");
    target.iv_clear_old_pwd = Utils.castView(view, R.id.iv_clear_old_pwd, "field 'iv_clear_old_pwd'", ImageView.class);
    ivClearOldPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_new_pwd, "field 'iv_clear_new_pwd' and method 'onClick'");
    target.iv_clear_new_pwd = Utils.castView(view, R.id.iv_clear_new_pwd, "field 'iv_clear_new_pwd'", ImageView.class);
    ivClearNewPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_new_pwd_again, "field 'iv_clear_new_pwd_again' and method 'onClick'");
    target.iv_clear_new_pwd_again = Utils.castView(view, R.id.iv_clear_new_pwd_again, "field 'iv_clear_new_pwd_again'", ImageView.class);
    ivClearNewPwdAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text fields are only assigned; their behaviour comes from the watchers added by the
    // activity itself.
    target.et_old_pwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'et_old_pwd'", EditText.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    target.et_new_pwd_again = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_again, "field 'et_new_pwd_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_upload, "field 'bt_upload' and method 'onClick'");
    target.bt_upload = Utils.castView(view, R.id.bt_upload, "field 'bt_upload'", Button.class);
    btUploadView = view;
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
    WModifyPwdActivity target = this.target;
    // Guards against a second unbind, because the target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.ibt_close = null;
    target.iv_clear_old_pwd = null;
    target.iv_clear_new_pwd = null;
    target.iv_clear_new_pwd_again = null;
    target.et_old_pwd = null;
    target.et_new_pwd = null;
    target.et_new_pwd_again = null;
    target.bt_upload = null;

    // Listeners are removed so the views no longer call back into the released activity.
    rlContainerView.setOnClickListener(null);
    rlContainerView = null;
    ibtCloseView.setOnClickListener(null);
    ibtCloseView = null;
    ivClearOldPwdView.setOnClickListener(null);
    ivClearOldPwdView = null;
    ivClearNewPwdView.setOnClickListener(null);
    ivClearNewPwdView = null;
    ivClearNewPwdAgainView.setOnClickListener(null);
    ivClearNewPwdAgainView = null;
    btUploadView.setOnClickListener(null);
    btUploadView = null;
  }
}
