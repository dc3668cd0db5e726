/*
 * Builds a settings screen that shows and changes four things: image mode, cache size, font size
 * and notification state. The image mode switch reads and writes the ImageLoader mode, toggling
 * only between modes 1 and 2. The cache label is computed by walking the image cache folder, and
 * tapping the cache row clears the image and video caches. For notifications, a confirm dialog
 * sends the user to the system settings and sets pendingPushCheck. onResume then re-reads the real
 * notification state once, and also refreshes the font size label each time the screen returns to
 * the front.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.File;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pdmi.zgfp.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.NotificationUtils;
import com.ixbero.fupin.mvp.model.entity.user.WxFontSizeData;
import com.ixbero.fupin.mvp.ui.widget.dialog.ConfirmDialog;

@Route(path = "/user/WSettingActivity")
public class WSettingActivity extends HBaseTitleActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.llTextSizeSetting)
    RelativeLayout rlSetTextSize;
    @BindView(R.id.llAboutUs)
    RelativeLayout rlAboutUs;
    @BindView(R.id.llClearCache)
    RelativeLayout rlClearCache;

    @BindView(R.id.switch_download_image)
    ToggleButton s_pictext_mode;
    @BindView(R.id.iv_push)
    ImageView s_push;

    @BindView(R.id.tvFontSize)
    TextView tv_font_size;
    @BindView(R.id.tvCacheSize)
    TextView tv_cache_size;

    ConfirmDialog pushDialog;

    /**
     * Last notification state read from the system; the push dialog takes it to choose between its
     * open and close wording.
     */
    private boolean pushEnabled = false;
    /**
     * Set when the user confirms the push dialog and leaves for system settings; onResume reads
     * the state again and then clears the flag.
     */
    private boolean pendingPushCheck = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.wactivity_setting;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.wmy_setting);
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

        // The switch is set before its listener is attached, so this initial setChecked cannot run
        // onCheckedChanged and write a mode back.
        updateImageModeSwitch();
        refreshCacheSize();

        // iv_push is not in the @OnClick list or the generated binding, so its clicks reach
        // onClick only through this listener.
        s_push.setOnClickListener(this);
        s_pictext_mode.setOnCheckedChangeListener(this);
        // On a device with notifications off, this opens the push dialog as soon as the screen is
        // built.
        refreshPushState();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume so that returning from the font size screen shows the value chosen
        // there.
        tv_font_size.setText(new WxFontSizeData(AppPrefs.getFontSize(this)).getFontSizeValue());
        if (pendingPushCheck) {
            pushEnabled = NotificationUtils.isNotificationEnabled(this);
            s_push.setSelected(pushEnabled);
            pendingPushCheck = false;
        }
    }

    // The switch is on while the image loader mode is 2 and off otherwise
    private void updateImageModeSwitch() {
        if (ImageLoader.getMode(this) == 2) {
            s_pictext_mode.setChecked(true);
        } else {
            s_pictext_mode.setChecked(false);
        }
    }

    /**
     * The label shows the size of the cache folder (images and videos), in the zero_cache form.
     */
    private void refreshCacheSize() {
        String cachePath = ImageLoader.getCachePath(this);
        // Locale.ROOT keeps '.' as the decimal mark. For example, 3145728 bytes / 1024 / 1024 =
        // 3.0, shown as "3.0M", and a missing folder gives "0.0M".
        tv_cache_size.setText(String.format(Locale.ROOT, "%.1fM", sizeOf(new File(cachePath)) / 1024f / 1024f));
    }

    /**
     * Sums the byte length of every file under the path recursively; a directory adds nothing
     * itself, only its children.
     */
    private static long sizeOf(File file) {
        // listFiles returns null for a plain file or a path that does not exist, and the loop
        // condition stops on null, so these give their own length or 0.
        File[] children = file.listFiles();
        long size = file.isFile() ? file.length() : 0;
        for (int i = 0; children != null && i < children.length; i++) {
            size += sizeOf(children[i]);
        }
        return size;
    }

    private void refreshPushState() {
        // Shares the work of onResume's pending check, but also opens the dialog when
        // notifications are off.
        pushEnabled = NotificationUtils.isNotificationEnabled(this);
        s_push.setSelected(pushEnabled);
        if (!pushEnabled) {
            showPushDialog(false);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the image mode switch is registered with this listener; the default branch ignores
        // anything else.
        switch (buttonView.getId()) {
            case R.id.switch_download_image:
                // Only the 1↔2 transitions are written. If the loader is in any other mode,
                // neither branch changes it, so the switch can differ from the stored mode.
                if (isChecked) {
                    if (ImageLoader.getMode(this) == 1) {
                        ImageLoader.setTextMode(this, 2);
                    }
                } else {
                    if (ImageLoader.getMode(this) == 2) {
                        ImageLoader.setTextMode(this, 1);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.llAboutUs, R.id.llClearCache, R.id.llTextSizeSetting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llTextSizeSetting://字体设置
                ARouter.getInstance().build("/user/WFontSizeSettingActivity").navigation();
                break;
            case R.id.iv_push:
                // The dialog wording follows the last known state, which may lag until the next
                // onResume check.
                showPushDialog(pushEnabled);
                break;
            case R.id.llClearCache:
                ImageLoader.clearDiskCache(this);
                // The label is set to the zero text at once, rather than by measuring the folder
                // again after clearing.
                tv_cache_size.setText(R.string.zero_cache);
                GSYVideoManager.instance().clearAllDefaultCache(WSettingActivity.this);
                // The Handler is created on the UI thread, so the toast runs there 500 ms after
                // both caches were told to clear.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(R.string.tips_clear_cache_succ);
                    }
                }, 500);
                break;
            case R.id.llAboutUs:
                ARouter.getInstance().build("/user/WAboutUsActivity").navigation();
                break;
        }
    }

    private void showPushDialog(boolean isEnabled) {
        // One dialog instance is reused; its texts and listener are replaced on every call, so the
        // most recent call decides what the buttons do.
        if (pushDialog == null) {
            pushDialog = new ConfirmDialog(this);
        }
        pushDialog.setCancelable(false);
        // Not enabled gives the "closed / go open" wording; enabled gives the "open / go close"
        // wording. Both confirm paths open the same settings page.
        if (!isEnabled) {
            pushDialog.setTexts(getString(R.string.dialog_msg_txt_push_colsed), "",
                    getString(R.string.dialog_yes_txt_go2open), getString(R.string.dialog_no_txt));
        } else {
            pushDialog.setTexts(getString(R.string.dialog_msg_txt_push_open), "",
                    getString(R.string.dialog_yes_txt_go2close), getString(R.string.dialog_no_txt));
        }

        pushDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                NotificationUtils.openNotificationSettings(WSettingActivity.this);
                // Marks that the state must be read again when the user comes back from system
                // settings.
                pendingPushCheck = true;
            }

            @Override
            public void onCancel() {
                pushDialog.dismiss();
            }
        });
        pushDialog.show();
    }
}
