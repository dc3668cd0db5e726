/*
 * A phone-and-password sign-in screen that also offers WeChat, QQ and Weibo login. Two text
 * watchers keep the clear icons and the login button in step with the two inputs, and all clicks
 * go through onClick to navigation, clearing, validation or third-party login. A valid phone login
 * or a successful third-party profile is passed to LoginPresenter2. A Sentinel event on the event
 * bus triggers a user fetch, and onUserLoaded then either closes the screen or sends the user on
 * to bind a phone, depending on continueBindPhone.
 */
package com.ixbero.fupin.mvp.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pdmi.zgfp.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.text.InputValidator;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.share.LoginHelper;
import com.ixbero.fupin.di.component.DaggerPhoneLoginComponent;
import com.ixbero.fupin.di.provider.DetailModule;
import com.ixbero.fupin.holder.Sentinel;
import com.ixbero.fupin.mvp.contract.user.LoginContract;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.presenter.user.LoginPresenter2;

import org.simple.eventbus.Subscriber;

/**
 * @describe 登录
 */
@Route(path = "/login/WPhoneLoginActivity")
public class WPhoneLoginActivity extends HBaseActivity<LoginPresenter2> implements
    View.OnClickListener, LoginContract.LoginView {
  @BindView(R.id.rlContainer)
  RelativeLayout rlContainer;
  @BindView(R.id.ibtnClose)
  ImageView iv_back;

  @BindView(R.id.et_phone)
  EditText et_phone;
  @BindView(R.id.et_password)
  EditText et_password;
  @BindView(R.id.iv_clear_phone)
  ImageView iv_clear_phone;
  @BindView(R.id.iv_clear_password)
  ImageView iv_clear_password;
  @BindView(R.id.tvFindPwd)
  TextView tv_findPWD;
  @BindView(R.id.btnLogin)
  Button bt_login;
  @BindView(R.id.tv_goto_register)
  TextView tv_goto_register;
  @BindView(R.id.ibtnWXLogin)
  ImageView iv_login_wx;
  @BindView(R.id.ibtnQQLogin)
  ImageView iv_login_qq;
  @BindView(R.id.ibtnWBLogin)
  ImageView iv_login_wb;

  /**
   * Set by the sign-in gate (AppPrefs.ensureLoggedIn) in the intent's extras. When true, a login
   * without a phone number sends the user to bind one.
   */
  private boolean continueBindPhone = false;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Builds the Dagger component with this activity passed into DetailModule, then injects this
    // activity's members.
    DaggerPhoneLoginComponent.builder()
        .appComponent(appComponent)
        .detailModule(new DetailModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.wactivity_phone_login;
  }

  @Override
  protected boolean initBundle(Bundle savedInstanceState) {
    // The flag is read back only from saved state; with no saved state it keeps its false default.
    if (savedInstanceState != null) {
      continueBindPhone = savedInstanceState.getBoolean("continueBindPhone");
    }
    return super.initBundle(savedInstanceState);
  }

  @Override
  protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    // Both watchers apply the same rule: the login button is enabled only when the trimmed phone
    // and the trimmed password are both non-empty. Each watcher reads the other field's current
    // text, so the field that changed last decides the state. For example, phone "138" with
    // password "   " leaves the button disabled.
    et_phone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The clear icon follows whitespace-trimmed content, so a field holding only spaces shows
        // no clear icon.
        if (s.toString().trim().length() > 0) {
          iv_clear_phone.setVisibility(View.VISIBLE);
        } else {
          iv_clear_phone.setVisibility(View.GONE);
        }
        if (s.toString().trim().length() > 0 && et_password.getText().toString().trim().length() > 0) {
          bt_login.setEnabled(true);
          bt_login.setBackgroundResource(R.drawable.wlogin_btn_bg_focus);
        } else {
          bt_login.setEnabled(false);
          bt_login.setBackgroundResource(R.drawable.wlogin_btn_bg_normal);
        }
      }
    });
    et_password.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s.toString().trim().length() > 0) {
          iv_clear_password.setVisibility(View.VISIBLE);
        } else {
          iv_clear_password.setVisibility(View.GONE);
        }
        if (s.toString().trim().length() > 0 && et_phone.getText().toString().trim().length() > 0) {
          bt_login.setEnabled(true);
          bt_login.setBackgroundResource(R.drawable.wlogin_btn_bg_focus);
        } else {
          bt_login.setEnabled(false);
          bt_login.setBackgroundResource(R.drawable.wlogin_btn_bg_normal);
        }
      }
    });
  }


  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showLoading() {
  }

  @Override
  public void showMessage(@NonNull String message) {
    // LoginPresenter2 reports a failed request with a null message: show the network error text.
    ToastUtils.show(message == null ? getString(R.string.net_error) : message);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    // Rejects a null intent before it is handed to ActivityUtils.
    Preconditions.checkNotNull(intent);
    ActivityUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    goBack();
  }

  @OnClick({R.id.ibtnClose,
      R.id.rlContainer,
      R.id.iv_clear_phone,
      R.id.iv_clear_password,
      R.id.tvFindPwd,
      R.id.btnLogin,
      R.id.tv_goto_register,
      R.id.ibtnWXLogin,
      R.id.ibtnQQLogin,
      R.id.ibtnWBLogin})
  @Override
  public void onClick(View v) {
    // Each bound id has one case; the clear cases empty a field, which fires its watcher and so
    // hides the icon and disables the login button.
    int id = v.getId();
    switch (id) {
      case R.id.ibtnClose:
        goBack();
        break;
      case R.id.rlContainer:
        // A tap on the background container hides the soft keyboard.
        ScreenUtils.hideSoftInput(this, et_phone);
        break;
      case R.id.iv_clear_phone:
        et_phone.setText("");
        break;
      case R.id.iv_clear_password:
        et_password.setText("");
        break;
      case R.id.tvFindPwd:
        ARouter.getInstance().build("/login/WFindPwdActivity").navigation();
        break;
      case R.id.btnLogin:
        submitLogin();
        break;
      case R.id.tv_goto_register:
        ARouter.getInstance().build("/login/WPhoneRegisterActivity").navigation();
        break;
      case R.id.ibtnWXLogin:// 微信登录
        loginThirdParty(SHARE_MEDIA.WEIXIN);
        break;
      case R.id.ibtnQQLogin:// QQ登录
        loginThirdParty(SHARE_MEDIA.QQ);
        break;
      case R.id.ibtnWBLogin:// 微博登录
        loginThirdParty(SHARE_MEDIA.SINA);
        break;
      default:
        break;
    }
  }

  public void loginThirdParty(SHARE_MEDIA platform) {
    // A new LoginHelper is made for each tap; its callback passes the profile to the presenter
    // only while the presenter exists.
    LoginHelper loginHelper = new LoginHelper(this);
    loginHelper.setLoginCallback(new LoginHelper.LoginCallback() {
      @Override
      public void onLoginSuccess(String openId, String nickName, String headImg, int sex, String token) {
        if (mPresenter != null) {
          mPresenter.loginByThirdParty(openId, nickName, headImg, sex, token);
        }
      }
    });
    loginHelper.fetchUserInfo(UMShareAPI.get(this), platform);
  }

  /**
   * 登录验证
   */
  private void submitLogin() {
    // Both inputs are trimmed before checking, so spaces around the phone number do not count
    // toward its length.
    String phone = et_phone.getText().toString().trim();
    String passwrod = et_password.getText().toString().trim();
    // Checks run in this order and only the first failure is shown: a 10-digit entry gets the
    // length message before any format or password check.
    if (11 != phone.length()) {
      ToastUtils.show(R.string.error_input_phone_len);
    } else if (!InputValidator.isPhoneNumber(phone)) {
      ToastUtils.show(R.string.error_input_phone_format);
    } else if (!isValidPassword(passwrod)) {
      ToastUtils.show(R.string.error_input_password);
    } else {
      // 校验通过,提交登录
      mPresenter.loginByPhone(phone, passwrod);
    }
  }

  private boolean isValidPassword(String pwd) {
    int pwdLen = pwd.length();
    // Password must be 6 to 20 characters after trimming, e.g. "abc12" (5) is rejected, and must
    // also pass InputValidator.isPassword.
    return pwdLen >= 6 &&
        pwdLen <= 20 &&
        InputValidator.isPassword(pwd);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is also given to UMShareAPI, so the third-party login started through
    // LoginHelper can receive results from screens it opened.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Subscriber
  public void onEventBus(Sentinel event) {
    if (event != null) {
      // Any non-null Sentinel makes the presenter load the user stored under AppPrefs' current
      // user id, with a fixed label string; the answer comes back through onUserLoaded.
      mPresenter.fetchUserInfo(AppPrefs.getUserId(this), "手机登录");
    }
  }

  @Override
  public void onUserLoaded(WUser user) {
    // Without the bind-phone flag, any loaded user, even null, counts as a completed login and the
    // screen closes through goBack.
    if (!continueBindPhone) {// 无需绑定手机,直接完成登录
      ToastUtils.show(R.string.login_success);
      killMyself();
    } else {// 第三方登录需要绑定
      // With the flag set, only a user with a non-empty phone finishes here; a null user or a
      // blank phone goes to the bind-phone screen, and this activity closes with finish instead of
      // goBack.
      if (user != null && !TextUtils.isEmpty(user.getPhone())) {
        ToastUtils.show(R.string.login_success);
        killMyself();
      } else {
        ToastUtils.show(R.string.login_success_go2_bindPhone);
        ARouter.getInstance().build("/user/WBindPhoneActivity").navigation();
        finish();
      }
    }
  }
}
