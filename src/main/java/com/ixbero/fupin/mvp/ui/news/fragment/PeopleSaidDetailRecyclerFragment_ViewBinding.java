/*
 * Connects the fragment's add-answer row. It finds rlAddSaid in the source view, stores it in the
 * fragment's field, and attaches a debouncing click listener that forwards to onButterKnifeClick.
 * unbind clears the field and removes the listener. It works only once: a second call throws.
 */
package com.ixbero.fupin.mvp.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class PeopleSaidDetailRecyclerFragment_ViewBinding implements Unbinder {
  private PeopleSaidDetailRecyclerFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view;

  @UiThread
  public PeopleSaidDetailRecyclerFragment_ViewBinding(final PeopleSaidDetailRecyclerFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails if the layout has no view with this id; the description names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.rlAddSaid, "field 'rlAddSaid' and method 'onButterKnifeClick'");
    target.rlAddSaid = Utils.castView(view, R.id.rlAddSaid, "field 'rlAddSaid'", RelativeLayout.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleSaidDetailRecyclerFragment target = this.target;
    // target is set to null on the first unbind, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddSaid = null;

    view.setOnClickListener(null);
    view = null;
  }
}
