/*
 * Binds WTabLocalFragment's views from a layout root and wires its clicks. The constructor looks
 * up each required view by id, casts it into the fragment's field, and gives the title,
 * user-centre and search views a debouncing listener that forwards to the fragment's onClick.
 * unbind reverses this, clearing the fields and removing those listeners. The three held view
 * references exist so that unbind can detach the listeners.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;

public class WTabLocalFragment_ViewBinding implements Unbinder {
  private WTabLocalFragment target;

  private View titleView;
  private View userCentreView;
  private View searchView;

  @UiThread
  public WTabLocalFragment_ViewBinding(final WTabLocalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming the quoted field in its message, when the id is missing, so
    // the layout must contain all six ids.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    titleView = view;
    // The debouncing listener keeps a quick double tap from running onClick twice, for example
    // from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my, "field 'mUserCentre' and method 'onClick'");
    target.mUserCentre = Utils.castView(view, R.id.iv_my, "field 'mUserCentre'", ImageView.class);
    userCentreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mDoSearch' and method 'onClick'");
    target.mDoSearch = Utils.castView(view, R.id.iv_search, "field 'mDoSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound without click handlers.
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_news_sliding, "field 'mTagLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_home_news, "field 'mViewPager'", FixedViewPager.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WTabLocalFragment target = this.target;
    // Unbinding works only once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mUserCentre = null;
    target.mDoSearch = null;
    target.mTagLayout = null;
    target.mViewPager = null;
    target.mEmptyLayout = null;

    // Removing the listeners stops the views from holding the fragment through their forwarding
    // callbacks.
    titleView.setOnClickListener(null);
    titleView = null;
    userCentreView.setOnClickListener(null);
    userCentreView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
