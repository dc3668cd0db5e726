/*
 * Collects a new password twice and checks each entry against a 6 to 20 character rule plus
 * InputValidator.isPassword. If the two also match, it passes the password to the presenter's
 * setPassword. initBundle reads the phone number and the isAutoLogin flag from the launching
 * bundle. When onResult reports success with the flag set, the screen logs in with that phone and
 * the typed password; without the flag it updates the saved user and closes. onComplete opens the
 * /login/WHeadNickActivity route. Text watchers enable the submit button in the same way as on the
 * register screen.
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
import com.ixbero.fupin.di.component.SetPwdComponentImpl;
import com.ixbero.fupin.di.provider.CommentModule;
import com.ixbero.fupin.mvp.contract.user.PasswordContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.presenter.user.LoginPresenter;

/**
 * <p>
 * 设置密码
 */
@Route(path = "/login/WSetPwdActivity")
public class WSetPwdActivity extends HBaseActivity<LoginPresenter> implements View.OnClickListener,
        PasswordContract.PasswordView {

    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;
    @BindView(R.id.iv_clear_pwd)
    ImageView iv_clear_pwd;
    @BindView(R.id.iv_clear_pwd_again)
    ImageView iv_clear_pwd_again;

    @BindView(R.id.bt_upload)
    Button bt_upload;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_pwd_again)
    EditText et_pwd_again;

    /**
     * Read from the bundle and true when arriving from registration. It switches onResult from
     * closing to logging in.
     */
    private boolean isAutoLogin = false;
    /**
     * Stays empty if there is no bundle or no "phone" key.
     */
    private String phone = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SetPwdComponentImpl.builder()
                .appComponent(appComponent)
                .commentModule(new CommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wactivity_setpwd;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A null bundle leaves both defaults, so onResult takes the non-login branch.
        if (bundle != null) {
            phone = bundle.getString("phone", "");
            isAutoLogin = bundle.getBoolean("isAutoLogin", false);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // Turns off swipe-back, so this screen cannot be dismissed with a swipe.
        setSwipeBackEnable(false);
        // Same rule as the register screen: each clear icon follows its own field, and submit is
        // enabled only when both trimmed fields are non-empty.
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    iv_clear_pwd.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_pwd.setVisibility(View.GONE);
                }
                if (editable.toString().trim().length() > 0 && et_pwd_again.getText().toString().trim().length() > 0) {
                    bt_upload.setEnabled(true);
                    bt_upload.setBackgroundResource(R.drawable.wlogin_btn_bg_focus);
                } else {
                    bt_upload.setEnabled(false);
                    bt_upload.setBackgroundResource(R.drawable.wlogin_btn_bg_normal);
                }
            }
        });
        et_pwd_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    iv_clear_pwd_again.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_pwd_again.setVisibility(View.GONE);
                }
                if (editable.toString().trim().length() > 0 && et_pwd.getText().toString().trim().length() > 0) {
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
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions.checkNotNull rejects a null message here rather than substituting default
        // text.
        Preconditions.checkNotNull(message);
        ToastUtils.showLong(message);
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

    @OnClick({R.id.iv_clear_pwd, R.id.iv_clear_pwd_again, R.id.bt_upload, R.id.rlContainer})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlContainer:
                ScreenUtils.hideSoftInput(this, et_pwd);
                break;
            case R.id.iv_clear_pwd:
                et_pwd.setText("");
                break;
            case R.id.iv_clear_pwd_again:
                et_pwd_again.setText("");
                break;
            case R.id.bt_upload:
                // Because both values are trimmed, leading or trailing spaces never count toward
                // the length limits or the match.
                validateAndSubmit(et_pwd.getText().toString().trim(), et_pwd_again.getText().toString().trim());
                break;
        }
    }

    /**
     * Each check returns after its toast, so only the first failure is shown. The presenter is
     * called only when both entries pass and are identical; for example "abc123" and "abc124" both
     * pass the length rule but fail the equality check.
     */
    private void validateAndSubmit(String pwd, String pwdAgain) {
        if (isPasswordInvalid(pwd)) {
            ToastUtils.showLong(R.string.error_input_password);
            return;
        }
        if (isPasswordInvalid(pwdAgain)) {
            ToastUtils.showLong(R.string.error_input_password);
            return;
        }
        if (!TextUtils.equals(pwd, pwdAgain)) {
            ToastUtils.showLong(R.string.set_password_not_equal);
            return;
        }
        mPresenter.setPassword(pwd);
    }

    private boolean isPasswordInvalid(String pwd) {
        int len = pwd.length();
        // Length bounds are inclusive, so 6 and 20 characters pass while 5 or 21 fail. Because ||
        // short-circuits, InputValidator.isPassword runs only for lengths 6 to 20.
        if (len < 6 || len > 20 || !InputValidator.isPassword(pwd)) return true;
        return false;
    }

    @Override
    public void onResult(WBaseResult baseResult) {
        showMessage(getString(R.string.modify_pwd_success));
        // Login uses the phone from the bundle and re-reads the password field rather than the
        // value sent to setPassword, so the field must still hold it when this callback arrives.
        if (isAutoLogin) {
            mPresenter.login(phone, et_pwd.getText().toString().trim());
        } else {
            WUser user = AppPrefs.getUser(this);
            // Stores the literal "1" in the saved user's password field, not the typed password,
            // then closes the screen.
            user.setPassword("1");
            AppPrefs.saveUser(this, user);
            killMyself();
        }
    }

    @Override
    public void onComplete() {
        // Opens the /login/WHeadNickActivity route and closes this screen.
        ARouter.getInstance().build("/login/WHeadNickActivity").navigation();
        killMyself();
    }
}
