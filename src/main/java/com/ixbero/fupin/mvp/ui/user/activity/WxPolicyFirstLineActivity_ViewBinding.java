/*
 * Binds the add-question button into its activity field and sends its clicks to onQuestionBtnClick
 * through a debouncing listener; unbind clears the field, detaches the listener and throws if it
 * is called a second time.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class WxPolicyFirstLineActivity_ViewBinding implements Unbinder {

  private WxPolicyFirstLineActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's field has been nulled.
   */
  private View addQuestionView;

  @UiThread
  public WxPolicyFirstLineActivity_ViewBinding(WxPolicyFirstLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxPolicyFirstLineActivity_ViewBinding(final WxPolicyFirstLineActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted text if the id is missing; castView then checks that the view is a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_add_question, "field 'btn_add_question' and method 'onQuestionBtnClick'");
    target.btn_add_question = Utils.castView(view, R.id.btn_add_question, "field 'btn_add_question'", Button.class);
    addQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WxPolicyFirstLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_add_question = null;

    addQuestionView.setOnClickListener(null);
    addQuestionView = null;
  }
}
