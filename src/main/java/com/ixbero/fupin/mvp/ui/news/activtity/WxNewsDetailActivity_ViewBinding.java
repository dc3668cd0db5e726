/*
 * Binds the bottom-bar container and the root layout of WxNewsDetailActivity by id into its
 * fields, failing if either is missing from the layout. unbind clears both fields and may be
 * called only once.
 */
package com.ixbero.fupin.mvp.ui.news.activtity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class WxNewsDetailActivity_ViewBinding implements Unbinder {
	private WxNewsDetailActivity target;

	@UiThread
	public WxNewsDetailActivity_ViewBinding(WxNewsDetailActivity target) {
		// With no explicit root, views are looked up from the window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WxNewsDetailActivity_ViewBinding(WxNewsDetailActivity target, View source) {
		this.target = target;

		target.ll_bottom_bar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'll_bottom_bar'", LinearLayout.class);
		target.mActivityRootView = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mActivityRootView'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WxNewsDetailActivity target = this.target;
		// A second unbind throws, because target was already cleared by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ll_bottom_bar = null;
		target.mActivityRootView = null;
	}
}
