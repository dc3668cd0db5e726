/*
 * Looks up by id, in the source view, the six views the first-line add screen needs and assigns
 * them to its fields. Each lookup fails if the id is missing or the view has a different type.
 * None gets a click listener here, because the screen wires its own watchers and buttons. unbind
 * nulls those fields and throws if it is called twice.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class WxFirstLineAddActivity_ViewBinding implements Unbinder {

  private WxFirstLineAddActivity target;

  @UiThread
  public WxFirstLineAddActivity_ViewBinding(WxFirstLineAddActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxFirstLineAddActivity_ViewBinding(WxFirstLineAddActivity target, View source) {
    this.target = target;

    target.tv_addr_info = Utils.findRequiredViewAsType(source, R.id.tv_addr_info, "field 'tv_addr_info'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_title_count = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tv_title_count'", TextView.class);
    target.tv_content_count = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tv_content_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxFirstLineAddActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_addr_info = null;
    target.et_title = null;
    target.et_content = null;
    target.et_phone = null;
    target.tv_title_count = null;
    target.tv_content_count = null;
  }
}
