/*
 * Presents a bottom sheet with a grid of social share targets and an optional font-size slider for
 * an article shown in a WebView. The first show() fills the grid through loadShareItems, which
 * picks targets from the enable flags and, when checkInstalled is set, from the installed apps; it
 * then calls restoreFontSize to sync the slider with the saved level. Tapping a target passes the
 * stored news to ShareHelper with the matching SHARE_MEDIA and closes the dialog, while
 * shareListener shows a toast for the result. The font level is shared by the slider, AppPrefs and
 * the page, where applyFontSize calls a JavaScript fontSize function in the set WebView.
 */
package com.ixbero.fupin.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pdmi.zgfp.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.AppInstaller;
import com.ixbero.fupin.app.util.SocialAppUtils;
import com.ixbero.fupin.app.util.share.ShareHelper;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

    protected Context context;
    private WxNewsDetailResult news;     // 新闻
    /**
     * Used only to push the font level to the page; while it is null, level changes are saved but
     * not applied.
     */
    private WebView webView;         // 用于调大小用
    RelativeLayout fontSizeRoot;
    View fontSizeDivider;
    SeekBar fontSeekBar;
    TextView cancelButton;

    private Window window;
    private RecyclerView shareRecyclerView;
    private ShareAdapter adapter;
    private List<ShareItem> shareItems = new ArrayList<>();
    private TextView[] fontSizeButtons;


    /**
     * Type codes stored in ShareItem.type and matched in the adapter's click switch.
     */
    public static final int WECHAT_SHARE = 1;
    public static final int WECHAT_CIRCLE_SHARE = 2;
    public static final int WEIBO_SHARE = 3;
    public static final int QQ_SHARE = 4;
    public static final int QZONE_SHARE = 5;

    /**
     * The enable flags are read only when loadShareItems runs, which is on the first show that
     * produces at least one item.
     */
    private boolean wechatFriendEnabled = true;                     // 微信好友开关
    private boolean wechatCircleEnabled = true;                    // 微信朋友圈开关
    private boolean weiboEnabled = true;                                   // 微博开关
    private boolean qqEnabled = true;                                         // qq开关
    private boolean qzoneEnabled = true;                                   // qqzone开关

    private boolean extraOptionOne = true;
    private boolean extraOptionTwo = true;

    /**
     * When true, the WeChat and QQ targets appear only if their package is installed; Weibo is
     * added whether or not it is installed.
     */
    private boolean checkInstalled = true;                               // 检测app是否安装
    /**
     * Only setFontSizeVisible applies this flag to the views; setFontSizeFlag alone just stores
     * it.
     */
    private boolean fontSizeFlag = false;                                // 是否启用字号调节

    private boolean extraFlag = false;


    private static final int MAX_PROGRESS = 100;                        // 进度条最大进度
    /**
     * Level 1 to 4, where level n highlights fontSizeButtons[n-1]. It is loaded from AppPrefs at
     * construction and again on the first show.
     */
    private int fontSize = 2;                                                          // 字号等级

    protected ConfirmDialog installDialog;

    /**
     * Success and cancel each show a toast; the open and dismiss events are ignored.
     */
    private ShareHelper.ShareCallback shareListener = new ShareHelper.ShareCallback() {
        @Override
        public void onShareOpened() {

        }

        @Override
        public void onShareSucceeded(SHARE_MEDIA share) {
            ToastUtils.show(R.string.tips_share_succ);
        }

        @Override
        public void onShareCancelled(SHARE_MEDIA share) {
            ToastUtils.show(R.string.tips_share_cancel);
        }

        @Override
        public void onShareDismissed() {

        }
    };

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    public ShareDialog(@NonNull Context context) {
        this(context, R.style.MyDialogStyleBottom);
    }

    private void initViews() {
        fontSize = AppPrefs.getFontSize(getContext());

        window = getWindow();
        // Window attributes are set before the content: bottom gravity, zero decor padding and
        // MATCH_PARENT width let the sheet span the full screen width.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setContentView(R.layout.share_dialog_layout);

        shareRecyclerView = (RecyclerView) findViewById(R.id.share_recyclerView);
        adapter = new ShareAdapter();
        // Five columns is only the starting layout; loadShareItems replaces it with one column per
        // item.
        shareRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        shareRecyclerView.setAdapter(adapter);

        initFontSizeViews();
        cancelButton = ((TextView) findViewById(R.id.tv_cancel));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initFontSizeViews() {
        fontSizeRoot = ((RelativeLayout) findViewById(R.id.rl_fontsize_root));
        fontSizeDivider = findViewById(R.id.divider_fontsize_line);
        fontSeekBar = ((SeekBar) findViewById(R.id.fontSeekBar));
        fontSizeButtons = new TextView[4];
        fontSizeButtons[0] = (TextView) findViewById(R.id.tv_small);
        fontSizeButtons[1] = (TextView) findViewById(R.id.tv_middle);
        fontSizeButtons[2] = (TextView) findViewById(R.id.tv_big);
        fontSizeButtons[3] = (TextView) findViewById(R.id.tv_bigger);
        fontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Snaps any position to one of four stops: 0 to 25 is level 1, 26 to 50 level 2,
                // 51 to 75 level 3 and above 75 level 4. For example, dragging to 40 sets level 2
                // and calls setProgress(33), which re-enters this method with 33, still level 2.
                // The progress then no longer changes, so the re-entry stops. 66.7 truncates to
                // 66, which is still in the third band, so each stop maps back to its own level.
                float adjusted = 0f;
                if (progress <= 25) {
                    adjusted = 0f;
                    fontSize = 1;
                } else if (progress <= 50) {
                    adjusted = 33f;
                    fontSize = 2;
                } else if (progress <= 75) {
                    adjusted = 66.7f;
                    fontSize = 3;
                } else {
                    adjusted = 100f;
                    fontSize = 4;
                }
                fontSeekBar.setProgress((int) adjusted);
                // Every change, including the re-entrant snap, saves the level, recolours the size
                // labels and pushes the level to the page.
                AppPrefs.saveFontSize(context, fontSize);
                updateFontSizeButtons();
                applyFontSize(fontSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // This runs during construction, when fontSizeFlag still holds its false default, so the
        // slider row starts hidden until setFontSizeVisible(true) is called.
        setFontSizeVisible(fontSizeFlag);
    }

    private void restoreFontSize() {
        // Maps the saved level to a slider stop; any level other than 1, 2 or 3 falls to 100,
        // which is level 4. When the position changes, setProgress fires the listener above, which
        // saves and applies the level again before the two calls below repeat that work.
        fontSize = AppPrefs.getFontSize(context);
        int progress = 100;
        if (fontSize == 1) {
            progress = 0;
        } else if (fontSize == 2) {
            progress = 33;
        } else if (fontSize == 3) {
            progress = 66;
        } else {
            progress = 100;
        }
        fontSeekBar.setProgress(progress);
        updateFontSizeButtons();
        applyFontSize(fontSize);
    }


    private void applyFontSize(int fontSize) {
        // The page must define a JavaScript fontSize function that takes the level; loadUrl with a
        // javascript: URL runs it in the page currently loaded.
        if (webView != null) {
            webView.loadUrl("javascript:fontSize(" + fontSize + ")");
        }
    }

    private void updateFontSizeButtons() {
        // Highlights only the button whose index plus one equals fontSize and greys the rest.
        for (int i = 0; i < fontSizeButtons.length; i++) {
            if (fontSize == i + 1) {
                fontSizeButtons[i].setTextColor(context.getResources().getColor(R.color.wx_main_red_txt_color));
            } else {
                fontSizeButtons[i].setTextColor(context.getResources().getColor(R.color.text_gray));
            }
        }
    }

    /**
     * 读取分享类型列表
     */
    private void loadShareItems() {
        // Cleared first so a reload does not duplicate entries; targets are added in the order
        // WeChat friend, Moments, QQ, QZone, Weibo.
        shareItems.clear();
        if (wechatFriendEnabled) {
            if (checkInstalled) {
                if (SocialAppUtils.isPackageInstalled(context, "com.tencent.mm")) {
                    shareItems.add(new ShareItem("微信好友", R.mipmap.share_by_wechat, WECHAT_SHARE));
                }
            } else {
                shareItems.add(new ShareItem("微信好友", R.mipmap.share_by_wechat, WECHAT_SHARE));
            }

        }
        if (wechatCircleEnabled) {
            if (checkInstalled) {
                if (SocialAppUtils.isPackageInstalled(context, "com.tencent.mm")) {
                    shareItems.add(new ShareItem("朋友圈", R.mipmap.share_by_firends_circle, WECHAT_CIRCLE_SHARE));
                }
            } else {
                shareItems.add(new ShareItem("朋友圈", R.mipmap.share_by_firends_circle, WECHAT_CIRCLE_SHARE));
            }

        }
        if (qqEnabled) {
            if (checkInstalled) {
                if (SocialAppUtils.isPackageInstalled(context, "com.tencent.mobileqq")) {
                    shareItems.add(new ShareItem("QQ好友", R.mipmap.share_qq, QQ_SHARE));
                }
            } else {
                shareItems.add(new ShareItem("QQ好友", R.mipmap.share_qq, QQ_SHARE));
            }

        }
        if (qzoneEnabled) {
            if (checkInstalled) {
                if (SocialAppUtils.isPackageInstalled(context, "com.tencent.mobileqq")) {
                    shareItems.add(new ShareItem("QQ空间", R.mipmap.share_qq_zone, QZONE_SHARE));
                }
            } else {
                shareItems.add(new ShareItem("QQ空间", R.mipmap.share_qq_zone, QZONE_SHARE));
            }

        }
        if (weiboEnabled) {
            shareItems.add(new ShareItem("微博", R.mipmap.share_weibo, WEIBO_SHARE));
        }
        adapter.replaceData(shareItems);
        // The column count equals the item count so the targets fill one row; an empty list uses 1
        // because GridLayoutManager needs a span count of at least 1.
        shareRecyclerView.setLayoutManager(new GridLayoutManager(context, shareItems.size() == 0 ? 1 : shareItems.size()));
        // The slider is synced only here, so only when the grid is loaded.
        restoreFontSize();
    }

    /**
     * 显示安装指定包名应用的对话框
     *
     * @param appPackage 跳转应用包名
     * @param name       跳转应用名称
     */
    private void showInstallDialog(final String appPackage, final String name) {
        if (TextUtils.isEmpty(appPackage)) {
            return;
        }
        if (installDialog == null) {
            installDialog = new ConfirmDialog(context);
        }
        installDialog.setTexts(null, String.format(context.getResources().getString(R.string.msg_install_app), name),
                "安装", "取消");
        installDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                AppInstaller.install(context, appPackage);
                installDialog.dismiss();
            }

            @Override
            public void onCancel() {
                installDialog.dismiss();
            }
        });
        installDialog.show();
    }

    public void setFontSizeFlag(boolean fontSizeFlag) {
        this.fontSizeFlag = fontSizeFlag;
    }

    /**
     * Stores the flag and shows or hides the slider row and its divider together.
     */
    public void setFontSizeVisible(boolean flag) {
        this.fontSizeFlag = flag;
        if (!fontSizeFlag) {
            fontSizeRoot.setVisibility(View.GONE);
            fontSizeDivider.setVisibility(View.GONE);
        } else {
            fontSizeRoot.setVisibility(View.VISIBLE);
            fontSizeDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
        // Items load only while the adapter is empty, so flag changes after a successful first
        // show do not rebuild the grid; if no target qualified, every show tries again.
        if (adapter.getData().size() == 0) {
            loadShareItems();
        }
    }

    /**
     * Holds a target's label, icon resource and type code; the adapter reads these fields
     * directly.
     */
    class ShareItem {
        String label;
        int iconRes;
        int type;
        /**
         * Items built in loadShareItems keep true; a disabled item is drawn grey and tapping it
         * only closes the dialog.
         */
        boolean enabled = true;//是否启用

        public ShareItem(String label, int iconRes, int type) {
            this.label = label;
            this.iconRes = iconRes;
            this.type = type;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public ShareItem setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }

    /**
     * Binds each ShareItem to one share_item_girdview cell whose click starts that target's share.
     */
    class ShareAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

        public ShareAdapter() {
            super(R.layout.share_item_girdview);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareItem item) {
            TextView TextView = helper.getView(R.id.tv_shareGridItem);
            final ShareItem shareItem = item;
            if (item != null) {
                if (item.isEnabled()) {
                    TextView.setTextColor(context.getResources().getColor(R.color.text_black));
                } else {
                    TextView.setTextColor(context.getResources().getColor(R.color.text_gray));
                }
                TextView.setText(item.label);

                // The icon is drawn above the label as a compound drawable; setBounds with its
                // minimum size is needed because setCompoundDrawables uses the bounds already set
                // on the drawable.
                Drawable drawable = context.getResources().getDrawable(item.iconRes);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                TextView.setCompoundDrawables(null, drawable, null, null);
                TextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!shareItem.enabled) {
                            dismiss();
                            return;
                        }
                        // Without news, a tap only closes the dialog; ShareHelper is obtained with
                        // shareListener so the toasts report the result.
                        switch (shareItem.type) {
                            case WECHAT_SHARE:
                                if (news != null) {
                                    ShareHelper.getInstance(context, shareListener).shareNews(news, SHARE_MEDIA.WEIXIN);
                                }
                                dismiss();
                                break;
                            case WECHAT_CIRCLE_SHARE:
                                if (news != null) {
                                    ShareHelper.getInstance(context, shareListener).shareNews(news, SHARE_MEDIA.WEIXIN_CIRCLE);
                                }
                                dismiss();
                                break;
                            case WEIBO_SHARE:
                                if (news != null) {
                                    ShareHelper.getInstance(context, shareListener).shareNews(news, SHARE_MEDIA.SINA);
                                }
                                dismiss();
                                break;
                            case QQ_SHARE:
                                if (news != null) {
                                    ShareHelper.getInstance(context, shareListener).shareNews(news, SHARE_MEDIA.QQ);
                                }
                                dismiss();
                                break;
                            case QZONE_SHARE:
                                if (news != null) {
                                    ShareHelper.getInstance(context, shareListener).shareNews(news, SHARE_MEDIA.QZONE);
                                }
                                dismiss();
                                break;
                        }

                    }
                });
            }
        }
    }

    public WxNewsDetailResult getNews() {
        return news;
    }

    /**
     * Must be set before the user taps a target, or the tap closes the dialog without sharing.
     */
    public void setNews(WxNewsDetailResult news) {
        this.news = news;
    }

    /**
     * Set this before the slider moves, or the new level is saved without reaching the page.
     */
    public void setWebView(WebView webView) {
        this.webView = webView;
    }
}
