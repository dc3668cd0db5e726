/*
 * Butter Knife binding for the search result fragment. The constructor looks up the four annotated
 * views in the inflated source and assigns them to the fragment's fields, throwing if any view is
 * missing or has the wrong type. unbind clears those fields and drops the target, so a second
 * unbind throws instead of running twice.
 */
package com.ixbero.fupin.mvp.ui.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;

public class WxSearchRetFragment_ViewBinding implements Unbinder {
  private WxSearchRetFragment target;

  @UiThread
  public WxSearchRetFragment_ViewBinding(WxSearchRetFragment target, View source) {
    this.target = target;

    target.rl_top_nav_menu = Utils.findRequiredViewAsType(source, R.id.rl_top_nav_menu, "field 'rl_top_nav_menu'", RelativeLayout.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_news_sliding, "field 'mTagLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_home_news, "field 'mViewPager'", FixedViewPager.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxSearchRetFragment target = this.target;
    // A null target means unbind already ran, so it fails fast rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top_nav_menu = null;
    target.mTagLayout = null;
    target.mViewPager = null;
    target.mEmptyLayout = null;
  }
}
