/*
 * Fills the fragment's four bound view fields from the root view and sets them back to null in
 * unbind. Utils.findRequiredViewAsType throws when a view is missing or of another type.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.ui.widget.tag.TagListView;

public class WHomeThemeListFragment_ViewBinding implements Unbinder {
  private WHomeThemeListFragment target;

  @UiThread
  public WHomeThemeListFragment_ViewBinding(WHomeThemeListFragment target, View source) {
    this.target = target;

    target.mRvSection = Utils.findRequiredViewAsType(source, R.id.rv_section, "field 'mRvSection'", RecyclerView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBar'", AppBarLayout.class);
    target.mCoLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mCoLayout'", CoordinatorLayout.class);
    target.tagListView = Utils.findRequiredViewAsType(source, R.id.taglistview, "field 'tagListView'", TagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WHomeThemeListFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSection = null;
    target.mAppBar = null;
    target.mCoLayout = null;
    target.tagListView = null;
  }
}
