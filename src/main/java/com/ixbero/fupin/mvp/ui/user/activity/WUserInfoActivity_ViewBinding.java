/*
 * Binds the user-info screen's views from the source view into the activity's fields and sends
 * clicks on six of them (the five rows and the logout button) to the activity's single onClick,
 * which must tell them apart by the view it receives. The constructor looks up each view by id and
 * fails if the id is absent or the view has the wrong type. It keeps each clickable view in a
 * field of its own. unbind later clears the activity's fields and detaches those listeners, and it
 * may run only once per binding.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class WUserInfoActivity_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind, which uses null here as its marker that the bindings
   * were already cleared.
   */
  private WUserInfoActivity target;

  /**
   * The six clickable views are held here, apart from the activity's typed fields, so unbind can
   * still reach them to remove their listeners after it has nulled the activity's fields.
   */
  private View headView;
  private View nicknameView;
  private View loginWayView;
  private View modifyPwdView;
  private View bindPhoneView;
  private View logoutView;

  @UiThread
  public WUserInfoActivity_ViewBinding(WUserInfoActivity target) {
    // Binding against the window's decor view lets ids anywhere in the activity's content be
    // found, so the content layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WUserInfoActivity_ViewBinding(final WUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error; castView then checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.rlHeader, "field 'rl_head' and method 'onClick'");
    target.rl_head = Utils.castView(view, R.id.rlHeader, "field 'rl_head'", RelativeLayout.class);
    headView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has run its
    // posted re-enable, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNickname, "field 'rl_nick' and method 'onClick'");
    target.rl_nick = Utils.castView(view, R.id.rlNickname, "field 'rl_nick'", RelativeLayout.class);
    this.nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLoginWay, "field 'rl_login_way' and method 'onClick'");
    target.rl_login_way = Utils.castView(view, R.id.rlLoginWay, "field 'rl_login_way'", RelativeLayout.class);
    loginWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlModifyPwd, "field 'rl_modify_pwd' and method 'onClick'");
    target.rl_modify_pwd = Utils.castView(view, R.id.rlModifyPwd, "field 'rl_modify_pwd'", RelativeLayout.class);
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBindPhone, "field 'rl_bind_phone' and method 'onClick'");
    target.rl_bind_phone = Utils.castView(view, R.id.rlBindPhone, "field 'rl_bind_phone'", RelativeLayout.class);
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five are display-only views, so one call both finds them and checks their type, and
    // they get no listener.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'iv_head'", ImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tv_nick'", TextView.class);
    target.tv_login_way = Utils.findRequiredViewAsType(source, R.id.tvLoginWay, "field 'tv_login_way'", TextView.class);
    target.tv_modify_pwd = Utils.findRequiredViewAsType(source, R.id.tv_modify_pwd, "field 'tv_modify_pwd'", TextView.class);
    target.tv_bind_phone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tv_bind_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'bt_logout' and method 'onClick'");
    target.bt_logout = Utils.castView(view, R.id.btnLogout, "field 'bt_logout'", Button.class);
    logoutView = view;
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
    WUserInfoActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_head = null;
    target.rl_nick = null;
    target.rl_login_way = null;
    target.rl_modify_pwd = null;
    target.rl_bind_phone = null;
    target.iv_head = null;
    target.tv_nick = null;
    target.tv_login_way = null;
    target.tv_modify_pwd = null;
    target.tv_bind_phone = null;
    target.bt_logout = null;

    // Listeners are removed after the activity's fields are nulled; this is possible only because
    // the binding kept its own references to these views.
    headView.setOnClickListener(null);
    headView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    loginWayView.setOnClickListener(null);
    loginWayView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
