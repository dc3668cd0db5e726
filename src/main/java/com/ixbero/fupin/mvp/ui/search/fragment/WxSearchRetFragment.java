/*
 * Hosts the search result tabs: a sliding tab strip over a pager whose pages are search fragments,
 * one per channel. Channels come either from the presenter's subscription request or, for some
 * parent aliases, from the cached list passed in the arguments. Both paths end in
 * showMySubscribeItems, which fills the shared channel list, may prepend a comprehensive tab and
 * picks the starting tab. A keyword from outside goes through applySearchKeyword to the adapter
 * and to the visible page only.
 */
package com.ixbero.fupin.mvp.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.webview.BaseMvpFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixbero.fupin.di.component2.HomeComponentImpl;
import com.ixbero.fupin.di.module2.CommentModule;
import com.ixbero.fupin.mvp.channel.ChannelSubscribeContract;
import com.ixbero.fupin.mvp.model.entity.search.WxHotWordData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxMySubscribeItemsResult;
import com.ixbero.fupin.mvp.factory.SubscribePresenter;
import com.ixbero.fupin.mvp.ui.search.adapter.SearchPagerAdapter;
import com.ixbero.fupin.mvp.ui.search.callback.KeywordSearchable;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */
public class WxSearchRetFragment extends BaseMvpFragment<SubscribePresenter>
        implements View.OnClickListener, ViewPager.OnPageChangeListener, ChannelSubscribeContract.View2 {
    private static final String KEY_DEFAULT_ALIAS = "mDefaultAlias";
    private static final String KEY_PARENT_ALIAS = "mParentAlias";
    private static final String KEY_PARENT_CID = "mParentCid";
    private static final String KEY_CACHE_CHANNELS = "mCacheChannels";

    
    /**
     * Comes from the arguments and is used as the subscribed list for the cache-backed aliases;
     * when null, that path yields no channels.
     */
    private ArrayList<WxChannelData> cachedChannels;// 缓存的频道数据

    @BindView(R.id.tab_home_news_sliding)
    SlidingTabLayout mTagLayout;// 上面的序列
    @BindView(R.id.pager_home_news)
    FixedViewPager mViewPager;// 第一層的頁顯示
    @BindView(R.id.rl_top_nav_menu)
    RelativeLayout rl_top_nav_menu;
    @BindView(R.id.error_empty_layout)
    EmptyLayout mEmptyLayout;

    private SearchPagerAdapter pagerAdapter;
    /**
     * Filled in place by showMySubscribeItems; this same instance was handed to the pager adapter
     * in initWidgets.
     */
    private List<WxChannelData> channels;
    /**
     * Alias of the tab to preselect; a null value matches no channel, so the first tab is chosen.
     */
    private String defaultAlias = null;// 默认页卡选择
    String parentAlias="";//预制参数，一级菜单的关键标志
    String parentCid="";//预制参数，一级菜单的cid
    private boolean showComprehensive = false;//综合频道
    /**
     * Set from findChannelIndex, so it is 0 when nothing matches rather than staying -1.
     */
    private int selectedIndex = -1;// 预选的页卡在第几页

    public static WxSearchRetFragment newInstance(String defaultAlias,String parentAlias, ArrayList<WxChannelData> cachedChannels, String parentCid) {
        
        WxSearchRetFragment fragment = new WxSearchRetFragment();
        Bundle args = new Bundle();
        args.putString(KEY_DEFAULT_ALIAS, defaultAlias);
        args.putString(KEY_PARENT_ALIAS,parentAlias );
        args.putString(KEY_PARENT_CID, parentCid);
        args.putSerializable(KEY_CACHE_CHANNELS, cachedChannels);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void attachComponent(AppComponent appComponent) {
        // Builds the component with a CommentModule bound to this fragment, and the injection sets
        // the presenter used by loadData and the retry click.
        HomeComponentImpl.builder().appComponent(appComponent).commentModule(new CommentModule(this)).build()
                .injectSearchRetFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_common_sliding_view;
    }
    
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // The base hands over the fragment arguments built in newInstance.
        if (savedInstanceState != null) {
            defaultAlias = savedInstanceState.getString(KEY_DEFAULT_ALIAS);
            parentAlias= savedInstanceState.getString(KEY_PARENT_ALIAS);
            parentCid= savedInstanceState.getString(KEY_PARENT_CID);
            cachedChannels = (ArrayList<WxChannelData>) savedInstanceState.getSerializable(KEY_CACHE_CHANNELS);
        }
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        channels = new ArrayList<>();
        // getTabType reads parentAlias, so initBundle must already have run; the page type is
        // fixed here for the adapter's lifetime.
        pagerAdapter = new SearchPagerAdapter(getChildFragmentManager(), channels,"",getTabType());
        mViewPager.addOnPageChangeListener(this);
        // The adapter is set before the tab strip is attached, because the strip builds its tabs
        // from the pager's adapter.
        mViewPager.setAdapter(pagerAdapter);
        mTagLayout.setSmoothScrollingEnabled(true);
        mTagLayout.setViewPager(mViewPager);
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // A tap on the empty layout shows loading and always re-requests subscriptions
                // from the presenter, even for aliases that normally use cached channels.
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                presenter.loadSubscribeItems(context);
            }
        });
    }
    
    private int getTabType(){//根据不同的情况选择不同的pager
        // "zc" gives hard-news pages and "topic" gives people-said pages; null, empty and every
        // other alias give plain news pages.
        if(parentAlias!=null&&"zc".equals(parentAlias)) {
            return SearchPagerAdapter.TYPE_HARD_NEWS;
        }
        else if(parentAlias!=null&&"topic".equals(parentAlias)) {
            return SearchPagerAdapter.TYPE_PEOPLE_SAID;
        }
        else {
            return SearchPagerAdapter.TYPE_NEWS;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadData();
    }

    private void loadData() {
        // Defaulting first also keeps the switch from receiving null, which a String switch would
        // reject with a NullPointerException.
        if(parentAlias==null||"".equals(parentAlias)) {
            parentAlias="index";
            parentCid="";
        }
        switch (parentAlias){
            case "index":
                // For "index" and unknown aliases, the error state stays until
                // showMySubscribeItems hides it on success or showMessage reports a failure.
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                presenter.loadSubscribeItems(context);
                break;
            case "hot":
            case "publish":
            case "zc":
            case "topic":
            case "bgt":
                // 直接使用缓存的频道
                WxMySubscribeItemsResult result = new WxMySubscribeItemsResult();
                result.setStatus(200);
                result.setMsg("Dson read cache channels");
                result.setYesList(cachedChannels);
                showMySubscribeItems(result);
                break;
            default:
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                presenter.loadSubscribeItems(context);
                break;
        }
    }
    
    /** 设置默认的频道*/
    private void initDefaultChannels() {
        if(cachedChannels == null){
            cachedChannels = new ArrayList<>();
        }
        cachedChannels.clear();
        cachedChannels.add(createChannel("文章","fph_lv2_news"));
        cachedChannels.add(createChannel("公众号","fph_lv2_acounts"));
    }

    @Override
    public void inject(Object message) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // With no channels there is nothing behind the message, so the tappable error layout is
        // kept; otherwise the layout is hidden and the text is toasted, falling back to net_error
        // when null.
        if(channels.size() == 0){
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }else{
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            ToastUtils.show(message == null ? getResources().getString(R.string.net_error) : message);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before it reaches the activity start.
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void showChannelList(List<WxChannelData> channels) {
    }

    @Override
    public void showChannel(WxChannelData wxChannelData) {
        
    }

    @Override // 展示已订阅的栏目列表
    public void showMySubscribeItems(WxMySubscribeItemsResult wxMySubscribeItemsResult) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        channels.clear();
        if (wxMySubscribeItemsResult.getYesList() != null && wxMySubscribeItemsResult.getYesList().size() > 0) {
            channels.addAll(wxMySubscribeItemsResult.getYesList());
        }
        if(wxMySubscribeItemsResult.getNoList() != null && wxMySubscribeItemsResult.getNoList().size() > 0) {
            channels.addAll(wxMySubscribeItemsResult.getNoList());
        }
        //加入综合栏目
        showComprehensive = channels.size() > 1;
        if(showComprehensive) channels.add(0,createComprehensiveChannel("综合",parentCid));
        // The pager adapter is told about the new list before the tab strip rebuilds its tabs from
        // it.
        pagerAdapter.notifyDataSetChanged();
        // 查找默认的选择
        selectedIndex = findChannelIndex(defaultAlias);
        // Example: with the comprehensive tab added, a defaultAlias matching the channel at index
        // 1 moves the selection to 0; a match at index 2 stays 2.
        if(shouldSelectFirst(showComprehensive, selectedIndex)){
            selectedIndex = 0;//默认综合频道
        }
        mTagLayout.notifyDataSetChanged();
        mTagLayout.setCurrentTab(selectedIndex, true);
        // Called by hand so that the tab highlight updates even when the pager is already on that
        // index and fires no selection event.
        mTagLayout.onPageSelected(selectedIndex);
        // The top menu is shown only with two or more tabs and is not hidden again here.
        if(channels.size()>=2) rl_top_nav_menu.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHotWords(List<WxHotWordData> data) {
        
    }

    /**
     * Returns the first index whose alias equals selected, skipping null items and aliases; when a
     * comprehensive tab was added, the fallback 0 is that tab.
     */
    private int findChannelIndex(String selected) {
        // The comparison is item.getAlias().equals(...), so a null defaultAlias matches nothing and
        // gives index 0.
        if (channels == null || channels.size() == 0) return 0;
        for (int i = 0; i < channels.size(); i++) {//遍历所有已展示的条目
            WxChannelData item = channels.get(i);
            if(item== null || item.getAlias() == null) continue;
            if (!item.getAlias().equals(selected)) continue;
            return i;
        }
        return 0;
    }

    private boolean shouldSelectFirst(boolean showComprehensive, int selectedIndex) {
        // True only when a comprehensive tab was inserted and the match landed on the first real
        // channel at index 1.
        return showComprehensive && selectedIndex == 1;
    }

    /**
     * 创建综合频道，假设综合频道的alias和其它的不同
     */
    private WxChannelData createComprehensiveChannel(String name,String id) {
        WxChannelData ch = new WxChannelData();
        ch.setAlias("");// 假设了综合频道的alias为空
        // The id is parentCid, which loadData sets to "" when it defaults the parent alias to
        // "index".
        ch.setId(id);
        ch.setName(name);
        ch.setPid("");
        return ch;
    }
    
    private WxChannelData createChannel(String name, String alias) {
        WxChannelData ch = new WxChannelData();
        ch.setAlias(alias);
        ch.setId("");
        ch.setName(name);
        ch.setPid("");
        return ch;
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 从外部传入搜索关键词，设置到adapter中共享，并交给当前的子Fragment去刷新
     */
    public void applySearchKeyword(String keyword) {
        // With no pages there is no fragment to refresh, but the keyword is still stored for later pages.
        pagerAdapter.setKeyword(keyword);
        // The keyword is stored before this early return, so pages built later by getItem receive
        // it.
        if(pagerAdapter.getCount() == 0) return;
        // This is the page last made primary in setPrimaryItem; it is null before that first
        // happens, and the instanceof check then skips the call.
        Fragment curentf = pagerAdapter.getCurrentFragment();
        // Only the visible page is told. The search fragments shown here ignore the argument and
        // read the keyword from their host's KeywordProvider.
        if(curentf instanceof KeywordSearchable) {
            ((KeywordSearchable)curentf).search(keyword);
        }
    }
}
