/*
 * Lets the user write a title, a body and an optional phone number and send them through the
 * presenter as a policy question or a first-line entry, chosen by the isPolicy extra, with the
 * device's current address attached. Setup runs in order: initBundle reads the flag, initWidget
 * wires the title bar's close and send buttons, and initData starts location and the text
 * counters. Text watchers cap the lengths, update the counters and enable send only while the
 * trimmed title and content are both non-empty. The AMap client fills in the address once a fix
 * succeeds, and onPolicyResult closes the screen on success or shows the error.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pdmi.zgfp.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.text.InputValidator;
import com.ixbero.fupin.di.user.UserComponentImpl;
import com.ixbero.fupin.di.provider2.NinthModule;
import com.ixbero.fupin.holder.Token;
import com.ixbero.fupin.mvp.user.PolicyContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WxFristLineDetailResult;
import com.ixbero.fupin.mvp.model.entity.user.WxPolicyFirstLineData;
import com.ixbero.fupin.mvp.presenter2.PolicyPresenter;
import com.ixbero.fupin.mvp.ui.widget.dialog.ConfirmDialog;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The list activity navigates here by this path and passes the isPolicy boolean with it.
 */
@Route(path = "/user/PolicyFirstLineAddActivity")
public class WxFirstLineAddActivity extends HBaseTitleActivity<PolicyPresenter> implements PolicyContract.View2 {

  /**
   * Created lazily by startLocation and reused on later calls; onDestroy stops and releases it,
   * then sets it back to null.
   */
  public AMapLocationClient locationClient = null;
  /**
   * Selects both the content hint and the flag sent with the post; it is false, the first-line
   * case, unless the extra says otherwise.
   */
  private boolean isPolicy = false;
  /**
   * Limits on the untrimmed text length, enforced by the watchers; each counter shows the current
   * length over its limit.
   */
  private static final int MAX_TITLE_LENGTH = 90;
  private static final int MAX_CONTENT_LENGTH = 2000;

