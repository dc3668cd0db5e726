/*
 * ButterKnife binding for WxPhotoBrowActivity. The constructor looks up each annotated view by id
 * under the source view and assigns it to the activity's fields. It also routes clicks on the back
 * and more icons to the activity's onClick. unbind reverses this by nulling every field and
 * detaching both listeners. The two listener views are kept in fields for that purpose, since the
 * target reference is cleared first.
 */
package com.ixbero.fupin.mvp.ui.news.activtity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixbero.fupin.mvp.ui.widget.ScrollLinearLayout;

public class WxPhotoBrowActivity_ViewBinding implements Unbinder {
  private WxPhotoBrowActivity target;

  private View leftBackView;

  private View rightMoreView;

  @UiThread
  public WxPhotoBrowActivity_ViewBinding(WxPhotoBrowActivity target) {
    // Without an explicit source view, the window's decor view is searched, which covers the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxPhotoBrowActivity_ViewBinding(final WxPhotoBrowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has the wrong
    // type; the quoted description names the field in that error.
    target.rlBottomIcon = Utils.findRequiredViewAsType(source, R.id.rlBottomIcon, "field 'rlBottomIcon'", RelativeLayout.class);
    target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.photoViewPager, "field 'photoViewPager'", FixedViewPager.class);
    target.scrollRelativeLayout = Utils.findRequiredViewAsType(source, R.id.scrollRelativeLayout, "field 'scrollRelativeLayout'", ScrollLinearLayout.class);
    target.rl_news_detail_container = Utils.findRequiredViewAsType(source, R.id.rl_news_detail_container, "field 'rl_news_detail_container'", RelativeLayout.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rlTopBar, "field 'rlTopBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'iv_left_back' and method 'onClick'");
    target.iv_left_back = Utils.castView(view, R.id.iv_left_back, "field 'iv_left_back'", ImageView.class);
    leftBackView = view;
    // Debouncing listener drops rapid repeated clicks so goBack or the dialog is not triggered
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same click wiring as the back icon: the shared onClick tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_right_more, "field 'iv_right_more' and method 'onClick'");
    target.iv_right_more = Utils.castView(view, R.id.iv_right_more, "field 'iv_right_more'", ImageView.class);
    rightMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.btn_add_question = Utils.findRequiredViewAsType(source, R.id.btn_add_question, "field 'btn_add_question'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxPhotoBrowActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBottomIcon = null;
    target.photoViewPager = null;
    target.scrollRelativeLayout = null;
    target.rl_news_detail_container = null;
    target.rlTopBar = null;
    target.iv_left_back = null;
    target.iv_right_more = null;
    target.mEmptyLayout = null;
    target.btn_add_question = null;

    // The listeners are removed because the anonymous listeners hold the target activity.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    rightMoreView.setOnClickListener(null);
    rightMoreView = null;
  }
}
