/*
 * Connects UserCenterActivity's annotated fields and its onClick handler to the inflated layout.
 * The constructor finds each view by id and assigns it to the matching field; a missing view or
 * one of the wrong type fails with a message that names the field. Nine clickable views also get a
 * debounced listener that forwards to target.onClick, and each is kept in a field of its own so
 * unbind can detach that listener. unbind may run only once: it nulls every field and listener,
 * and a second call throws.
 */
package com.ixbero.fupin.mvp.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks this binding as already cleared.
   */
  private UserCenterActivity target;

  /**
   * Each clickable view is held here only so that unbind can remove its listener after the
   * target's fields have been cleared.
   */
  private View viewAvatar;

  private View viewLoginPhone;

  private View viewLoginWx;

  private View viewLoginQq;

  private View viewLoginWb;

  private View viewBack;

  private View viewCollect;

  private View viewHistory;

  private View viewSubscribe;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    target.rl_login_yes = Utils.findRequiredViewAsType(source, R.id.rl_login_yes, "field 'rl_login_yes'", RelativeLayout.class);
    // A view that takes clicks is first found untyped, so the same View can fill the cast field
    // and also receive the listener; the description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClick'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    viewAvatar = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the first has been handled,
    // then calls the activity's onClick with the tapped view, whose id chooses the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.ll_login_no = Utils.findRequiredViewAsType(source, R.id.ll_login_no, "field 'll_login_no'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_phone, "field 'iv_login_phone' and method 'onClick'");
    target.iv_login_phone = Utils.castView(view, R.id.iv_login_phone, "field 'iv_login_phone'", ImageView.class);
    viewLoginPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wx, "field 'iv_login_wx' and method 'onClick'");
    target.iv_login_wx = Utils.castView(view, R.id.iv_login_wx, "field 'iv_login_wx'", ImageView.class);
    viewLoginWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "field 'iv_login_qq' and method 'onClick'");
    target.iv_login_qq = Utils.castView(view, R.id.iv_login_qq, "field 'iv_login_qq'", ImageView.class);
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wb, "field 'iv_login_wb' and method 'onClick'");
    target.iv_login_wb = Utils.castView(view, R.id.iv_login_wb, "field 'iv_login_wb'", ImageView.class);
    viewLoginWb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'll_collect' and method 'onClick'");
    target.ll_collect = Utils.castView(view, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "field 'll_history' and method 'onClick'");
    target.ll_history = Utils.castView(view, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "field 'll_subscribe' and method 'onClick'");
    target.ll_subscribe = Utils.castView(view, R.id.ll_subscribe, "field 'll_subscribe'", LinearLayout.class);
    viewSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list gets no click listener here; its row taps are handled by the adapter listener set
    // in initData.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_infos, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    // Stops a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the views be released with the layout even if the
    // activity object lives on.
    target.rl_login_yes = null;
    target.iv_avatar = null;
    target.tv_username = null;
    target.ll_login_no = null;
    target.iv_back = null;
    target.iv_login_phone = null;
    target.iv_login_wx = null;
    target.iv_login_qq = null;
    target.iv_login_wb = null;
    target.ll_collect = null;
    target.ll_history = null;
    target.ll_subscribe = null;
    target.mRecyclerView = null;

    // Detaching each listener stops these views from calling back into the activity after unbind.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLoginPhone.setOnClickListener(null);
    viewLoginPhone = null;
    viewLoginWx.setOnClickListener(null);
    viewLoginWx = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginWb.setOnClickListener(null);
    viewLoginWb = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewSubscribe.setOnClickListener(null);
    viewSubscribe = null;
  }
}