  @BindView(R.id.tv_title_count)
  TextView tv_title_count;
  @BindView(R.id.et_title)
  EditText et_title;
  @BindView(R.id.tv_content_count)
  TextView tv_content_count;
  @BindView(R.id.et_content)
  EditText et_content;
  @BindView(R.id.et_phone)
  EditText et_phone;
  @BindView(R.id.tv_addr_info)
  TextView tv_addr_info;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Must run before any use of mPresenter, because the send button calls it.
    UserComponentImpl.builder()
      .appComponent(appComponent)
      .ninthModule(new NinthModule(this))
      .build()
      .injectFirstLineAdd(this);
  }

  @Override
  protected boolean initBundle(Bundle savedInstanceState) {
    // The bundle is the intent extras; without them isPolicy stays false.
    if (savedInstanceState != null) {
      isPolicy = savedInstanceState.getBoolean("isPolicy");
    }
    return super.initBundle(savedInstanceState);
  }

  @Override
  protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    titleDivider.setVisibility(View.GONE);
    titleBar.setLeftBtnOnlyImage(R.mipmap.wic_close_activity);
    // Closing with any typed title or content asks for confirmation first; when both are empty the
    // screen leaves at once.
    titleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (hasInput()) {
          showExitDialog();
        }
        else {
          goBack();
        }
      }
    });
    titleBar.setLeftBtnTextColor(getResources().getColor(R.color.text_gray));
    // Send checks the text again even though the button is disabled while it is empty, and it also
    // checks the phone. The address is sent untrimmed, and it is an empty string when location
    // failed, since a failure only sets a hint.
    titleBar.setRightButton(getString(R.string.send), 0, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isTitleAndContentFilled() && isPhoneValid()) {
          mPresenter.addPolicy(WxFirstLineAddActivity.this, et_title.getText().toString().trim(), et_content.getText().toString().trim(), tv_addr_info.getText().toString(), et_phone.getText().toString(), isPolicy);
        }
      }
    });
    // This runs before any watcher exists, so the button starts disabled and gray on the empty
    // form.
    updateSendButton();
  }

  /**
   * True if either trimmed field has text; whitespace-only input counts as empty, so a title of
   * three spaces exits without the dialog.
   */
  private boolean hasInput() {
    int titleLength = et_title.getText().toString().trim().length();
    int contentLength = et_content.getText().toString().trim().length();
    return titleLength > 0 || contentLength > 0;
  }

  private void showExitDialog() {
    // Confirm leaves through goBack; cancel only dismisses the dialog and keeps the typed text.
    final ConfirmDialog dialog = new ConfirmDialog(this);
    dialog.setTexts(null, "是否退出？", null, null);
    dialog.setListener(new ConfirmDialog.ConfirmListener() {
      @Override
      public void onConfirm() {
        goBack();
      }

      @Override
      public void onCancel() {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Both trimmed fields must be non-empty; updateSendButton applies the same rule.
   */
  private boolean isTitleAndContentFilled() {
    int titleLength = et_title.getText().toString().trim().length();
    int contentLength = et_content.getText().toString().trim().length();
    return titleLength > 0 && contentLength > 0;
  }

  /**
   * An empty phone passes because the number is optional. A non-empty one must satisfy
   * InputValidator, or a toast is shown and sending stops.
   */
  private boolean isPhoneValid() {
    String phone = et_phone.getText().toString().trim();
    if (!TextUtils.isEmpty(phone) && !InputValidator.isPhoneNumber(phone)) {
      ToastUtils.show(R.string.error_input_phone_len);
      return false;
    }
    return true;
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.wx_activity_add_firstline_commicate;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    requestLocationPermission();
    setupTextWatchers();
    // Reads isPolicy, which initBundle set earlier, to pick the hint.
    et_content.setHint(isPolicy ? getResources().getString(R.string.policy_qa_content_hint) : getResources().getString(R.string.first_line_content_hint));
  }

  private void setupTextWatchers() {
    // The counters start at zero for the empty fields, and the watchers keep them in step
    // afterwards.
    tv_title_count.setText("0/" + MAX_TITLE_LENGTH);
    tv_content_count.setText("0/" + MAX_CONTENT_LENGTH);
    et_title.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Deleting from s makes Android call afterTextChanged again, so an overlong paste is
        // trimmed one trailing character per pass. A title pasted to 92 characters shows a toast
        // and drops to 91, then re-enters, shows another toast and drops to 90, then stops; the
        // counter reads 90/90.
        if (s.length() > MAX_TITLE_LENGTH) {
          ToastUtils.show(R.string.first_line_content_max);
          s.delete(s.length() - 1, s.length());
        }
        // The counter uses the raw length, spaces included, while the send rule trims.
        tv_title_count.setText(s.length() + "/" + MAX_TITLE_LENGTH);
        updateSendButton();
      }
    });
    et_content.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Same trimming as the title, with the 2000 limit and the same toast text.
        if (s.length() > MAX_CONTENT_LENGTH) {
          ToastUtils.show(R.string.first_line_content_max);
          s.delete(s.length() - 1, s.length());
        }
        tv_content_count.setText(s.length() + "/" + MAX_CONTENT_LENGTH);
        updateSendButton();
      }
    });
  }

  /**
   * This only colors and enables the send text; the send click still runs its own checks.
   */
  private void updateSendButton() {
    int titleLength = et_title.getText().toString().trim().length();
    int contentLength = et_content.getText().toString().trim().length();
    if (titleLength > 0 && contentLength > 0) {
      titleBar.setRightBtnTextColor(getResources().getColor(R.color.wx_main_red_txt_color));
      titleBar.setRightBtnTextEnabled(true);
    }
    else {
      titleBar.setRightBtnTextColor(getResources().getColor(R.color.text_gray));
      titleBar.setRightBtnTextEnabled(false);
    }
  }

  private void requestLocationPermission() {
    RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance
    // If the permission is already granted, location starts with no prompt; otherwise requestEach
    // emits one result for this single permission.
    if (rxPermissions.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
      startLocation();
    }
    else {
      rxPermissions.requestEach("android.permission.ACCESS_FINE_LOCATION").subscribe(new Consumer<Permission>() {
        @Override
        public void accept(Permission permission) throws Exception {
          handlePermission(permission);
        }

        public void handlePermission(Permission permission) throws Exception {
          // Only a grant starts location. Both denial branches leave the address text empty and
          // show a failure hint instead.
          if (permission.granted) {
            // `permission.name` is granted !
            Timber.d(permission.name + " is granted.");
            startLocation();
          }
          else if (permission.shouldShowRequestPermissionRationale) {
            // Denied permission without ask never again
            Timber.d(permission.name + " is denied. More info should be provided.");
            tv_addr_info.setHint(R.string.user_addr_request_fail);
          }
          else {
            // Denied permission with ask never again
            Timber.d(permission.name + " is denied.");
            tv_addr_info.setHint(R.string.user_addr_request_fail);
          }
        }
      });
    }
  }

  /**
   * This screen does not use list or detail results, so these View2 callbacks do nothing.
   */
  @Override
  public void showPolicyList(List<WxPolicyFirstLineData> list) {

  }

  @Override
  public void showPolicyDetail(WxFristLineDetailResult result) {

  }

  @Override
  public void onPolicyResult(WBaseResult result) {
    // On success the screen closes and a Token event is posted. A null or failed result shows the
    // server message, or the network-error string when there is none.
    if (result != null && result.isSuccess()) {
      ToastUtils.show(R.string.first_line_commit_success);
      goBack();
      // Token is posted only on success, after goBack.
      EventBus.getDefault().post(new Token());
    }
    else {
      ToastUtils.show(result != null && result.getMsg() != null ? result.getMsg() : getResources().getString(R.string.net_error));
    }
  }

  /**
   * No progress indicator is shown while the post runs.
   */
  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMessage(@NonNull String msg) {
    // Fails fast on null, since the @NonNull annotation alone checks nothing at runtime.
    Preconditions.checkNotNull(msg);
    ToastUtils.show(msg);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ActivityUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }

  /**
   * Returning false hands the exit decision to the confirm dialog; with nothing typed, the base
   * class decides.
   */
  @Override
  public boolean canExit() {
    if (hasInput()) {
      showExitDialog();
      return false;
    }
    return super.canExit();
  }

  @Override
  protected void onDestroy() {
    // The client is stopped before it is destroyed, and the field is nulled so no later call
    // reuses the destroyed client.
    if (locationClient != null) {
      locationClient.stopLocation();
      locationClient.onDestroy();
      locationClient = null;
    }
    super.onDestroy();
  }

  /**
   * Stops updates but keeps the client for reuse; the listener calls this after the first
   * successful fix.
   */
  private void stopLocation() {
    // 停止定位
    if (locationClient != null)
      locationClient.stopLocation();
  }

  /**
   * Requests a high-accuracy fix with address resolution and the SignIn purpose; the address is
   * needed because the listener shows location.getAddress().
   */
  private AMapLocationClientOption buildLocationOption() {
    AMapLocationClientOption locationOption = new AMapLocationClientOption();
    locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
    locationOption.setNeedAddress(true);
    locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    return locationOption;
  }

  /**
   * An error code of 0 means success: updates stop so the address is set once. A null location is
   * ignored, and any other code shows the failure hint without stopping the client here.
   */
  public AMapLocationListener locationListener = new AMapLocationListener() {

    @Override
    public void onLocationChanged(AMapLocation location) {
      if (null != location) {
        if (location.getErrorCode() == 0) {
          stopLocation();
          Timber.i("定位成功");
          tv_addr_info.setText(location.getAddress());
        }
        else {
          tv_addr_info.setHint(R.string.user_addr_request_fail);
        }
      }
    }
  };

  /**
   * An existing client is stopped first, then its listener and options are set again before it
   * restarts, so both paths end with a running client.
   */
  private void startLocation() {
    // 初始化client
    if (locationClient == null) {
      locationClient = new AMapLocationClient(this);
    }
    else {
      locationClient.stopLocation();
    }
    // 设置定位监听
    locationClient.setLocationListener(locationListener);
    // 设置定位参数
    locationClient.setLocationOption(buildLocationOption());
    // 启动定位
    locationClient.startLocation();
  }
}
