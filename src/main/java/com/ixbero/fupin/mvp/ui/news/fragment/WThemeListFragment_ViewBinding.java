/*
 * Binds the fragment's view fields to views found by id in an inflated layout, and clears them
 * again. The constructor looks up each required view, checks its type and assigns it to the
 * matching field, failing with an exception if one is missing. unbind nulls the same ten fields
 * and drops the target, so it may run only once per binding.
 */
package com.ixbero.fupin.mvp.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.ui.widget.AspectRatioImageView;
import com.ixbero.fupin.mvp.ui.widget.tag.TagListView;

public class WThemeListFragment_ViewBinding implements Unbinder{
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WThemeListFragment target;

  @UiThread
  public WThemeListFragment_ViewBinding(WThemeListFragment target, View source) {
    this.target = target;

    // The string names the field in the error message if the id is missing or the view has another
    // type.
    target.mIvHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_header_image, "field 'mIvHeaderImage'", AspectRatioImageView.class);
    target.mTvHeaderSummary = Utils.findRequiredViewAsType(source, R.id.tv_header_summary, "field 'mTvHeaderSummary'", TextView.class);
    target.mBannerHeader = Utils.findRequiredViewAsType(source, R.id.banner_header, "field 'mBannerHeader'", ConvenientBanner.class);
    target.mRvSection = Utils.findRequiredViewAsType(source, R.id.rv_section, "field 'mRvSection'", RecyclerView.class);
    target.tagListView = Utils.findRequiredViewAsType(source, R.id.taglistview, "field 'tagListView'", TagListView.class);
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    target.btn_add_question = Utils.findRequiredViewAsType(source, R.id.btn_add_question, "field 'btn_add_question'", Button.class);
    target.rl_theme_detail_root = Utils.findRequiredViewAsType(source, R.id.rl_theme_detail_root, "field 'rl_theme_detail_root'", RelativeLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBar'", AppBarLayout.class);
    target.mCoLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mCoLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WThemeListFragment target = this.target;
    // A second unbind on the same binding fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer references the fragment.
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without keeping those views
    // reachable.
    target.mIvHeaderImage = null;
    target.mTvHeaderSummary = null;
    target.mBannerHeader = null;
    target.mRvSection = null;
    target.tagListView = null;
    target.mLlHeader = null;
    target.btn_add_question = null;
    target.rl_theme_detail_root = null;
    target.mAppBar = null;
    target.mCoLayout = null;
  }
}
