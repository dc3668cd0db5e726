/*
 * Extends the base binding with click routing for the title-bar search view, and binds the
 * user-centre icon again so its clicks reach this fragment's onClick override.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class HomeV200Fragment_ViewBinding extends BaseMainFragment_ViewBinding {
  private HomeV200Fragment target;

  private View userCentreView;

  private View titleBarSearchView;

  @UiThread
  public HomeV200Fragment_ViewBinding(final HomeV200Fragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_my, "method 'onClick'");
    userCentreView = view;
    // This listener replaces the one the base binding set on the same view; both of them call
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_search, "method 'onClick'");
    titleBarSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears its own listeners first, then super.unbind clears the fields and the base listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    userCentreView.setOnClickListener(null);
    userCentreView = null;
    titleBarSearchView.setOnClickListener(null);
    titleBarSearchView = null;

    super.unbind();
  }
}
