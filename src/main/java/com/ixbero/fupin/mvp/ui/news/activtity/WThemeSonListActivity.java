/*
 * Sub-topic list screen that hosts a ThemeSonListFragment for a sub-theme id. Its title is the
 * sub-theme name passed in the intent. start() puts the id, the name and a "from theme" flag into
 * the intent, and initBundle reads them back before the widgets are built.
 */
package com.ixbero.fupin.mvp.ui.news.activtity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.mvp.ui.news.fragment.ThemeSonListFragment;

@Route(path = "/news/WThemeSonListActivity")
public class WThemeSonListActivity extends HBaseTitleActivity  {

    /**
     * The three extra keys are shared by start() and initBundle().
     */
    public static final String EXTRA_THEME_SON_ID = "KEY_THEMES_SON_ID";
    public static final String EXTRA_THEME_SON_NAME = "KEY_THEMES_SON_NAME";
    public static final String EXTRA_FROM_THEME = "KEY_FROM_THEME";
    private String themeSonId;
    private String themeSonName;
    private boolean fromTheme;

    public static void start(Context context, String themeId,String themeSonName) {
        // Callers that do not say where they came from are treated as not coming from a theme.
        start(context, themeId, themeSonName, false);
    }

    public static void start(Context context, String themeId,String themeSonName, boolean fromTheme) {
        Intent intent = new Intent(context, WThemeSonListActivity.class);
        intent.putExtra(EXTRA_THEME_SON_ID, themeId);
        intent.putExtra(EXTRA_THEME_SON_NAME, themeSonName);
        intent.putExtra(EXTRA_FROM_THEME, fromTheme);
        context.startActivity(intent);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            themeSonId = bundle.getString(EXTRA_THEME_SON_ID);
            themeSonName = bundle.getString(EXTRA_THEME_SON_NAME);
            // A missing flag reads as false.
            fromTheme = bundle.getBoolean(EXTRA_FROM_THEME);

            return super.initBundle(bundle);
        }
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.wactivity_theme_son_list;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        setLightTitleBar(true);
        titleDivider.setVisibility(View.GONE);
        // The left button goes back; its icon is the gray arrow.
        setBackEnabled(true);
        titleBar.setLeftBtnOnlyImage(R.mipmap.wic_back_gray);

        // The fragment is added during widget setup, only if one with the same tag has not already
        // been restored.
        mFragment = findFragment(ThemeSonListFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_theme_son_list, ThemeSonListFragment.newInstance(themeSonId,
                    fromTheme), ThemeSonListFragment.class.getName());
        }

    }

    @Override
    protected String getTitleText() {
        // The title is the name passed to start(), so it is null if the extra was missing.
        return themeSonName;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
