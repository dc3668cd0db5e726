/*
 * Supplies the pager adapter for the base main fragment: createPagerAdapter wraps the given
 * channels in a WHardChannelPagerAdapter built on the child fragment manager, so each page's
 * fragment is nested under this fragment.
 */
package com.ixbero.fupin.mvp.ui.whard.fragment;

import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.ui.main.fragment.BaseMainFragment;
import com.ixbero.fupin.mvp.ui.whard.adapter.WHardChannelPagerAdapter;

import java.util.List;

public class WHardMainFragment extends BaseMainFragment {
    public static WHardMainFragment newInstance() {
        return new WHardMainFragment();
    }

    @Override
    protected FragmentStatePagerAdapter createPagerAdapter(List<WxChannelData> channels) {
        return new WHardChannelPagerAdapter(getChildFragmentManager(), channels);
    }
}
