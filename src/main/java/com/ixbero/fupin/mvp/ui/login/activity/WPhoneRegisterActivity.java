/*
 * Drives phone-number sign-up. Two text fields decide whether the register button is usable. A
 * send-code tap checks the number and asks the presenter for a verification code, and the
 * presenter answers through the view callbacks. A Handler runnable counts the resend button down
 * once per second; it shares countdownSeconds with updateSendCodeButton and starts only when
 * onRegisterChecked reports the number as not registered. A successful registration stores the
 * returned id and invite code in the saved user, stops the countdown, opens the password screen
 * with the phone and an auto-login flag, then closes both this screen and a live login screen.
 */
package com.ixbero.fupin.mvp.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.text.InputValidator;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.EDApp;
import com.ixbero.fupin.di.component.DaggerPhoneRegisterComponent;
import com.ixbero.fupin.di.provider.SettingsModule;
import com.ixbero.fupin.mvp.contract.user.RegisterContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WRegisterData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.presenter.user.RegisterPresenter;

import timber.log.Timber;

/**
 * <p>
 * 手机号注册
 */
@Route(path = "/login/WPhoneRegisterActivity")
public class WPhoneRegisterActivity extends HBaseActivity<RegisterPresenter> implements View.OnClickListener,
        RegisterContract.RegisterView {

    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;
    @BindView(R.id.ibt_close)
    ImageButton iv_close;
    @BindView(R.id.iv_clear_phone)
    ImageView iv_clear_phone;
    @BindView(R.id.iv_clear_code)
    ImageView iv_clear_code;

    @BindView(R.id.bt_register)
    Button bt_register;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;

    /**
     * Seconds left before a code can be requested again. updateSendCodeButton reads it for its
     * label, and it is reset to 60 when the countdown ends.
     */
    int countdownSeconds = 60;
    private Handler handler = new Handler();
    /**
     * Each run reschedules itself one second later, decrements, and shows the new value. Starting
     * from 60, the label reads 59s after the first run and 0s after the sixtieth. The next run
     * finds 0, resets to 60 and re-enables the button without rescheduling.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdownSeconds <= 0) {
                countdownSeconds = 60;
                updateSendCodeButton(true);
            } else {
                handler.postDelayed(this, 1000);
                countdownSeconds--;
                updateSendCodeButton(false);
            }
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component, passing this activity to SettingsModule, and injects it;
        // this supplies the mPresenter the click handlers call.
        DaggerPhoneRegisterComponent.builder()
                .appComponent(appComponent)
                .settingsModule(new SettingsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wactivity_phone_register;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // Both watchers follow the same rule. A field's clear icon shows while its trimmed text is
        // non-empty. The register button is enabled, with the focus background, only when both
        // trimmed fields are non-empty, so whitespace-only input counts as empty.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    iv_clear_phone.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_phone.setVisibility(View.GONE);
                }
                // Checking the other field too keeps typing in one field from enabling the button
                // while the other is still blank.
                if (editable.toString().trim().length() > 0 && et_code.getText().toString().trim().length() > 0) {
                    bt_register.setEnabled(true);
                    bt_register.setBackgroundResource(R.drawable.wlogin_btn_bg_focus);
                } else {
                    bt_register.setEnabled(false);
                    bt_register.setBackgroundResource(R.drawable.wlogin_btn_bg_normal);
                }
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    iv_clear_code.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_code.setVisibility(View.GONE);
                }
                if (editable.toString().trim().length() > 0 && et_phone.getText().toString().trim().length() > 0) {
                    bt_register.setEnabled(true);
                    bt_register.setBackgroundResource(R.drawable.wlogin_btn_bg_focus);
                } else {
                    bt_register.setEnabled(false);
                    bt_register.setBackgroundResource(R.drawable.wlogin_btn_bg_normal);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks keeps the countdown runnable from updating views after the
        // activity is destroyed.
        if (handler != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Falls back to the network-error string when the presenter passes a null message.
        ToastUtils.show(message == null ? getString(R.string.net_error) : message);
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

    @OnClick({R.id.ibt_close, R.id.iv_clear_code, R.id.iv_clear_phone, R.id.bt_register, R.id.tv_send_code, R.id.rlContainer})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlContainer:
                // Tapping the background dismisses the soft keyboard.
                ScreenUtils.hideSoftInput(this, et_phone);
                break;
            case R.id.ibt_close:
                goBack();
                break;
            case R.id.iv_clear_phone:
                et_phone.setText("");
                break;
            case R.id.iv_clear_code:
                et_code.setText("");
                break;
            case R.id.bt_register:
                // The code needs no check here because the button is only enabled while it is
                // non-empty. The phone must pass InputValidator.isPhoneNumber before both trimmed
                // values go to the presenter.
                if (!InputValidator.isPhoneNumber(et_phone.getText().toString().trim())) {
                    ToastUtils.show(R.string.error_input_phone_len);
                    return;
                }
                mPresenter.register(et_phone.getText().toString().trim(), et_code.getText().toString().trim());
                break;
            case R.id.tv_send_code:
                // An empty number gets its own message before the format check, so the user is
                // told to enter a number rather than that its length is wrong.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtils.show(R.string.error_input_phone_none);
                    return;
                }
                if (!InputValidator.isPhoneNumber(et_phone.getText().toString().trim())) {
                    ToastUtils.show(R.string.error_input_phone_len);
                    return;
                }
                mPresenter.sendVerifyCode(this, et_phone.getText().toString());
                break;
        }
    }

    /**
     * When enabled, shows the send-code text in dark colour and accepts taps. When disabled, shows
     * the resend string followed by the remaining seconds in light grey; with countdownSeconds at
     * 42 that is the resend text plus "(42s)".
     */
    public void updateSendCodeButton(boolean isEnabled) {
        tv_send_code.setEnabled(isEnabled);
        if (isEnabled) {
            tv_send_code.setText(R.string.register_send_code);
            tv_send_code.setTextColor(ContextCompat.getColor(this, R.color.text_black_dark));
        } else {
            tv_send_code.setText(getString(R.string.register_resend) + "(" + countdownSeconds + "s)");
            tv_send_code.setTextColor(Color.parseColor("#CACACA"));
        }
    }

    @Override
    public void onVerifyCodeResult(WBaseResult baseResult) {
        // Only shows the server message; the countdown is started separately by onRegisterChecked.
        showMessage(baseResult.getMsg());
    }

    @Override
    public void onRegisterResult(WRegisterData data) {
        showMessage(data.getMsg());
        // Reuses the stored user when one exists, so its other fields are kept and only the id and
        // invite code are overwritten.
        WUser user = AppPrefs.getUser(this);
        if (user == null) {
            user = new WUser();
        }
        user.setId(data.getUserId());
        user.setInviteCode(data.getInviteCode());
        AppPrefs.saveUser(this, user);
        // Stops the countdown before leaving so it does not keep rescheduling after navigation.
        if (handler != null) {
            handler.removeCallbacks(countdownRunnable);
        }
        // The password screen receives the trimmed phone and isAutoLogin true, which makes it log
        // in with the new password instead of just closing.
        ARouter.getInstance().build("/login/WSetPwdActivity")
                .withString("phone", et_phone.getText().toString().trim())
                .withBoolean("isAutoLogin", true)
                .navigation();
        finish();
        closeLoginActivity();
    }

    @Override
    public void onRegisterChecked(boolean isRegistered) {
        // A registered number only gets a toast and leaves the send button enabled. Otherwise post
        // runs the countdown at once, which disables the button showing 59s.
        if (isRegistered) {
            ToastUtils.show(R.string.tips_phone_have_registered);
        } else {
            handler.post(countdownRunnable);
        }
    }

    /**
     * Asks the app-wide CoreManager whether a WPhoneLoginActivity is alive and kills it if so, so
     * finishing registration does not land back on the login screen.
     */
    private void closeLoginActivity() {
        CoreManager coreManager = EDApp.getInstance().getAppComponent().coreManager();
        if (coreManager != null && coreManager.isActivityAlive(WPhoneLoginActivity.class)) {
            Timber.d("登录页面还活着，kill掉它吧");
            coreManager.killActivity(WPhoneLoginActivity.class);
        }
    }
}
