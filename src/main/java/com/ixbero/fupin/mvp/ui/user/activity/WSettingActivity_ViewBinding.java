/*
 * Wires WSettingActivity to its layout in the Butter Knife style. The constructor looks up each
 * required view, stores it in the activity's fields, and routes clicks on the three setting rows
 * to the activity's onClick through a debouncing listener. unbind reverses this by nulling the
 * fields and removing those listeners. The push icon's click is not wired here; the activity
 * attaches it itself.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class WSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private WSettingActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this row.
   */
  private View viewTextSizeSetting;

  private View viewAboutUs;

  private View viewClearCache;

  @UiThread
  public WSettingActivity_ViewBinding(WSettingActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WSettingActivity_ViewBinding(final WSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.llTextSizeSetting, "field 'rlSetTextSize' and method 'onClick'");
    target.rlSetTextSize = Utils.castView(view, R.id.llTextSizeSetting, "field 'rlSetTextSize'", RelativeLayout.class);
    viewTextSizeSetting = view;
    // The debouncing listener filters rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAboutUs, "field 'rlAboutUs' and method 'onClick'");
    target.rlAboutUs = Utils.castView(view, R.id.llAboutUs, "field 'rlAboutUs'", RelativeLayout.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClearCache, "field 'rlClearCache' and method 'onClick'");
    target.rlClearCache = Utils.castView(view, R.id.llClearCache, "field 'rlClearCache'", RelativeLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are only assigned; their listeners are set by the activity itself.
    target.s_pictext_mode = Utils.findRequiredViewAsType(source, R.id.switch_download_image, "field 's_pictext_mode'", ToggleButton.class);
    target.s_push = Utils.findRequiredViewAsType(source, R.id.iv_push, "field 's_push'", ImageView.class);
    target.tv_font_size = Utils.findRequiredViewAsType(source, R.id.tvFontSize, "field 'tv_font_size'", TextView.class);
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'tv_cache_size'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WSettingActivity target = this.target;
    // Calling unbind a second time fails here rather than clearing fields that are no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSetTextSize = null;
    target.rlAboutUs = null;
    target.rlClearCache = null;
    target.s_pictext_mode = null;
    target.s_push = null;
    target.tv_font_size = null;
    target.tv_cache_size = null;

    // Removing the listeners drops the views' references back to the activity.
    viewTextSizeSetting.setOnClickListener(null);
    viewTextSizeSetting = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
  }
}
