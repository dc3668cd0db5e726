/*
 * Collects a new user's avatar and nickname. Tapping the avatar opens a dialog offering the camera
 * or the gallery. The picked image is cropped square and compressed, and its local path is
 * uploaded through the presenter. onUploadResult then swaps in the server URL, shows the image as
 * a circle and marks the avatar uploaded. The done button is enabled only while an upload has
 * finished and the nickname is non-blank, and submitting sends the stored URL with the trimmed
 * nickname; a successful submit shows the server message and leaves the page.
 */
package com.ixbero.fupin.mvp.ui.login.activity;

import android.app.Activity;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.di.component.DaggerHeadNickComponent;
import com.ixbero.fupin.di.provider.ListModule;
import com.ixbero.fupin.mvp.contract.user.UploadContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WUploadFileData;
import com.ixbero.fupin.mvp.presenter.user.AccountPresenter;
import com.ixbero.fupin.mvp.ui.widget.dialog.PictureSelectorDialog;

import java.util.ArrayList;

//设置头像和昵称页面
@Route(path = "/login/WHeadNickActivity")
public class WHeadNickActivity extends HBaseActivity<AccountPresenter> implements View.OnClickListener, UploadContract.UploadView {
    /**
     * Bound by id after the layout is set; ButterKnife requires these fields to be non-private.
     */
    @BindView(R.id.ibt_close)
    ImageButton ibtn;
    @BindView(R.id.iv_clear_nick)
    ImageView iv_clear_nick;
    @BindView(R.id.bt_done)
    Button bt_done;
    @BindView(R.id.et_nick)
    EditText et_nick;
    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;

    /**
     * Trimmed nickname, read only when done is clicked.
     */
    private String nickname;
    /**
     * Created on first use and reused for later taps on the avatar.
     */
    private PictureSelectorDialog avatarDialog;
    /**
     * Holds the local compressed path between picking and upload, then the server URL once
     * onUploadResult runs; the URL is what updateUsername sends.
     */
    private String headUrl;
    /**
     * True only after the current image's upload succeeds, and reset on each new pick.
     */
    private boolean avatarUploaded = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHeadNickComponent
                .builder()
                .appComponent(appComponent)
                .listModule(new ListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wactivity_set_head_nick;
    }

