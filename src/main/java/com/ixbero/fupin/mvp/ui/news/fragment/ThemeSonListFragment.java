/*
 * Shows a paged news list for one column id, fetched either as theme news or as son news depending
 * on a flag fixed at creation. newInstance stores both values in the fragment arguments and
 * initBundle reads them back. initData, onRefresh and onLoadMore each send the matching presenter
 * request with the base class's pageIndex. Both presenter callbacks hand their list to
 * applyNewsPage, so the base class handles results the same way for either request.
 */
package com.ixbero.fupin.mvp.ui.news.fragment;

import android.os.Bundle;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.ui.main.fragment.BaseNewsListFragment;

import java.util.List;

public class ThemeSonListFragment extends BaseNewsListFragment
{

    private static final String KEY_THEMES_SON_ID = "KEY_THEMES_SON_ID";
    private static final String KEY_FROM_THEME    = "KEY_FROM_THEME";

    /**
     * Null if the arguments lack the id. getChannelId also returns this value.
     */
    private String themesSonId;
    /**
     * When true, requests go to loadThemeNews, and when false to loadSonNews. getBoolean gives
     * false when the key is absent.
     */
    private boolean fromTheme;

    /**
     * @param themesSonId 栏目id
     * @param fromTheme   是否来自专题
     */
    public static ThemeSonListFragment newInstance(String themesSonId, boolean fromTheme)
    {
        ThemeSonListFragment fragment = new ThemeSonListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_THEMES_SON_ID, themesSonId);
        bundle.putBoolean(KEY_FROM_THEME, fromTheme);
        // Fragment arguments survive recreation of the fragment, which is why the values go in the
        // bundle rather than straight into fields.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(final Bundle bundle)
    {
        themesSonId = bundle.getString(KEY_THEMES_SON_ID);
        fromTheme = bundle.getBoolean(KEY_FROM_THEME);
    }

    @Override
    protected void initWidgets(final Bundle savedInstanceState)
    {
        super.initWidgets(savedInstanceState);
    }

    @Override
    public void initData(final Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        // super.initData() runs first so the base class can set pageIndex before the request reads it.
        if (fromTheme)
        {
            presenter.loadThemeNews(themesSonId, pageIndex);
        } else
        {
            presenter.loadSonNews(themesSonId, pageIndex);
        }

    }

    @Override
    public void onLoadMore(final RefreshLayout refreshlayout)
    {
        // Refresh and load-more callbacks from the refresh layout; the base handler runs first to
        // adjust page, then the same theme or son request as initData is sent.
        super.onLoadMore(refreshlayout);
        if (fromTheme)
        {
            presenter.loadThemeNews(themesSonId, pageIndex);
        } else
        {
            presenter.loadSonNews(themesSonId, pageIndex);
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout)
    {
        super.onRefresh(refreshlayout);
        if (fromTheme)
        {
            presenter.loadThemeNews(themesSonId, pageIndex);
        } else
        {
            presenter.loadSonNews(themesSonId, pageIndex);
        }
    }

    @Override
    public void showThemeNews(List<WNewsAllTypeData> list)
    {
        applyNewsPage(list);
    }

    @Override
    public String getChannelId()
    {
        return themesSonId;
    }

    @Override
    public void showNewsList(List<WNewsAllTypeData> list)
    {
        applyNewsPage(list);
    }

}
