/*
 * Shows a user screen that switches between a logged-in header (avatar and name) and a row of
 * login buttons, depending on the user stored in AppPrefs, which is re-read on every onResume.
 * Taps on header views and menu rows open other screens, some only after an AppPrefs login check
 * returns true. Third-party login runs through LoginHelper to the presenter, and onUserInfoLoaded
 * saves the returned user and refreshes the header. Changing the avatar runs through a chooser
 * dialog, the image picker, onActivityResult and the presenter's upload. The view callbacks
 * onAvatarUploaded and onUpdateResult then carry the new URL into a profile update and onto the
 * avatar, reading and writing the shared currentUser.
 */
package com.ixbero.fupin.mvp.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pdmi.zgfp.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.ixbero.fupin.app.util.share.LoginHelper;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.di.component.DaggerUserCenterComponent;
import com.ixbero.fupin.di.provider.TabModule;
import com.ixbero.fupin.mvp.presenter.user.UserProfilePresenter;
import com.ixbero.fupin.mvp.contract.user.UserInfoContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WUploadFileData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.model.entity.user.param.WUpdateUserInfoParam;
import com.ixbero.fupin.mvp.ui.login.bean.MenuItem;
import com.ixbero.fupin.mvp.ui.login.adapter.WUserCenterAdapter;
import com.ixbero.fupin.mvp.ui.user.activity.WCommentListActivity;
import com.ixbero.fupin.mvp.ui.widget.dialog.PictureSelectorDialog;

import java.util.ArrayList;

