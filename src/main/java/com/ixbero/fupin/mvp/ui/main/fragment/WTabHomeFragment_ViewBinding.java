/*
 * Binds WTabHomeFragment's eight view fields from the root view and routes taps on the user centre
 * icon, the arrow and the search bar to the fragment's onClick. Those three views are kept in
 * fields only so that unbind can remove their listeners; the search bar has no field on the
 * fragment. Each listener is a DebouncingOnClickListener, which drops further clicks until the
 * re-enable it posts after a click has run.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;

public class WTabHomeFragment_ViewBinding implements Unbinder {
  private WTabHomeFragment target;

  private View userCentreView;
  private View arrowDownView;
  private View searchView;

  @UiThread
  public WTabHomeFragment_ViewBinding(WTabHomeFragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain view first, so the same reference can be cast for the field, kept for
    // unbinding and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_my, "field 'mUserCentre' and method 'onClick'");
    target.mUserCentre = Utils.castView(view, R.id.iv_my, "field 'mUserCentre'", ImageView.class);
    userCentreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hotWord = Utils.findRequiredViewAsType(source, R.id.title_bar_hot_search, "field 'tv_hotWord'", TextView.class);
    target.mTabContent = Utils.findRequiredViewAsType(source, R.id.view_news_head, "field 'mTabContent'", LinearLayout.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_news_sliding, "field 'mTagLayout'", SlidingTabLayout.class);
    target.mViewShapeGradient = Utils.findRequiredView(source, R.id.viewShapeGradient, "field 'mViewShapeGradient'");
    view = Utils.findRequiredView(source, R.id.iv_arrow_down, "field 'mViewArrowDown' and method 'onClick'");
    target.mViewArrowDown = Utils.castView(view, R.id.iv_arrow_down, "field 'mViewArrowDown'", ImageView.class);
    arrowDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_home_news, "field 'mViewPager'", FixedViewPager.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // Found only for its click, so the error description names just the method.
    view = Utils.findRequiredView(source, R.id.title_bar_search, "method 'onClick'");
    searchView = view;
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
    WTabHomeFragment target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserCentre = null;
    target.tv_hotWord = null;
    target.mTabContent = null;
    target.mTagLayout = null;
    target.mViewShapeGradient = null;
    target.mViewArrowDown = null;
    target.mViewPager = null;
    target.mEmptyLayout = null;

    // The listeners refer to target, so removing them stops the views from keeping the fragment
    // reachable.
    userCentreView.setOnClickListener(null);
    userCentreView = null;
    arrowDownView.setOnClickListener(null);
    arrowDownView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
