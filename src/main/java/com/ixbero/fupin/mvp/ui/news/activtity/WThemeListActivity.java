/*
 * Special-topic list screen that hosts a WThemeListFragment for the theme id passed in the intent.
 * It sets up a light title bar with a grey back arrow and a "more" icon. Tapping the icon posts a
 * Badge event on EventBus instead of acting locally. Activity results are also forwarded to the
 * UMeng share API.
 */
package com.ixbero.fupin.mvp.ui.news.activtity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pdmi.zgfp.R;
import com.umeng.socialize.UMShareAPI;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.holder.Badge;
import com.ixbero.fupin.mvp.ui.news.fragment.WThemeListFragment;

import org.simple.eventbus.EventBus;

/**
 * 专题列表
 */
@Route(path = "/news/WThemeListActivity")
public class WThemeListActivity extends HBaseTitleActivity {

    /**
     * Extra key shared by start() and initBundle().
     */
    public static final String EXTRA_THEME_ID = "KEY_THEMES_ID";
    private String themeId;

    /**
     * Converts the numeric id to a string before putting it in the intent.
     */
    public static void start(Context context, long data) {
        Intent intent = new Intent(context, WThemeListActivity.class);
        // initBundle reads this extra as a String
        intent.putExtra(EXTRA_THEME_ID, String.valueOf(data));
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.wactivity_theme_list;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.special_topic);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            themeId = bundle.getString(EXTRA_THEME_ID);

            return super.initBundle(bundle);
        }
        // No bundle means no theme id; it returns false without calling the base class.
        return false;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        setLightTitleBar(true);
        titleDivider.setVisibility(View.GONE);
        // The left button goes back; its icon is the gray arrow.
        setBackEnabled(true);
        titleBar.setLeftBtnOnlyImage(R.mipmap.wic_back_gray);
        titleBar.setRightButton(null, R.mipmap.w_ic_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Something subscribed to Badge events, such as the hosted fragment, decides what
                // the "more" action does.
                EventBus.getDefault().post(new Badge());
            }
        });
        // The fragment is added only once; after recreation the restored instance is reused.
        mFragment = findFragment(WThemeListFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_theme_list, WThemeListFragment.newInstance(themeId),
                    WThemeListFragment.class.getName());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the UMeng share SDK receive results from the share apps it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