@Route(path = "/login/UserCenterActivity")
public class UserCenterActivity extends HBaseActivity<UserProfilePresenter> implements
        View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, UserInfoContract.UserInfoView {
    @BindView(R.id.rl_login_yes)
    RelativeLayout rl_login_yes;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.ll_login_no)
    LinearLayout ll_login_no;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_login_phone)
    ImageView iv_login_phone;
    @BindView(R.id.iv_login_wx)
    ImageView iv_login_wx;
    @BindView(R.id.iv_login_qq)
    ImageView iv_login_qq;
    @BindView(R.id.iv_login_wb)
    ImageView iv_login_wb;
    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.ll_subscribe)
    LinearLayout ll_subscribe;
    @BindView(R.id.rv_infos)
    RecyclerView mRecyclerView;
    /**
     * User shown on this screen. refreshLoginState sets it from AppPrefs, or to an empty WUser
     * when none is stored, so after onResume the avatar callbacks that read it never find null.
     */
    private WUser currentUser;
    /**
     * Created on first use by showAvatarChooser and reused after that; onActivityResult checks it
     * for null before dismissing it.
     */
    private PictureSelectorDialog avatarDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component with a TabModule bound to this activity and injects this
        // activity's fields; it must run before any injected field is used.
        DaggerUserCenterComponent.builder().appComponent(appComponent).tabModule(new TabModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wactivity_my;
    }

    @Override
    protected boolean initBundle(Bundle extras) {
        return super.initBundle(extras);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle instanceState) {
        super.initData(instanceState);

        // No list is passed here, so the rows shown are whatever the adapter holds itself; row
        // taps go to onItemClick.
        WUserCenterAdapter mAdapter = new WUserCenterAdapter(this);
        mAdapter.setOnItemClickListener(this);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the stored user on each resume lets a login finished in another screen, such
        // as phone login, show here when the user comes back.
        refreshLoginState();
    }


    /**
     * Afterwards exactly one of the two header groups is visible: the avatar and name when a user
     * is stored, the login buttons when none is.
     */
    private void refreshLoginState() {
        currentUser = AppPrefs.getUser(this);
        if (currentUser == null) {
            // Keeps currentUser non-null while logged out, so onAvatarUploaded and onUpdateResult
            // can read and set its fields without a null check.
            currentUser = new WUser();
            rl_login_yes.setVisibility(View.GONE);
            ll_login_no.setVisibility(View.VISIBLE);
        } else {
            rl_login_yes.setVisibility(View.VISIBLE);
            ll_login_no.setVisibility(View.GONE);


            ImageLoader.newBuilder(this)
                    .crossFade(true)
                    .placeholder(R.mipmap.ic_center_user_head)
                    .centerCrop()
                    .scaleType(1)
                    .load(currentUser.getHeadimg())
                    .into(iv_avatar);
            tv_username.setText(currentUser.getUsername());
        }
    }

    /**
     * Writes the new avatar URL into currentUser and AppPrefs only when it differs from the held
     * one, so a repeated result saves nothing new; the image view is reloaded either way. The
     * result object is not inspected.
     */
    @Override
    public void onUpdateResult(WBaseResult result, String imgurl) {
        if (!TextUtils.equals(currentUser.getHeadimg(), imgurl)) {
            currentUser.setHeadimg(imgurl);

            AppPrefs.saveUser(this, currentUser);
        }

        ImageLoader.newBuilder(this)
                .crossFade(true)
                .placeholder(R.mipmap.ic_center_user_head)
                .centerCrop()
                .scaleType(1)
                .load(imgurl)
                .into(iv_avatar);
    }

    /**
     * Copies every profile field from currentUser into the update request unchanged except the
     * head image, which takes the uploaded file's URL, so the update changes only the avatar.
     */
    @Override
    public void onAvatarUploaded(WUploadFileData data) {
        //上传头像成功 更新个人信息
        WUpdateUserInfoParam updateUserInfoParam = new WUpdateUserInfoParam(this);
        updateUserInfoParam.setSex(currentUser.getSex());
        updateUserInfoParam.setId(currentUser.getId());
        updateUserInfoParam.setComment(currentUser.getComment());
        updateUserInfoParam.setBackground(currentUser.getBackground());
        updateUserInfoParam.setHeadimg(data.getUrl());
        updateUserInfoParam.setUsername(currentUser.getUsername());
        mPresenter.updateUserInfo(updateUserInfoParam);
    }

    /**
     * Persists the logged-in user and a label for how they logged in, then refreshes the header so
     * the avatar and name replace the login buttons at once.
     */
    @Override
    public void onUserInfoLoaded(WUser user, String openType) {

        //保存用户登录信息
        ToastUtils.show(getString(R.string.login_success));
        AppPrefs.saveUser(this, user);
        AppPrefs.saveLoginWay(this, toLoginLabel(openType));
        refreshLoginState();
    }

    /**
     * Maps the openType codes qq, wx and wb to a stored login label, and any other code to an
     * empty label. openType must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private String toLoginLabel(String openType) {
        String label = "";
        switch (openType) {
            case "qq":
                label = "QQ登录";
                break;
            case "wx":
                label = "微信登录";
                break;
            case "wb":
                label = "微博登录";
                break;
        }
        return label;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message fails here rather than reaching the toast.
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

    /**
     * Butter Knife wires these nine ids to this method, and the view id picks the action. Collect
     * and subscribe open only when their AppPrefs login check returns true; back, history and
     * phone login need no check.
     */
    @OnClick({R.id.ll_collect, R.id.ll_history, R.id.ll_subscribe, R.id.iv_login_phone, R.id.iv_login_qq, R.id.iv_login_wx, R.id.iv_login_wb, R.id.iv_back, R.id.iv_avatar})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.ll_history:
                ARouter.getInstance().build("/user/WHistoryActivity").navigation();
                break;
            case R.id.ll_collect:
                if (AppPrefs.ensureLoginOnly(this)) {
                    ARouter.getInstance().build("/user/WCollectionActivity").navigation();
                }
                break;
            case R.id.ll_subscribe:
                if (AppPrefs.ensureLogin(this)) {
                    // Opens the comment list in mode 2; the same screen opens in mode 3 from a
                    // menu row in onItemClick.
                    WCommentListActivity.launch(this, null, 2);
                }
                break;
            case R.id.iv_avatar:
                showAvatarChooser();
                break;
            case R.id.iv_login_phone:
                ARouter.getInstance().build("/login/WPhoneLoginActivity").navigation();
                break;
            case R.id.iv_login_qq:
                loginWith(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_login_wx:
                loginWith(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_login_wb:
                loginWith(SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }
    }

    /**
     * Starts a third-party login; on success the presenter logs in with the returned profile, and
     * the reply arrives in onUserInfoLoaded.
     */
    public void loginWith(SHARE_MEDIA type) {

        // A new helper and callback are made on each call, so each tap starts its own login; the
        // callback skips the login request when no presenter is set.
        LoginHelper mLoginHelper = new LoginHelper(this);
        mLoginHelper.setLoginCallback(new LoginHelper.LoginCallback() {
            @Override
            public void onLoginSuccess(String openId, String accessToken, String nickname, int sex, String headimgurl) {
                if (mPresenter != null)
                    mPresenter.loginByThirdParty(openId, accessToken, nickname, sex, headimgurl);
            }
        });

        // The share SDK's login completes only if onActivityResult forwards the returned result to
        // UMShareAPI.
        mLoginHelper.fetchUserInfo(UMShareAPI.get(this), type);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Rows are told apart by their title text, not by position; a null or empty title, or any
        // title not listed below, does nothing.
        MenuItem item = (MenuItem) adapter.getItem(position);
        if (!TextUtils.isEmpty(item.getTitle()))
            switch (item.getTitle()) {
                case "推送消息":
                    ARouter.getInstance().build("/user/WPushMessageActivity").navigation();
                    break;
                // This row and the next open the same route; only this one adds isPolicy set to
                // true.
                case "政策问答":
                    if (AppPrefs.ensureLogin(this)) {
                        ARouter.getInstance().build("/user/PolicyFirstLineListActivity")
                                .withBoolean("isPolicy", true).navigation();
                    }
                    break;
                case "一线交流":
                    if (AppPrefs.ensureLogin(this)) {
                        ARouter.getInstance().build("/user/PolicyFirstLineListActivity").navigation();
                    }
                    break;
                case "我的回答":
                    if (AppPrefs.ensureLogin(this)) {
                        WCommentListActivity.launch(this, null, 3);
                    }
                    break;
                case "账号设置":
                    if (AppPrefs.ensureLoginOnly(this)) {
                        ARouter.getInstance().build("/user/WUserInfoActivity").navigation();
                    }
                    break;
                case "系统设置":
                    ARouter.getInstance().build("/user/WSettingActivity").navigation();
                    break;
                default:
                    break;
            }
    }


    /**
     * The listener is set again on every call, so the reused dialog always calls into this
     * activity's picker methods. Camera and gallery leave the dialog open; it is closed when a
     * pick comes back or on cancel.
     */
    private void showAvatarChooser() {
        if (avatarDialog == null) {
            avatarDialog = new PictureSelectorDialog(this);
        }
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

    private void openCamera() {
        // Camera and gallery use the same settings (one image, square 1:1 crop, compression) and
        // the same request code, so onActivityResult handles both in the same way.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .compressMode(2)
                .withAspectRatio(1, 1)
                .isGif(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);


    }

    /**
     * 从相册选择
     */
    private void openGallery() {
        // Same options as openCamera, except that the camera entry inside the gallery is turned
        // off.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .compressMode(2)
                .withAspectRatio(1, 1)
                .isGif(true
                )
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the result code is checked, so the share SDK sees every result,
        // including cancelled logins.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back with another result code and is ignored, which leaves the
        // chooser dialog open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    // Only the first picked item is used, and its compressed path is read to match
                    // compress(true) in both pickers.
                    ArrayList<LocalMedia> mImageSelectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    if (mImageSelectList != null && mImageSelectList.size() >= 1) {
                        String path;
                        //压缩

                        path = mImageSelectList.get(0).getCompressPath();

                        // The outcome of the upload is handled through the view callbacks, not
                        // here.
                        mPresenter.uploadHeadImg(path);

                        // the activity may have been recreated while picking, leaving no dialog
                        if (avatarDialog != null) {
                            avatarDialog.dismiss();
                        }
                    }

                    break;
            }

        }


    }


}
