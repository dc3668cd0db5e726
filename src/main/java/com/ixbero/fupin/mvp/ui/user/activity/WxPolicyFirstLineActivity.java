/*
 * Hosts the list of policy or first-line entries and a button that opens the add screen, with the
 * isPolicy extra selecting which kind. The same flag goes to the list fragment, to the button text
 * and on to the add screen, so all three stay in one mode.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.mvp.ui.user.fragment.PolicyListFragment;

@Route(path = "/user/PolicyFirstLineListActivity")
public class WxPolicyFirstLineActivity extends HBaseActivity {

  @BindView(R.id.btn_add_question)
  Button btn_add_question;
  /**
   * Read from the extras in initBundle before initWidget and initData use it; it stays false when
   * the extra is absent.
   */
  boolean isPolicy = false;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.wactivity_policy_first_line;
  }

  @Override
  public boolean initBundle(Bundle savedInstanceState) {
    // The bundle is the intent extras; without them isPolicy stays false.
    if (savedInstanceState != null) {
      isPolicy = savedInstanceState.getBoolean("isPolicy");
    }
    return super.initBundle(savedInstanceState);
  }

  @Override
  protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    btn_add_question.setText(isPolicy ? getResources().getString(R.string.btn_text_add_policy) : getResources().getString(R.string.btn_text_add_firstline));
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    mFragment = findFragment(PolicyListFragment.class.getName());
    // A fragment is added only when findFragment returns null; it is tagged with the name looked
    // up above, so a recreated activity reuses it.
    if (mFragment == null) {
      addFragment(R.id.fragment_container, PolicyListFragment.newInstance(isPolicy), PolicyListFragment.class.getName());
    }
  }

  @OnClick(R.id.btn_add_question)
  public void onQuestionBtnClick(View view) {
    // Passes the flag under the same key that the add screen's initBundle reads, so a post made
    // there matches this list's mode.
    ARouter.getInstance().build("/user/PolicyFirstLineAddActivity").withBoolean("isPolicy", isPolicy).navigation();
  }
}
