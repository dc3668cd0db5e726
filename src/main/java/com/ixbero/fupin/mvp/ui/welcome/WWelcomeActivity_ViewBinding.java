/*
 * Binds the splash screen's views for ButterKnife. The constructor finds the root layout, banner
 * and skip text in the given root view, which is the window's decor view by default, and stores
 * them in the activity's fields. It routes skip clicks to onViewClicked through a debouncing
 * listener. unbind clears those fields and the listener, and it can run only once.
 */
package com.ixbero.fupin.mvp.ui.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pdmi.zgfp.R;

public class WWelcomeActivity_ViewBinding implements Unbinder {
  private WWelcomeActivity target;

  private View skipView;

  @UiThread
  public WWelcomeActivity_ViewBinding(WWelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WWelcomeActivity_ViewBinding(final WWelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.mRlWelcome = Utils.findRequiredViewAsType(source, R.id.rl_welcome, "field 'mRlWelcome'", RelativeLayout.class);
    target.mBannerAdv = Utils.findRequiredViewAsType(source, R.id.banner_adv, "field 'mBannerAdv'", ConvenientBanner.class);
    // The skip view is kept in skipView so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.tv_welcome_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_welcome_skip, "field 'tvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WWelcomeActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlWelcome = null;
    target.mBannerAdv = null;
    target.tvSkip = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
