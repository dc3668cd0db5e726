/*
 * Connects WHardNewsListFragment to its layout. The constructor finds the required
 * btn_add_question view in the given root, throwing if it is absent, casts it to Button into the
 * fragment's field, and sets a debouncing click listener that calls onAddQuestionClick. unbind
 * clears that field and the listener and nulls the target, so a second unbind throws
 * IllegalStateException.
 */
package com.ixbero.fupin.mvp.ui.whard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class WHardNewsListFragment_ViewBinding implements Unbinder {
	private WHardNewsListFragment target;

	private View addQuestionView;

	@UiThread
	public WHardNewsListFragment_ViewBinding(final WHardNewsListFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.btn_add_question, "field 'btn_add_question' and method 'onAddQuestionClick'");
		target.btn_add_question = Utils.castView(view, R.id.btn_add_question, "field 'btn_add_question'", Button.class);
		addQuestionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddQuestionClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		final WHardNewsListFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btn_add_question = null;

		addQuestionView.setOnClickListener(null);
		addQuestionView = null;
	}
}
