/*
 * Builds one search-result page per channel for a view pager. The fragment class comes from a type
 * fixed at construction, and each new page gets the adapter's keyword. The fragment the pager
 * makes primary is recorded so that the host can pass a new search to the visible page only.
 */
package com.ixbero.fupin.mvp.ui.search.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.ui.main.adapter.ChannelPagerAdapter2;
import com.ixbero.fupin.mvp.ui.search.fragment.SearchHardNewsFragment;
import com.ixbero.fupin.mvp.ui.search.fragment.SearchNewsFragment;
import com.ixbero.fupin.mvp.ui.search.fragment.SearchPeopleSaidFragment;

import java.util.List;

/**
 * 由 type 来决定不同的类型的pager
 */
public class SearchPagerAdapter extends ChannelPagerAdapter2 {
    /**
     * These page kinds are passed to the constructor; any other value falls back to plain news
     * pages.
     */
    public static final int TYPE_NEWS=0x01;
    public static final int TYPE_HARD_NEWS=0x02;
    public static final int TYPE_PEOPLE_SAID=0x03;

    private Fragment currentFragment;
    /**
     * Read only when getItem creates a page, so setKeyword affects pages built afterwards and does
     * not reach pages already made.
     */
    protected String keyword = "";
    protected boolean dirty = false;//标记是否dirty
    private int type=TYPE_NEWS;

    public SearchPagerAdapter(FragmentManager fragmentManager, List<WxChannelData> channels, String keyword, int type) {
        super(fragmentManager, channels);
        this.keyword = keyword;
        this.type=type;
    }
    
    @Override
    public Fragment getItem(int position) {
        // Example: with type TYPE_PEOPLE_SAID, position 2 gives a SearchPeopleSaidFragment for
        // channels.get(2), typed as SearchNewsFragment.
        if(type==TYPE_HARD_NEWS){
            SearchHardNewsFragment fragment = SearchHardNewsFragment.newInstance(channels.get(position),keyword,false);
            return fragment;
        }
        else if(type==TYPE_PEOPLE_SAID) {
            SearchNewsFragment fragment = SearchPeopleSaidFragment .newInstance(channels.get(position),keyword);
            return fragment;
        }else {
            SearchNewsFragment fragment = SearchNewsFragment.newInstance(channels.get(position),keyword,false);
            return fragment;
        }
    }
    
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager passes the page object that getItem made, so the cast holds;
        // getCurrentFragment stays null until this first runs.
        this.setCurrentFragment((Fragment) object);
    }
    
    public Fragment getCurrentFragment() {
        return currentFragment;
    }
    
    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }
    
    public String getKeyword() {
        return keyword;
    }
    
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
