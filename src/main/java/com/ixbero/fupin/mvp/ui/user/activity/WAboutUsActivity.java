/*
 * Shows a static about screen: it gives the titled base activity its content layout, and then
 * initWidget styles the title bar, sets the about-us title and writes a fixed version label. It
 * injects nothing and loads no data.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;

@Route(path = "/user/WAboutUsActivity")
public class WAboutUsActivity extends HBaseTitleActivity {
    /**
     * Left empty: there is no presenter or other dependency to inject.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.wactivity_about_us;
    }

    @Override
    protected boolean initBundle(Bundle savedInstanceState) {
        return super.initBundle(savedInstanceState);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The divider is hidden and a light bar with a gray back arrow is used, the same title
        // styling as the comment list screen.
        titleDivider.setVisibility(View.GONE);
        setLightTitleBar(true);
        // The left button goes back; its icon is the gray arrow.
        setBackEnabled(true);
        titleBar.setLeftBtnOnlyImage(R.mipmap.wic_back_gray);
        titleBar.setTitle(R.string.about_us);
        // The version shown comes from the literal below, not from a value read at run time.
        TextView tv_version= (TextView) this.findViewById(R.id.tv_version);
        tv_version.setText("版本：V1.0.0");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

}
