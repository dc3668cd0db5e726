/*
 * Connects WTabHardFragment to its layout. The constructor looks up six required views in the
 * given root and stores them in the fragment's fields. It gives the user centre and search icons
 * debouncing click listeners that both call the fragment's onClick, which tells them apart by view
 * id. unbind reverses this, nulling the fields, removing both listeners and clearing the target.
 */
package com.ixbero.fupin.mvp.ui.whard.fragment;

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

public class WTabHardFragment_ViewBinding implements Unbinder {
	private WTabHardFragment target;

	private View userCentreView;
	private View searchView;

	@UiThread
	public WTabHardFragment_ViewBinding(final WTabHardFragment target, View source) {
		this.target = target;

		View view;
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		// The view is also kept in its own field, so unbind can remove its listener after the
		// fragment's field is nulled.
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
		target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_news_sliding, "field 'mTagLayout'", SlidingTabLayout.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_home_news, "field 'mViewPager'", FixedViewPager.class);
		target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		final WTabHardFragment target = this.target;
		// The target is cleared before the fields, so a second unbind throws instead of running
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_title = null;
		target.mUserCentre = null;
		target.mDoSearch = null;
		target.mTagLayout = null;
		target.mViewPager = null;
		target.mEmptyLayout = null;

		userCentreView.setOnClickListener(null);
		userCentreView = null;
		searchView.setOnClickListener(null);
		searchView = null;
	}
}
