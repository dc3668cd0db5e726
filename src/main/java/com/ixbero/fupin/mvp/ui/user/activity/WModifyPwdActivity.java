/*
 * Form for changing the password, with fields for the old password, the new password and a
 * confirmation. Each field has a clear icon. Text watchers enable the submit button only while all
 * three trimmed fields are non-empty. On submit, the new password and the confirmation must match
 * and pass a length and pattern check before the presenter is asked to reset the password with the
 * old and new values. The presenter answers through onResult, which shows a success toast and
 * leaves the screen. Errors come back through showMessage.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.text.InputValidator;
import com.ixbero.fupin.di.user.ActivityComponent;
import com.ixbero.fupin.di.provider2.FourthModule;
import com.ixbero.fupin.mvp.user.ResultContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.presenter2.AccountPresenter;

@Route(path = "/user/WModifyPwdActivity")
public class WModifyPwdActivity extends HBaseActivity<AccountPresenter> implements View.OnClickListener, ResultContract.View2 {

    /**
     * Tapping the background container hides the soft keyboard.
     */
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;
    @BindView(R.id.ibt_close)
    ImageButton ibt_close;
    @BindView(R.id.iv_clear_old_pwd)
    ImageView iv_clear_old_pwd;
    @BindView(R.id.iv_clear_new_pwd)
    ImageView iv_clear_new_pwd;
    @BindView(R.id.iv_clear_new_pwd_again)
    ImageView iv_clear_new_pwd_again;
    @BindView(R.id.et_old_pwd)
    EditText et_old_pwd;
    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    @BindView(R.id.et_new_pwd_again)
    EditText et_new_pwd_again;
    /**
     * The enabled state and the background of this button are always switched together by the
     * three text watchers.
     */
    @BindView(R.id.bt_upload)
    Button bt_upload;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a FourthModule bound to this view and injects the
        // activity, which fills mPresenter before any submit can use it.
        ActivityComponent.builder().appComponent(appComponent).fourthModule(new FourthModule(this)).build().injectModifyPwd(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wactivity_modifypwd;
    }

    @Override
    protected boolean initBundle(Bundle savedInstanceState) {
        return super.initBundle(savedInstanceState);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // All three watchers apply the same rule. Each checks its own new text plus the current
        // text of the other two fields, so the field edited last decides the button state.
        et_old_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed, so a field holding only spaces counts as empty and its clear
                // icon is hidden.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    iv_clear_old_pwd.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_old_pwd.setVisibility(View.GONE);
                }

                // Example: old "abc", new "123456" and confirm "" leave the button disabled;
                // typing into confirm then runs that field's watcher, which enables it.
                if (!TextUtils.isEmpty(s.toString().trim()) && et_new_pwd.getText().toString().trim().length() > 0
                        && et_new_pwd_again.getText().toString().trim().length() > 0) {
                    bt_upload.setEnabled(true);
                    // The focus background marks the enabled state; the normal background below
                    // marks the disabled state.
                    bt_upload.setBackgroundResource(R.drawable.wlogin_btn_bg_focus);
                } else {
                    bt_upload.setEnabled(false);
                    bt_upload.setBackgroundResource(R.drawable.wlogin_btn_bg_normal);
                }
            }
        });
        // Same rule as the old-password watcher, checking the old and confirm fields alongside
        // this one.
        et_new_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    iv_clear_new_pwd.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_new_pwd.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(s.toString().trim()) && et_old_pwd.getText().toString().trim().length() > 0
                        && et_new_pwd_again.getText().toString().trim().length() > 0) {
                    bt_upload.setEnabled(true);
                    bt_upload.setBackgroundResource(R.drawable.wlogin_btn_bg_focus);
                } else {
                    bt_upload.setEnabled(false);
                    bt_upload.setBackgroundResource(R.drawable.wlogin_btn_bg_normal);
                }
            }
        });
        // Same rule again, checking the old and new fields alongside the confirmation.
        et_new_pwd_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    iv_clear_new_pwd_again.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_new_pwd_again.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(s.toString().trim()) && et_old_pwd.getText().toString().trim().length() > 0
                        && et_new_pwd.getText().toString().trim().length() > 0) {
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
        // Asks ScreenUtils to hide the soft keyboard tied to et_old_pwd as the screen is torn
        // down.
        ScreenUtils.hideSoftInput(this, et_old_pwd);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is still handled despite the annotation and is replaced by the generic
        // network-error string.
        ToastUtils.show(message==null?getString(R.string.net_error):message);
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
     * Reached through the debounced listeners set up in the view binding for these six ids.
     */
    @OnClick({R.id.rlContainer, R.id.ibt_close, R.id.iv_clear_new_pwd, R.id.iv_clear_new_pwd_again, R.id.iv_clear_old_pwd, R.id.bt_upload})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlContainer: {
                ScreenUtils.hideSoftInput(this,et_old_pwd);
                break;
            }
            case R.id.ibt_close: {
                goBack();
                break;
            }
            case R.id.bt_upload: {
                submitChange();
                break;
            }
            case R.id.iv_clear_old_pwd: {
                // Setting empty text fires this field's watcher, which hides the clear icon and
                // disables the submit button.
                et_old_pwd.setText("");
                break;
            }
            case R.id.iv_clear_new_pwd: {
                et_new_pwd.setText("");
                break;
            }
            case R.id.iv_clear_new_pwd_again: {
                et_new_pwd_again.setText("");
                break;
            }
            default:
                break;
        }
    }

    /**
     * All three values are trimmed before use. Only the new password and its confirmation are
     * checked locally; the old password goes to the presenter as entered.
     */
    private void submitChange() {
        String oldPassword = et_old_pwd.getText().toString().trim();
        String newPassword = et_new_pwd.getText().toString().trim();
        String affirmNewPassword = et_new_pwd_again.getText().toString().trim();
        // When validation fails, a toast has already been shown and no request is sent.
        if (validateInput(newPassword, affirmNewPassword)) {
            mPresenter.resetPassword(oldPassword, newPassword);
        }
    }

    private boolean validateInput(String newPassword, String affirmNewPassword) {
        boolean isValidity = false;
        // Equality is checked before format, so "abc" and "abd" report a mismatch even though both
        // are too short.
        if (!newPassword.equals(affirmNewPassword)) {
            ToastUtils.show(R.string.set_password_not_equal);
        } else if (!isPasswordValid(newPassword)) {
            ToastUtils.show(R.string.error_input_password);

        } else {
            isValidity = true;
        }

        return isValidity;
    }

    private boolean isPasswordValid(String newPassword) {
        // Length bounds are inclusive: 6 to 20 characters after trimming, and the text must also
        // pass InputValidator's password pattern.
        return newPassword.length() >= 6 && newPassword.length() <= 20 && InputValidator.isPassword(newPassword);
    }

    /**
     * The result's contents are not inspected; any call here is treated as success.
     */
    @Override
    public void onResult(WBaseResult result) {
        ToastUtils.show(R.string.modify_pwd_success);
        goBack();
    }

}
