/*
 * Shows the signed-in user's account page and lets the user change the avatar, the nickname, the
 * password and the bound phone, or log out. The displayed values come from the user stored in
 * AppPrefs. Changes go through the Dagger-injected presenter, which answers through the View2
 * callbacks at the end. Avatar changes run in two steps: the picker result is uploaded, then
 * onUploadAvatar sends the returned URL in an update request. Nickname edits go straight to
 * updateUserInfo, and onUpdateResult shows the stored name and closes the dialog. The dialogs are
 * created once and then reused, and each show replaces their listener.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.di.component.user.DaggerUserInfoComponent;
import com.ixbero.fupin.di.provider2.SeventhModule;
import com.ixbero.fupin.mvp.user.UserInfoContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WUploadFileData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.model.entity.user.param.WUpdateUserInfoParam;
import com.ixbero.fupin.mvp.presenter2.UserInfoPresenter;
import com.ixbero.fupin.mvp.ui.widget.dialog.ConfirmDialog;
import com.ixbero.fupin.mvp.ui.widget.dialog.InputDialog;
import com.ixbero.fupin.mvp.ui.widget.dialog.PictureSelectorDialog;

import java.util.ArrayList;

@Route(path = "/user/WUserInfoActivity")
public class WUserInfoActivity extends HBaseTitleActivity<UserInfoPresenter>
        implements View.OnClickListener, UserInfoContract.View2 {


    @BindView(R.id.rlHeader)
    RelativeLayout rl_head;
    @BindView(R.id.ivUserHead)
    ImageView iv_head;

    @BindView(R.id.rlNickname)
    RelativeLayout rl_nick;
    @BindView(R.id.tvNickname)
    TextView tv_nick;

    @BindView(R.id.rlLoginWay)
    RelativeLayout rl_login_way;
    @BindView(R.id.tvLoginWay)
    TextView tv_login_way;

    @BindView(R.id.rlModifyPwd)
    RelativeLayout rl_modify_pwd;
    @BindView(R.id.tv_modify_pwd)
    TextView tv_modify_pwd;

    @BindView(R.id.rlBindPhone)
    RelativeLayout rl_bind_phone;
    @BindView(R.id.tvPhone)
    TextView tv_bind_phone;

    @BindView(R.id.btnLogout)
    Button bt_logout;

    private InputDialog nicknameDialog;
    private ConfirmDialog logoutDialog;
    private ConfirmDialog rebindPhoneDialog;
    private PictureSelectorDialog avatarSourceDialog;

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    /**
     * Compressed path of the last image picked; it is what gets uploaded.
     */
    private String avatarPath;
    /**
     * Snapshot taken in refreshUserInfo; the password and phone branches in onClick test this
     * copy, not a fresh read.
     */
    private WUser currentUser;

    @Override
    protected int getContentLayoutId() {
        return R.layout.wactivity_user_info;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.wmy_account);
    }

    @Override
    protected boolean initBundle(Bundle savedInstanceState) {
        return super.initBundle(savedInstanceState);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        titleDivider.setVisibility(View.GONE);
        setLightTitleBar(true);
        // The left button goes back; its icon is the gray arrow.
        setBackEnabled(true);
        titleBar.setLeftBtnOnlyImage(R.mipmap.wic_back_gray);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Also run in onRestart, so coming back from the bind phone or password screens shows the
        // updated values.
        refreshUserInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        currentUser = AppPrefs.getUser(this);
        ImageLoader.newBuilder(this)
                .circleCrop(true)
                .centerCrop()
                .placeholder(R.mipmap.ic_center_user_head)
                .load(currentUser.getHeadimg())
                .into(iv_head);

        tv_nick.setText(currentUser.getUsername());
        tv_bind_phone.setText(currentUser.getPhone());

        String loginWay = AppPrefs.getLoginWay(this);
        tv_login_way.setText(loginWay);
        // Only this one fixed login-way label gets a plain white row; any other stored value gets
        // the ic_material background.
        if (loginWay.equals("手机登录")) {
            rl_bind_phone.setBackgroundColor(Color.WHITE);
        } else {
            rl_bind_phone.setBackgroundResource(R.drawable.ic_material);

        }
        // A stored password of "0" means no password is set. The row then offers to set one, and
        // any other value offers to modify it.
        if (TextUtils.equals(currentUser.getPassword(), "0")) {
            tv_modify_pwd.setText(getString(R.string.user_info_set_password));
        } else {
            tv_modify_pwd.setText(getString(R.string.modify_pwd));
        }

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the user info component with this activity as the view and injects it;
        // mPresenter, used by every dialog and result handler below, depends on this.
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .seventhModule(new SeventhModule(this))
                .build()
                .injectUserInfo(this);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Falls back to the net_error text if a null still arrives despite the annotation.
        ToastUtils.show(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails at once on a null intent instead of passing it on to the start call.
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    @OnClick({R.id.rlHeader, R.id.rlNickname, R.id.rlLoginWay, R.id.rlModifyPwd, R.id.rlBindPhone, R.id.btnLogout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlHeader://头像
                showAvatarDialog();
                break;
            case R.id.rlNickname://昵称
                showNicknameDialog();
                break;
            case R.id.rlLoginWay://登录方式
                break;
            case R.id.rlModifyPwd://修改密码
                // Three routes: with no password and no phone, the user binds a phone first. With
                // no password but a phone, the user sets a password. Otherwise the user modifies
                // the existing one.
                if (TextUtils.equals(currentUser.getPassword(), "0")) {
                    if (TextUtils.isEmpty(currentUser.getPhone())) {
                        ARouter.getInstance().build("/user/WBindPhoneActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/login/WSetPwdActivity").navigation();
                    }
                } else {
                    ARouter.getInstance().build("/user/WModifyPwdActivity").navigation();
                }
                break;
            case R.id.rlBindPhone://绑定手机
                if (TextUtils.isEmpty(currentUser.getPhone())) {
                    // A first bind is started for a result with code 3. The rebind path uses code
                    // 5, which is the code onActivityResult matches together with result code 6.
                    ARouter.getInstance().build("/user/WBindPhoneActivity").navigation(this, 3);
                } else {
                    showRebindPhoneDialog();
                }
                break;
            case R.id.btnLogout://退出登录
                showLogoutDialog();
                break;
        }
    }

    private void showRebindPhoneDialog() {
        if (rebindPhoneDialog == null) {
            rebindPhoneDialog = new ConfirmDialog(this);
        }
        rebindPhoneDialog.setCancelable(false);
        rebindPhoneDialog.setTexts("", getString(R.string.user_info_rebind), null, null);
        rebindPhoneDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                ARouter.getInstance().build("/user/WBindPhoneActivity").navigation(WUserInfoActivity.this, 5);
                rebindPhoneDialog.dismiss();
            }

            @Override
            public void onCancel() {
                rebindPhoneDialog.dismiss();
            }
        });
        rebindPhoneDialog.show();
    }

    private void showLogoutDialog() {
        if (logoutDialog == null) {
            logoutDialog = new ConfirmDialog(this);
        }
        logoutDialog.setCancelable(false);
        logoutDialog.setTexts("", getString(R.string.user_info_logout), null, null);
        logoutDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The dialog is not dismissed here; onSignOutResult finishes the activity.
                mPresenter.logout();
            }

            @Override
            public void onCancel() {
                logoutDialog.dismiss();
            }
        });
        logoutDialog.show();
    }

    private void showNicknameDialog() {
        if (nicknameDialog == null) {
            nicknameDialog = new InputDialog(this);
        }
        nicknameDialog.setCancelable(false);
        nicknameDialog.setTitle(getString(R.string.modify_nickname));
        nicknameDialog.setHint(getString(R.string.set_hint_nick), true);
        // Input is capped at 15 characters, with the tip text shown when the limit is reached.
        nicknameDialog.setMaxLengthWithTip(15, getString(R.string.set_nick_max));
        nicknameDialog.setText(tv_nick.getText().toString());
        nicknameDialog.setButtonColors(0, R.color.w_dialog_yes_color);
        nicknameDialog.setListener(new InputDialog.InputListener() {
            @Override
            public void onConfirm(String content) {
                // Sends a request only if the text changed. An unchanged name leaves the dialog
                // open, as it is dismissed only in onUpdateResult or on cancel.
                if (!TextUtils.equals(content, tv_nick.getText().toString())) {

                    // Copies every other field from the stored user, so the update request changes
                    // only the username.
                    WUser user = AppPrefs.getUser(WUserInfoActivity.this);
                    WUpdateUserInfoParam param = new WUpdateUserInfoParam(WUserInfoActivity.this);
                    param.setSex(user.getSex());
                    param.setId(user.getId());
                    param.setComment(user.getComment());
                    param.setBackground(user.getBackground());
                    param.setHeadimg(user.getHeadimg());
                    param.setUsername(content);

                    mPresenter.updateUserInfo(param);
                }
            }

            @Override
            public void onCancel() {
                nicknameDialog.dismiss();
            }
        });
        nicknameDialog.show();
    }

    private void showAvatarDialog() {
        if (avatarSourceDialog == null) {
            avatarSourceDialog = new PictureSelectorDialog(this);
        }
        avatarSourceDialog.setListener(new PictureSelectorDialog.PictureSelectorListener() {
            @Override
            public void onCamera() {
                openCamera();
            }

            @Override
            public void onGallery() {
                openGallery();
            }

            @Override
            public void onCancel() {
                avatarSourceDialog.dismiss();
            }
        });
        avatarSourceDialog.show();
    }

    private void openCamera() {
        // Camera and gallery use the same options: a single image, a 1:1 crop with a circular dim
        // layer, and compression. Both report under CHOOSE_REQUEST, so one case in
        // onActivityResult handles either source.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .compressMode(PictureConfig.LUBAN_COMPRESS_MODE)// 或者小图 鲁班模式
                .withAspectRatio(1, 1)
                .isGif(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .compressMode(PictureConfig.LUBAN_COMPRESS_MODE)// 或者小图 鲁班模式
                .withAspectRatio(1, 1)
                .isGif(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results come in two forms: RESULT_OK carries a picked image, and the custom code 6
        // signals a return from the bind phone screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    ArrayList<LocalMedia> selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() >= 1) {
                        // Selection mode is single, so only the first item matters; the compressed
                        // path is used because compression was enabled.
                        avatarPath = selectList.get(0).getCompressPath();
                        mPresenter.uploadAvatar(avatarPath);
                        // avatarSourceDialog is null if the activity was recreated while the
                        // picker was open.
                        if (avatarSourceDialog != null) {
                            avatarSourceDialog.dismiss();
                        }
                    }
                    break;
            }
        } else if (resultCode == 6) {//绑定手机返回
            switch (requestCode) {
                case 5:
                    // The new phone is read back from AppPrefs; an empty value leaves the label
                    // unchanged, and the null check covers views that have already been unbound.
                    String phone = AppPrefs.getUser(this).getPhone();
                    if (tv_bind_phone != null && !TextUtils.isEmpty(phone)) {
                        tv_bind_phone.setText(phone);
                    }
                    break;
            }
        }
    }


    @Override
    public void onSignOutResult(WBaseResult baseResult) {
        ToastUtils.show(baseResult.getMsg());
        // Storing null clears the saved user before the screen closes. The logout dialog is not
        // dismissed first.
        AppPrefs.saveUser(this, null);
        goBack();
    }

    @Override
    public void onUpdateResult(WBaseResult baseResult) {
        ToastUtils.show(baseResult.getMsg());
        // The label shows the name as stored in AppPrefs rather than the text typed into the
        // dialog.
        String nick = AppPrefs.getUsername(this);
        tv_nick.setText(nick);
        nicknameDialog.dismiss();
    }

    @Override
    public void onBindResult(WBaseResult baseResult) {
        ToastUtils.show(baseResult.getMsg());
        // The avatar is reloaded from the stored user's headimg rather than from avatarPath.
        String headimg = AppPrefs.getUser(this).getHeadimg();
        ImageLoader.newBuilder(this)
                .placeholder(R.mipmap.ic_center_user_head)
                .circleCrop(true)
                .centerCrop()
                .load(headimg)
                .into(iv_head);
    }

    @Override
    public void onUploadAvatar(WUploadFileData data) {
        // As with the nickname, every field is copied from the stored user; only headimg is
        // replaced, by the URL the upload returned.
        WUser user = AppPrefs.getUser(this);
        WUpdateUserInfoParam param = new WUpdateUserInfoParam(this);
        param.setSex(user.getSex());
        param.setId(user.getId());
        param.setComment(user.getComment());
        param.setBackground(user.getBackground());
        param.setHeadimg(data.getUrl());
        param.setUsername(user.getUsername());

        mPresenter.updateUserInfo(param);
    }
}
