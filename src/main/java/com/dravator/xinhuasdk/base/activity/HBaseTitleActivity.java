/*
 * getLayoutId is fixed to the shared title layout, and the overridden setContentView fills that
 * layout's stub with getContentLayoutId. It then finds the title bar and divider, sets the title
 * from getTitleText, and applies the primary style. Subclasses may restyle later with
 * setLightTitleBar, or add a back button with setBackEnabled, once setContentView has run.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewStub;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * An activity with a title bar: the content layout is inflated under the title bar and a divider.
 */
public abstract class HBaseTitleActivity<P extends BasePresenter> extends HBaseActivity<P> {

    protected TitleBar titleBar;
    protected View titleDivider;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_title;
    }

    @LayoutRes
    protected abstract int getContentLayoutId();

    protected String getTitleText() {
        return "";
    }

    /**
     * HBaseActivity binds ButterKnife right after this, so the content layout is inflated into the
     * title layout's stub here. A subclass whose own getLayoutId has no stub keeps its layout as it
     * is, and one without nav_title_bar has no title bar (titleBar stays null).
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // null when the layout has no stub, or when the stub was already inflated and so replaced.
        ViewStub content = findViewById(R.id.lay_content);
        if (content != null) {
            content.setLayoutResource(getContentLayoutId());
            content.inflate();
        }
        titleBar = findViewById(R.id.nav_title_bar);
        titleDivider = findViewById(R.id.view_gradient_divider);
        if (titleBar != null) {
            titleBar.setTitle(getTitleText());
            // Every screen starts in the primary style; a subclass switches with
            // setLightTitleBar(true).
            setLightTitleBar(false);
        }
    }

    /**
     * Shows a back button in the title bar that calls goBack(), or hides the left button.
     */
    protected void setBackEnabled(boolean enabled) {
        // Dereferences titleBar, so it must be called after setContentView and only with a layout
        // that has nav_title_bar.
        if (enabled) {
            titleBar.setLeftButton(null, R.drawable.ic_base_title_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
        } else {
            // Passes no icon and no listener, leaving the left button empty.
            titleBar.setLeftButton(null, 0, null);
        }
    }

    /**
     * true: a light title bar with dark text, and a light status bar with dark icons (API 23+,
     * where the icons can be dark). false: the primary-coloured title bar with light text.
     */
    protected void setLightTitleBar(boolean light) {
        if (titleBar != null) {
            titleBar.setTitleBarBackgroundRes(light ? R.color.base_title_bar_light : R.color.colorPrimary);
            titleBar.setTitleColor(ContextCompat.getColor(this, light ? R.color.base_title_text_dark : R.color.base_title_text));
        }
        // Below API 23 the status bar is left as it is, since dark status bar icons exist only
        // from Android M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, light ? R.color.base_title_bar_light : R.color.colorPrimaryDark));
            View decorView = getWindow().getDecorView();
            // Reads the current flags first so every other system UI flag survives; only the light
            // status bar bit is set or cleared.
            int flags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(light
                    ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
