/*
 * Dismissable banner with a close icon and a button that opens another app by package name. A
 * click on the button launches the app when it is installed; otherwise it hands the package name
 * to the app market helper and shows a toast if that fails. The close icon hides the whole view.
 */
package com.ixbero.fupin.mvp.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.app.util.AppInstaller;

public class SocialHelpPoorView extends RelativeLayout {

    private Button skipButton;
    private ImageView closeButton;
    /**
     * Target package for the skip button; a null or empty value turns the click into a no-op.
     */
    private String appPackageName = "com.helplove.shbf";
    private View rootView;
    private Context context;

    public SocialHelpPoorView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SocialHelpPoorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SocialHelpPoorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SocialHelpPoorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_social_help_poor, this, true);
        skipButton = rootView.findViewById(R.id.btnSkip);
        closeButton = rootView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // GONE removes the banner from layout as well as hiding it, so surrounding views
                // take its space.
                setVisibility(View.GONE);
            }
        });
        skipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(appPackageName)) {
                    // The installed check and the launch both go through the ScreenUtils helper
                    // with the stored package name.
                    if (ScreenUtils.isAppInstalled(context, appPackageName)) {
                        ScreenUtils.launchApp(context, appPackageName);
                    } else {
                        // Fall back to the app market; notify if that fails too
                        if (!AppInstaller.openAppMarket(context, appPackageName)) {
                            ToastUtils.show("应用市场跳转失败");
                        }
                    }
                }
            }
        });
    }

    /**
     * Changing the package takes effect on the next click, since the listener reads the field each
     * time.
     */
    public void setApp_package_name(String app_package_name) {
        appPackageName = app_package_name;
    }
}
