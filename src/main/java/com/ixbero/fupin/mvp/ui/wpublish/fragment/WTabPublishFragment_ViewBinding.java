/*
 * Connects the fragment's annotated view fields and its click handler to the views of an inflated
 * layout, and undoes that in unbind. Each required view is looked up by id and cast to the field's
 * type; Butterknife's Utils reports a missing or mistyped view with the quoted field description.
 * Each of the five clickable views gets a debouncing listener that forwards to target.onClick, and
 * is kept in a field so unbind can detach it. unbind clears every bound field and listener, and
 * calling it a second time throws IllegalStateException.
 */
package com.ixbero.fupin.mvp.ui.wpublish.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.widget.EmptyLayout;

public class WTabPublishFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null in unbind, which is how a repeated
   * unbind is detected.
   */
  private WTabPublishFragment target;

  /**
   * This view and the four view fields below it are kept only so unbind can remove the click
   * listener from the same view later.
   */
  private View viewIvMy;

  private View viewIvSearch;

  private View viewTvMore;

  private View viewRlRecently;

  private View viewRlSubscribey;

  @UiThread
  public WTabPublishFragment_ViewBinding(final WTabPublishFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup because the same view is cast into the field,
    // stored for unbind and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_my, "field 'iv_my' and method 'onClick'");
    target.iv_my = Utils.castView(view, R.id.iv_my, "field 'iv_my'", ImageView.class);
    viewIvMy = view;
    // Every click goes through a debouncing listener into the fragment's single onClick, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_recommend_container = Utils.findRequiredViewAsType(source, R.id.llRecommendContainer, "field 'll_recommend_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRecommendMore, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tvRecommendMore, "field 'tv_more'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.recommendBanner, "field 'banner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.rlRecentlyLayout, "field 'rl_recently' and method 'onClick'");
    target.rl_recently = Utils.castView(view, R.id.rlRecentlyLayout, "field 'rl_recently'", RelativeLayout.class);
    viewRlRecently = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRecommendLayout, "field 'rl_subscribey' and method 'onClick'");
    target.rl_subscribey = Utils.castView(view, R.id.rlRecommendLayout, "field 'rl_subscribey'", RelativeLayout.class);
    viewRlSubscribey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_recently = Utils.findRequiredViewAsType(source, R.id.tvRecently, "field 'tv_recently'", TextView.class);
    target.tv_subscribe = Utils.findRequiredViewAsType(source, R.id.tvRecommend, "field 'tv_subscribe'", TextView.class);
    // The tab underlines are plain View fields, so they are looked up without a cast.
    target.line_recently = Utils.findRequiredView(source, R.id.vRecentlyLine, "field 'line_recently'");
    target.line_subscribe = Utils.findRequiredView(source, R.id.vRecommendLine, "field 'line_subscribe'");
    target.mEmptyLayoutRight = Utils.findRequiredViewAsType(source, R.id.error_empty_layout_right, "field 'mEmptyLayoutRight'", EmptyLayout.class);
    target.emptyLayout_all = Utils.findRequiredViewAsType(source, R.id.error_empty_layout_all, "field 'emptyLayout_all'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WTabPublishFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's references to this view hierarchy.
    target.iv_my = null;
    target.iv_search = null;
    target.tv_title = null;
    target.ll_recommend_container = null;
    target.tv_more = null;
    target.banner = null;
    target.rl_recently = null;
    target.rl_subscribey = null;
    target.tv_recently = null;
    target.tv_subscribe = null;
    target.line_recently = null;
    target.line_subscribe = null;
    target.mEmptyLayoutRight = null;
    target.emptyLayout_all = null;

    // Each stored clickable view loses its listener, so it no longer reaches the fragment through
    // target.onClick, and then the stored reference is dropped.
    viewIvMy.setOnClickListener(null);
    viewIvMy = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewRlRecently.setOnClickListener(null);
    viewRlRecently = null;
    viewRlSubscribey.setOnClickListener(null);
    viewRlSubscribey = null;
  }
}
