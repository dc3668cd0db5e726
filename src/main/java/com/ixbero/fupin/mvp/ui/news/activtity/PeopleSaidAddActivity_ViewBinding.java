/*
 * Binds the three views used by PeopleSaidAddActivity, the reply input, the character counter and
 * the topic label, by id into the activity's fields, failing if any is missing from the layout.
 * unbind clears those fields and may be called only once.
 */
package com.ixbero.fupin.mvp.ui.news.activtity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class PeopleSaidAddActivity_ViewBinding implements Unbinder {
	private PeopleSaidAddActivity target;

	@UiThread
	public PeopleSaidAddActivity_ViewBinding(PeopleSaidAddActivity target) {
		// With no explicit root, views are looked up from the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PeopleSaidAddActivity_ViewBinding(PeopleSaidAddActivity target, View source) {
		this.target = target;

		target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
		target.tv_content_count = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tv_content_count'", TextView.class);
		target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tvTopicName, "field 'tvTopicName'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PeopleSaidAddActivity target = this.target;
		// A second unbind throws, because target was already cleared by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.et_content = null;
		target.tv_content_count = null;
		target.tvTopicName = null;
	}
}
