/*
 * Turns a list of channels, held by reference so callers can change it in place, into ViewPager
 * pages. A channel with isShowSub() set gets a theme-list fragment built from its id, and any
 * other channel gets a news fragment built from the channel itself.
 */
package com.ixbero.fupin.mvp.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.ui.main.fragment.ChannelNewsFragment;
import com.ixbero.fupin.mvp.ui.main.fragment.WHomeThemeListFragment;

import java.util.List;

/**
 * 频道主页面适配器
 */

public class ChannelPagerAdapter2 extends FragmentStatePagerAdapter {

    protected List<WxChannelData> channels;

    public ChannelPagerAdapter2(FragmentManager fm, List<WxChannelData> channels) {
        super(fm);
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels != null ? channels.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        WxChannelData data = channels.get(position);
        return data.isShowSub() ? WHomeThemeListFragment.newInstance(data.getId()) : ChannelNewsFragment.newInstance(channels.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page, so the pages follow a replaced
     * channel list.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
