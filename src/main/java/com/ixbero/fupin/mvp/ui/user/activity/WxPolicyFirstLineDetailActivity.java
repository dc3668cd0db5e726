/*
 * initBundle must run first: getTitleText depends on isPolicy, and initData depends on id, both
 * read from the extras. initWidget finds the five text views that showPolicyDetail fills once the
 * presenter's load, started in initData, returns its result. setupActivityComponent injects the
 * screen through the user component, with a NinthModule bound to this view.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.di.provider2.NinthModule;
import com.ixbero.fupin.di.user.UserComponentImpl;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WxFristLineDetailResult;
import com.ixbero.fupin.mvp.model.entity.user.WxPolicyFirstLineData;
import com.ixbero.fupin.mvp.presenter2.PolicyPresenter;
import com.ixbero.fupin.mvp.user.PolicyContract;

import java.util.List;

/**
 * One policy question (isPolicy true, QUESTION_CONTENT) or first-line exchange (false,
 * COMMUNICATION_CONTENT) with its answer. PolicyListFragment opens it with the extras "id" and
 * "isPolicy".
 */
@Route(path = "/user/PolicyFirstLineDetailActivity")
public class WxPolicyFirstLineDetailActivity extends HBaseTitleActivity<PolicyPresenter> implements PolicyContract.View2 {

  private String id;
  /**
   * Defaults to false, so a missing extra shows the first-line title and loads a first-line
   * exchange.
   */
  private boolean isPolicy = false;

  private TextView tv_title;
  private TextView tv_time;
  private TextView tv_address;
  private TextView tv_content;
  private TextView tv_answer;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Builds the user component with a NinthModule bound to this activity as the view and injects
    // the activity through it.
    UserComponentImpl.builder()
      .appComponent(appComponent)
      .ninthModule(new NinthModule(this))
      .build()
      .injectPolicyFirstLineDetail(this);
  }

  /**
   * The bundle is the intent extras; without an id there is nothing to show and the page closes.
   */
  @Override
  protected boolean initBundle(Bundle bundle) {
    // A null bundle leaves id null, so the check below returns false.
    if (bundle != null) {
      id = bundle.getString("id");
      isPolicy = bundle.getBoolean("isPolicy", false);
    }
    // An empty or missing id short-circuits the check, so super.initBundle is not called in that
    // case.
    return !TextUtils.isEmpty(id) && super.initBundle(bundle);
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.wx_activity_policy_first_line_detail;
  }

  @Override
  protected String getTitleText() {
    // Reads isPolicy, so it gives the right title only after initBundle has run.
    return isPolicy ? getString(R.string.title_policy) : getString(R.string.title_firstline);
  }

  @Override
  protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    setLightTitleBar(true);
    setBackEnabled(true);
    titleBar.setLeftBtnOnlyImage(R.mipmap.wic_back_gray);
    tv_title = findViewById(R.id.tv_policy_detail_title);
    tv_time = findViewById(R.id.tv_policy_detail_time);
    tv_address = findViewById(R.id.tv_policy_detail_address);
    tv_content = findViewById(R.id.tv_policy_detail_content);
    tv_answer = findViewById(R.id.tv_policy_detail_answer);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // The id is non-empty here because initBundle refused the page otherwise; isPolicy chooses
    // which kind of detail is loaded.
    mPresenter.loadPolicyDetail(this, id, isPolicy);
  }

  /**
   * The presenter hands over the result without checking it: a failed one only shows its message.
   */
  @Override
  public void showPolicyDetail(WxFristLineDetailResult result) {
    if (result == null || !result.isSuccess() || result.getData() == null) {
      // Falls back to the network error text when there is no result, or when the result has no
      // message.
      ToastUtils.show(result != null && result.getMsg() != null ? result.getMsg() : getString(R.string.net_error));
      return;
    }
    WxPolicyFirstLineData data = result.getData();
    tv_title.setText(data.getTitle() == null ? "" : data.getTitle());
    tv_time.setText(data.getTimeStr() == null ? "" : data.getTimeStr());
    // The address view is set to GONE when empty, so it leaves no blank gap. An empty answer
    // likewise shows the policy_no_answer text instead.
    if (TextUtils.isEmpty(data.getAddress())) {
      tv_address.setVisibility(View.GONE);
    } else {
      tv_address.setVisibility(View.VISIBLE);
      tv_address.setText(data.getAddress());
    }
    tv_content.setText(data.getContent() == null ? "" : data.getContent());
    tv_answer.setText(TextUtils.isEmpty(data.getAnswer()) ? getString(R.string.policy_no_answer) : data.getAnswer());
  }

  @Override
  public void showPolicyList(List<WxPolicyFirstLineData> list) {

  }

  @Override
  public void onPolicyResult(WBaseResult result) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMessage(@NonNull String message) {
    // Handles null despite the @NonNull annotation by showing the network error text.
    ToastUtils.show(message == null ? getString(R.string.net_error) : message);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ActivityUtils.startActivity(intent);
  }
}
