/*
 * Binds BaseMainFragment's views by id, routes clicks on the user-centre and search icons to its
 * onClick, and clears everything in unbind. The constructor fails with the field's name in the
 * message when a required view is missing from the layout. It also keeps the two clickable views
 * so unbind can remove their listeners.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;

public class BaseMainFragment_ViewBinding implements Unbinder {
  private BaseMainFragment target;

  private View userCentreView;

  private View searchView;

  @UiThread
  public BaseMainFragment_ViewBinding(final BaseMainFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_my, "field 'mUserCentre' and method 'onClick'");
    target.mUserCentre = Utils.castView(view, R.id.iv_my, "field 'mUserCentre'", ImageView.class);
    userCentreView = view;
    // A debouncing listener ignores further clicks until the main thread has run its next posted
    // task, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mDoSearch' and method 'onClick'");
    target.mDoSearch = Utils.castView(view, R.id.iv_search, "field 'mDoSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_top_nav_menu = Utils.findRequiredViewAsType(source, R.id.rl_top_nav_menu, "field 'rl_top_nav_menu'", RelativeLayout.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_news_sliding, "field 'mTagLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_home_news, "field 'mViewPager'", FixedViewPager.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMainFragment target = this.target;
    // A second unbind fails at once; target is set to null first, so any later call trips this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mUserCentre = null;
    target.mDoSearch = null;
    target.rl_top_nav_menu = null;
    target.mTagLayout = null;
    target.mViewPager = null;
    target.mEmptyLayout = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    userCentreView.setOnClickListener(null);
    userCentreView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
