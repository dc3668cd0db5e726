/*
 * Pages one news-list fragment per channel, in the list it was given, each titled by the channel's
 * name. FragmentStatePagerAdapter keeps only saved state for pages off screen, so getItem builds a
 * fresh fragment from the channel each time one is needed.
 */
package com.ixbero.fupin.mvp.ui.whard.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.ui.whard.fragment.WHardNewsListFragment;

import java.util.List;

/**
 * 政策频道页面适配器: one WHardNewsListFragment per channel.
 */
public class WHardChannelPagerAdapter extends FragmentStatePagerAdapter {

    protected List<WxChannelData> channels;

    /**
     * The list is kept by reference, so the owner can change it in place and then call
     * notifyDataSetChanged.
     */
    public WHardChannelPagerAdapter(FragmentManager fm, List<WxChannelData> channels) {
        super(fm);
        this.channels = channels;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so the pager asks getItem and getPageTitle for no
        // position.
        return channels != null ? channels.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions index the shared list as it stands at call time.
        return WHardNewsListFragment.newInstance(channels.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }

    /**
     * POSITION_NONE makes the pager recreate its pages on notifyDataSetChanged, so a reloaded
     * channel list never shows stale fragments.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
