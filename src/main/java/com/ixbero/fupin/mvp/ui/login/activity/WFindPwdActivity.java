/*
 * Lets a user reset a forgotten password using a phone number, an SMS code and a new password.
 * Tapping the send-code text validates the number and asks the presenter whether it is registered.
 * A positive answer in onRegisterChecked starts a one-second countdown on the main-thread handler,
 * and the text stays disabled until the countdown runs out. Three text watchers keep the submit
 * button enabled only while all three fields hold non-blank text. Submitting rechecks the code and
 * the password, then passes the trimmed values to the presenter; its success callback shows a
 * toast and leaves the page.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.text.InputValidator;
import com.ixbero.fupin.di.component.DaggerFindPwdComponent;
import com.ixbero.fupin.di.provider.ViewModule;
import com.ixbero.fupin.mvp.contract.user.FindPassContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WFindPassData;
import com.ixbero.fupin.mvp.presenter.user.FindPassPresenter;

//找回密码
@Route(path = "/login/WFindPwdActivity")
public class WFindPwdActivity extends HBaseActivity<FindPassPresenter> implements View.OnClickListener, FindPassContract.FindPassView {
    /**
     * Bound by id once the layout is set; these fields are package-visible because the binding
     * class assigns them directly, so renaming a field or id means changing that class too.
     */
    @BindView(R.id.ibt_close)
    ImageButton iv_close;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.bt_upload)
    Button bt_upload;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.iv_clear_phone)
    ImageView iv_clear_phone;
    @BindView(R.id.iv_clear_code)
    ImageView iv_clear_code;
    @BindView(R.id.iv_clear_new_password)
    ImageView iv_clear_new_password;

    /**
     * Trimmed copies of the field texts, re-read on each send-code or submit click rather than
     * kept in sync while typing.
     */
    private String phone, code, newPassword;
    /**
     * 获取验证码倒计时
     */
    private int countdownSeconds = 60;

    /**
     * Created while the activity is constructed on the main thread, so countdown ticks run there
     * and may touch views directly.
     */
    private Handler handler = new Handler();
    /**
     * Each run either schedules the next tick one second later and counts down, or, once the count
     * has reached zero, restores 60 and re-enables the text. Starting from 60, the label shows
     * 59s, 58s down to 0s over sixty ticks, and the next tick re-enables it, about sixty seconds
     * after the start.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdownSeconds <= 0) {
                // Reset here so the next successful registration check counts down from 60 again.
                countdownSeconds = 60;
                updateSendCodeButton(true);

            } else {
                // The chain of ticks continues only through this line; the zero branch ends it by
                // not rescheduling.
                handler.postDelayed(countdownTask, 1000);
                countdownSeconds--;
                updateSendCodeButton(false);
            }
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFindPwdComponent
                .builder()
                .appComponent(appComponent)
                .viewModule(new ViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wactivity_findpwd;
    }

    @Override
    protected boolean initBundle(Bundle savedInstanceState) {
        return super.initBundle(savedInstanceState);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        //这里执行一次初始化所需要的逻辑代码
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as empty, both for the clear icon and for enabling
                // the button.
                if (editable.toString().trim().length() > 0) {
                    iv_clear_phone.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_phone.setVisibility(View.GONE);
                }
                // Button state is recomputed from all three fields on every edit, so the most
                // recent change decides it; the other two watchers repeat this check with their
                // own field in this position.
                if (editable.toString().trim().length() > 0 && et_code.getText().toString().trim().length() > 0
                        && et_new_password.getText().toString().trim().length() > 0) {
                    bt_upload.setEnabled(true);
                    bt_upload.setBackgroundResource(R.drawable.wlogin_btn_bg_focus);
                } else {
                    bt_upload.setEnabled(false);
                    bt_upload.setBackgroundResource(R.drawable.wlogin_btn_bg_normal);
                }
            }
        });
        // Same rule as the phone watcher, driven by edits to the code field.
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
                if (editable.toString().trim().length() > 0 && et_phone.getText().toString().trim().length() > 0
                        && et_new_password.getText().toString().trim().length() > 0) {
                    bt_upload.setEnabled(true);
                    bt_upload.setBackgroundResource(R.drawable.wlogin_btn_bg_focus);
                } else {
                    bt_upload.setEnabled(false);
                    bt_upload.setBackgroundResource(R.drawable.wlogin_btn_bg_normal);
                }
            }
        });
        // Same rule again, driven by edits to the new-password field.
        et_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    iv_clear_new_password.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_new_password.setVisibility(View.GONE);
                }
                if (editable.toString().trim().length() > 0 && et_phone.getText().toString().trim().length() > 0
                        && et_code.getText().toString().trim().length() > 0) {
                    bt_upload.setEnabled(true);
                    bt_upload.setBackgroundResource(R.drawable.wlogin_btn_bg_focus);
                } else {
                    bt_upload.setEnabled(false);
                    bt_upload.setBackgroundResource(R.drawable.wlogin_btn_bg_normal);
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
        // A pending countdown tick would touch the unbound views of the closed page.
        handler.removeCallbacks(countdownTask);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message falls back to the generic network-error string, despite the non-null
        // annotation.
        ToastUtils.show(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to the shared activity launcher.
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.ibt_close, R.id.tv_send_code, R.id.bt_upload, R.id.iv_clear_phone, R.id.iv_clear_code,
            R.id.iv_clear_new_password})
    @Override
    public void onClick(View v) {
        // Clicks arrive through the binding class's debounced listeners for the six ids listed
        // above.
        switch (v.getId()) {
            case R.id.ibt_close:
                goBack();
                break;
            case R.id.tv_send_code:
                // The number is validated in trimmed form; an invalid number only shows a toast
                // and sends nothing.
                phone = et_phone.getText().toString().trim();
                if (!InputValidator.isPhoneNumber(phone)) {
                    ToastUtils.show(R.string.error_input_phone_len);
                    return;
                }
                // No countdown starts here; it waits for the presenter's answer in
                // onRegisterChecked.
                mPresenter.checkRegistered(this, et_phone.getText().toString());
                break;
            case R.id.bt_upload:
                submit();
                break;
            case R.id.iv_clear_phone:
                // Clearing fires the field's text watcher, which hides the clear icon and disables
                // the submit button.
                et_phone.setText("");
                break;
            case R.id.iv_clear_code:
                et_code.setText("");
                break;
            case R.id.iv_clear_new_password:
                et_new_password.setText("");
                break;
            default:
                break;
        }
    }

    private void submit() {
        // All three values are re-read and trimmed at submit time, so spaces around them are never
        // sent.
        phone = et_phone.getText().toString().trim();
        code = et_code.getText().toString().trim();
        newPassword = et_new_password.getText().toString().trim();
        // Only the code and the new password are checked here; a non-blank phone is already
        // required for the button to be enabled.
        if (validateForm()) {
            mPresenter.resetPassword(phone, code, newPassword);
        }
    }

    /**
     * Checks in order and reports only the first failure: an empty code, then a password rejected
     * by isPasswordValid.
     */
    private boolean validateForm() {
        boolean valid = false;
        //判断验证码是否为空
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("验证码不能为空");
        } else if (!isPasswordValid(newPassword)) {
            ToastUtils.show(R.string.error_input_password);
        } else {
            valid = true;
        }

        return valid;
    }

    private boolean isPasswordValid(String password) {
        // For example, a 5-character password fails without reaching the character check, 6 or 20
        // characters go on to it, and 21 fails.
        int len = password.length();
        //长度需在6到20位之间且通过字符校验
        return !(len < 6 || len > 20) && InputValidator.isPassword(password);
    }

    /**
     * Disabling also blocks further send-code clicks while counting. The label embeds the current
     * countdownSeconds, so the countdown task calls this after its decrement to show the new
     * value.
     */
    public void updateSendCodeButton(boolean enable) {
        tv_send_code.setEnabled(enable);
        if (enable) {
            tv_send_code.setText(R.string.register_send_code);
            tv_send_code.setTextColor(ContextCompat.getColor(this, R.color.text_black_dark));
        } else {
            tv_send_code.setText(getString(R.string.register_resend) + "(" + countdownSeconds + "s)");
            tv_send_code.setTextColor(Color.parseColor("#CACACA"));
        }
    }

    @Override
    public void onVerifyCodeResult(WBaseResult data) {
        // Shows the server's message as it is; a null message becomes the network-error text
        // through showMessage.
        showMessage(data.getMsg());
    }

    @Override
    public void onFindPassResult(WFindPassData data) {
        // Success toast, then the page closes.
        ToastUtils.show(R.string.modify_pwd_success);
        goBack();
    }

    /**
     * The result of the registration check. Only a registered number starts the countdown.
     */
    @Override
    public void onRegisterChecked(boolean isRegistered) {
        if (!isRegistered) {
            ToastUtils.show(R.string.tips_phone_not_register);
        } else {
            // Posting rather than running inline makes the first tick run on a later loop pass;
            // that tick immediately shows 59s and disables the send text.
            handler.post(countdownTask);
        }
    }
}
