/*
 * Binds the fragment's three annotated views from its layout and routes clicks on the add-answer
 * bar to the fragment's onClick; unbind clears the same fields and the listener.
 */
package com.ixbero.fupin.mvp.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class WxNewsDetailFragment_ViewBinding implements Unbinder {
  private WxNewsDetailFragment target;

  private View rlAddPeopleSaidView;

  @UiThread
  public WxNewsDetailFragment_ViewBinding(final WxNewsDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw when the id is absent from the layout, so
    // each of these ids must exist in it.
    target.rl_news_detail_container = Utils.findRequiredViewAsType(source, R.id.rl_news_detail_container, "field 'rl_news_detail_container'", RelativeLayout.class);
    target.btn_add_question = Utils.findRequiredViewAsType(source, R.id.btn_add_question, "field 'btn_add_question'", Button.class);
    view = Utils.findRequiredView(source, R.id.rlAddPeopleSaid, "field 'rlAddPeopleSaid' and method 'onClick'");
    target.rlAddPeopleSaid = Utils.castView(view, R.id.rlAddPeopleSaid, "field 'rlAddPeopleSaid'", RelativeLayout.class);
    rlAddPeopleSaidView = view;
    // DebouncingOnClickListener drops repeat clicks that follow too quickly, so a burst of taps
    // reaches onClick only once.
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
    WxNewsDetailFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_news_detail_container = null;
    target.btn_add_question = null;
    target.rlAddPeopleSaid = null;

    // Removing the listener drops the anonymous class that holds the fragment.
    rlAddPeopleSaidView.setOnClickListener(null);
    rlAddPeopleSaidView = null;
  }
}
