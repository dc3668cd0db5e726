/*
 * Supplies the pager for the channel tabs: createPagerAdapter wraps the given channel list in a
 * ChannelPagerAdapter tied to this fragment's child fragment manager.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.ui.main.adapter.ChannelPagerAdapter;

import java.util.List;

public class ChannelTabFragment extends BaseMainFragment {

    public static ChannelTabFragment newInstance3() {
        return new ChannelTabFragment();
    }

    @Override
    protected FragmentStatePagerAdapter createPagerAdapter(List<WxChannelData> channels) {
        return new ChannelPagerAdapter(getChildFragmentManager(), channels);
    }
}
