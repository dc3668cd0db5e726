/*
 * Lets the user bind a phone number, or replace the one already saved, by entering the number and
 * an SMS code. The path depends on whether the saved user already has a phone. With no phone,
 * sending a code first asks the presenter to check the number, and binding calls bindPhone. With a
 * phone, the code is requested at once and binding calls changePhone. A 60-second countdown on the
 * send-code button is driven by a Handler that posts countdownRunnable. The presenter answers
 * through onCheckPhone, onSendCodeResult, onBindPhone and onVerifyCodeResult, and the last two
 * stop the countdown, update the saved user and close the screen.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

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
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.text.InputValidator;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.di.user.BindPhoneComponent;
import com.ixbero.fupin.di.provider2.FirstModule;
import com.ixbero.fupin.mvp.user.PhoneBindContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WBindPhoneData;
import com.ixbero.fupin.mvp.model.entity.user.WCheckPhoneData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.presenter2.BindPhonePresenter;
import com.ixbero.fupin.mvp.ui.widget.dialog.ConfirmDialog;

@Route(path = "/user/WBindPhoneActivity")
public class WBindPhoneActivity extends HBaseActivity<BindPhonePresenter> implements View.OnClickListener, PhoneBindContract.View2 {
    private static final int TYPE_FIRST = 1;
    private static final int TYPE_SECOND = 2;
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;
    @BindView(R.id.ibt_close)
    ImageView iv_close;
    @BindView(R.id.iv_clear_phone)
    ImageView iv_clear_phone;
    @BindView(R.id.iv_clear_code)
    ImageView iv_clear_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.bt_bind)
    Button bt_bind;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.tv_bind)
    TextView tv_bind;


    /**
     * Created on first use and reused, so repeated merge prompts share one dialog instance.
     */
    private ConfirmDialog mergeDialog;
    /**
     * Seconds left on the resend lock. It is reset to 60 when it reaches zero, so the next send
     * starts a full minute.
     */
    int countdown = 60;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity, and the runnable may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Each run either re-posts itself one second later and decrements, or at zero restores 60 and
     * re-enables the button. Trace from 60: the first run shows 59s, and the run one second later
     * shows 58s. The run at about 59s shows 0s and posts once more, and the run at 60s re-enables
     * the button.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown <= 0) {
                countdown = 60;
                updateSendCodeButton(true);
            } else {
                handler.postDelayed(this, 1000);
                countdown--;
                updateSendCodeButton(false);
            }
        }
    };

    /**
     * Reads countdown, so callers change it first. When enabled, the button shows the send prompt
     * in dark text. When disabled, it shows the resend string plus the seconds in light gray, for
     * example countdown 42 gives "(42s)".
     */
    public void updateSendCodeButton(boolean isEnable) {
        tv_send_code.setEnabled(isEnable);
        if (isEnable) {
            tv_send_code.setText(R.string.register_hint_code);
            tv_send_code.setTextColor(ContextCompat.getColor(this, R.color.text_black_dark));
        } else {
            tv_send_code.setText(getString(R.string.register_resend) + "(" + countdown + "s)");
            tv_send_code.setTextColor(Color.parseColor("#CACACA"));
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component, passes this activity to FirstModule, and injects into
        // this activity.
        BindPhoneComponent.builder().appComponent(appComponent).firstModule(new FirstModule(this)).build().injectBindPhone(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wactivity_bind_phone;
    }

    @Override
    protected boolean initBundle(Bundle savedInstanceState) {
        return super.initBundle(savedInstanceState);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // The same empty-phone test picks bind versus change in onClick and the flow in
        // onCheckPhone.
        if (TextUtils.isEmpty(AppPrefs.getUser(this).getPhone())) {
            tv_bind.setText(getString(R.string.bind_phone));
        } else {
            tv_bind.setText(getString(R.string.bind_new_phone));
        }
        // The clear icon is shown only while the trimmed phone text is non-empty; whitespace alone
        // counts as empty.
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
                // The bind button is enabled and highlighted only when both trimmed fields are
                // non-empty. This watcher therefore checks the code field too, and the code
                // watcher checks this one.
                if (editable.toString().trim().length() > 0 && et_code.getText().toString().trim().length() > 0) {
                    bt_bind.setEnabled(true);
                    bt_bind.setBackgroundResource(R.drawable.wlogin_btn_bg_focus);
                } else {
                    bt_bind.setEnabled(false);
                    bt_bind.setBackgroundResource(R.drawable.wlogin_btn_bg_normal);
                }
            }
        });
        // Mirror of the phone watcher, for the code field and its clear icon.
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
                    bt_bind.setEnabled(true);
                    bt_bind.setBackgroundResource(R.drawable.wlogin_btn_bg_focus);
                } else {
                    bt_bind.setEnabled(false);
                    bt_bind.setBackgroundResource(R.drawable.wlogin_btn_bg_normal);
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
        // Removing the pending callback stops the runnable from re-posting itself and updating the
        // button after the activity is gone.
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
        // The message is checked for null before it is passed to the toast.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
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

    @Override
    @OnClick({R.id.rlContainer, R.id.ibt_close, R.id.iv_clear_phone, R.id.iv_clear_code, R.id.bt_bind, R.id.tv_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_close:
                goBack();
                break;
            case R.id.iv_clear_phone:
                et_phone.setText("");
                break;
            case R.id.iv_clear_code:
                et_code.setText("");
                break;
            // Phone format is checked here. The code is not re-checked, because the button is only
            // enabled when both fields are non-empty.
            case R.id.bt_bind:
                if (!InputValidator.isPhoneNumber(et_phone.getText().toString().trim())) {
                    ToastUtils.show(R.string.error_input_phone_len);
                } else {
                    // No saved phone means a first bind; otherwise the entered number replaces the
                    // existing one.
                    if (TextUtils.isEmpty(AppPrefs.getUser(this).getPhone())) {
                        mPresenter.bindPhone(et_phone.getText().toString(), et_code.getText().toString().trim());
                    } else {
                        mPresenter.changePhone(et_phone.getText().toString(), et_code.getText().toString().trim());
                    }
                }
                break;
            // For a first bind the number is checked with the server before any code is sent (see
            // onCheckPhone). For a change, the countdown starts and the code is requested at once.
            case R.id.tv_send_code:
                if (!InputValidator.isPhoneNumber(et_phone.getText().toString().trim())) {
                    ToastUtils.show(R.string.error_input_phone_len);
                } else {
                    if (TextUtils.isEmpty(AppPrefs.getUser(this).getPhone())) {
                        mPresenter.checkPhone(et_phone.getText().toString());
                    } else {
                        // The countdown starts before the request answers, so the button stays
                        // locked for the full minute whatever the result.
                        handler.post(countdownRunnable);
                        mPresenter.requestCode(et_phone.getText().toString());
                    }
                }
                break;
            case R.id.rlContainer:
                // Tapping the background hides the soft keyboard.
                ScreenUtils.hideSoftInput(this, et_phone);
                break;
        }
    }

    /**
     * Only shows the server message; the countdown keeps running whatever the result.
     */
    @Override
    public void onSendCodeResult(WBaseResult result) {
        ToastUtils.show(result.getMsg());
    }

    /**
     * Stops the countdown and saves the returned user info as the current user. It then opens the
     * set-password screen before leaving this one.
     */
    @Override
    public void onBindPhone(WBindPhoneData result) {
        ToastUtils.show(R.string.bind_success);
        if (handler != null) {
            handler.removeCallbacks(countdownRunnable);
        }
        AppPrefs.saveUser(this, result.getData().getUserInfo());
        ARouter.getInstance().build("/login/WSetPwdActivity").navigation();
        goBack();
    }

    /**
     * Stops the countdown and stores the phone on the saved user, creating a new user if none is
     * stored. It then returns result code 6 to the caller and closes.
     */
    @Override
    public void onVerifyCodeResult(WBaseResult result) {
        ToastUtils.show(result.getMsg());
        if (handler != null) {
            handler.removeCallbacks(countdownRunnable);
        }
        WUser user = AppPrefs.getUser(this);
        if (user == null) {
            user = new WUser();
        }
        // Saves the trimmed number typed in the field, not a value taken from the server result.
        user.setPhone(et_phone.getText().toString().trim());
        AppPrefs.saveUser(this, user);
        setResult(6);
        goBack();
    }

    @Override
    public void onCheckPhone(WCheckPhoneData result) {

        // On success the countdown starts and a code is requested. A getIsReg of 1 opens the merge
        // prompt instead, and any other failure shows the server message.
        if (result.isSuccess()) {
            handler.post(countdownRunnable);
            mPresenter.requestCode(et_phone.getText().toString());
        } else if (result.getIsReg() == 1) {
            showMergeDialog();
        } else {
            showMessage(result.getMessage());
        }
    }

    /**
     * Confirming does what a successful check does: start the countdown and request the code.
     * Cancelling sends nothing. The dialog is not cancelable, and its listener is replaced on
     * every call.
     */
    private void showMergeDialog() {
        if (mergeDialog == null) {
            mergeDialog = new ConfirmDialog(this);
        }
        mergeDialog.setCancelable(false);
        mergeDialog.setTexts("", "您的手机号已绑定其他第三方账号，是否合并账号?", null, null);
        mergeDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                handler.post(countdownRunnable);
                mPresenter.requestCode(et_phone.getText().toString());
                mergeDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mergeDialog.dismiss();
            }
        });
        mergeDialog.show();
    }
}
