/*
 * Shows one fragment per channel, titled with that channel's name. Because getItemPosition reports
 * every fragment as gone, the pager rebuilds all pages each time the adapter is notified, so edits
 * to the shared list show up instead of stale pages.
 */
package com.ixbero.fupin.mvp.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.ui.main.fragment.PeopleSaidFragment;

import java.util.List;

public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

    protected List<WxChannelData> channels;


    public ChannelPagerAdapter(FragmentManager fm, List<WxChannelData> channels) {
        super(fm);
        this.channels = channels;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager asks for no pages.
        return channels != null ? channels.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return PeopleSaidFragment.newInstance2(channels.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }

    // 可以解决 notifyDataSetChanged 等方法不起作用的问题
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