    @Override
    protected boolean initBundle(Bundle savedInstanceState) {
        return super.initBundle(savedInstanceState);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        //这里执行一次初始化所需要的逻辑代码
        et_nick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as empty.
                if (editable.toString().trim().length() > 0) {
                    iv_clear_nick.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_nick.setVisibility(View.GONE);
                }
                updateSubmitButton(et_nick);
            }
        });
    }

    /**
     * Requires both a finished upload and non-blank text. It is called from the text watcher,
     * after a new pick and after an upload, so any of the three can change the button.
     */
    private void updateSubmitButton(EditText editText) {
        if (avatarUploaded && editText.getText().toString().trim().length() > 0) {
            bt_done.setEnabled(true);
            bt_done.setBackgroundResource(R.drawable.wlogin_btn_bg_focus);
        } else {
            bt_done.setEnabled(false);
            bt_done.setBackgroundResource(R.drawable.wlogin_btn_bg_normal);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message falls back to the network-error string.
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

    @OnClick({R.id.ibt_close, R.id.bt_done, R.id.iv_clear_nick, R.id.iv_head, R.id.rlContainer})
    @Override
    public void onClick(View v) {
        // Clicks reach here for the ids listed in @OnClick.
        switch (v.getId()) {
            case R.id.ibt_close:
                goBack();
                break;
            case R.id.bt_done:
                // Trimmed before validation, so surrounding spaces neither count toward the length
                // limit nor get sent.
                nickname = et_nick.getText().toString().trim();
                if (validateForm()) {
                    mPresenter.updateUsername(headUrl, nickname);
                }
                break;
            case R.id.iv_clear_nick:
                et_nick.setText("");
                break;
            case R.id.iv_head:
                showAvatarDialog();
                break;
            // Tapping the background container hides the keyboard opened for the nickname field.
            case R.id.rlContainer:
                ScreenUtils.hideSoftInput(this, et_nick);
                break;
            default:
                break;
        }
    }

    private void showAvatarDialog() {
        if (avatarDialog == null) {
            avatarDialog = new PictureSelectorDialog(this);
        }
        // The listener is set again on every show. The camera and gallery choices leave the dialog
        // open, and it is dismissed in onActivityResult once an image comes back.
        avatarDialog.setListener(new PictureSelectorDialog.PictureSelectorListener() {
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
                avatarDialog.dismiss();
            }
        });
        avatarDialog.show();
    }

    /**
     * Opens the camera for one image, then a square crop with a circular dimmed mask; the
     * compressed result returns to onActivityResult under CHOOSE_REQUEST.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                /*是否可预览图片*/
                .previewImage(true)
                .isCamera(true)
                /*开启裁剪功能*/
                .enableCrop(true)
                /*是否压缩*/
                .compress(true)
                /*压缩方式*/
                .compressMode(2)
                /*裁剪比例*/
                .withAspectRatio(1, 1)
                .isGif(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                /*结果回调onActivityResult code*/
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same crop and compression settings as openCamera, but picks one image from the gallery with
     * the in-picker camera option turned off.
     */
    private void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                /*单选多选模式*/
                .selectionMode(PictureConfig.SINGLE)
                /*是否可预览图片*/
                .previewImage(true)
                .isCamera(false)
                /*开启裁剪功能*/
                .enableCrop(true)
                /*是否压缩*/
                .compress(true)
                /*压缩方式*/
                .compressMode(2)
                /*裁剪比例*/
                .withAspectRatio(1, 1)
                .isGif(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                /*结果回调onActivityResult code*/
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Reports only the first failure, in this order: empty nickname, nickname too long, no avatar.
     * The length limit is exclusive, so 14 characters pass and 15 fail.
     */
    private boolean validateForm() {
        boolean valid = false;
        if (TextUtils.isEmpty(nickname)) {
            /*如果昵称为空*/
            ToastUtils.show(R.string.set_hint_nick);
        } else if (nickname.length() >= 15) {
            ToastUtils.show(R.string.set_nick_max);
        } else if (TextUtils.isEmpty(headUrl)) {
            /*如果未上传头像*/
            ToastUtils.show(R.string.set_head_none);
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code, so nothing changes and the dialog stays
        // open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    ArrayList<LocalMedia> images = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used; both pickers ask for single selection.
                    if (images != null && images.size() >= 1) {
                        // The compressed path is used, matching compress(true) in both picker
                        // setups.
                        headUrl = images.get(0).getCompressPath();
                        // The button is disabled until this image's upload answers, so the local
                        // path now held in headUrl is not submitted before the server URL replaces
                        // it.
                        avatarUploaded = false;
                        updateSubmitButton(et_nick);
                        mPresenter.uploadHeadImg(headUrl);
                        // avatarDialog may be missing here if the activity was recreated while
                        // the picker was open.
                        if (avatarDialog != null) {
                            avatarDialog.dismiss();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onUploadResult(WUploadFileData data) {
        // Replaces the local path with the server URL, which is the value later sent by
        // updateUsername.
        headUrl = data.getUrl();
        // Loads the URL into the avatar view as a circle, showing the default head icon while it
        // loads.
        ImageLoader.newBuilder(this).placeholder(R.mipmap.ic_center_user_head).circleCrop(true).centerCrop()
                .load(headUrl).into(iv_head);
        // Marking success after storing the URL lets updateSubmitButton enable done if a nickname
        // is already typed.
        avatarUploaded = true;
        updateSubmitButton(et_nick);
    }

    @Override
    public void onSubmitResult(WBaseResult data) {
        // Shows the server's message, then closes the page.
        ToastUtils.show(data.getMsg());
        goBack();
    }
}
