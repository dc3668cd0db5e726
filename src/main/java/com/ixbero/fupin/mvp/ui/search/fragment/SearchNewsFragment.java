package com.ixbero.fupin.mvp.ui.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.ui.main.adapter.WNewsListAdapter;
import com.ixbero.fupin.mvp.ui.main.fragment.BaseNewsListFragment;
import com.ixbero.fupin.mvp.ui.search.callback.KeywordProvider;
import com.ixbero.fupin.mvp.ui.search.callback.KeywordSearchable;

import java.util.List;

import timber.log.Timber;

/**
 * 搜索文章结果列表
 */
public class SearchNewsFragment extends BaseNewsListFragment implements KeywordSearchable {
    /**
     * This key is shared with SearchPeopleSaidFragment and must match the value
     * SearchHardNewsFragment uses in its arguments.
     */
    public static final String TAB_ITEMS_KEY = "KEY_TAB_ITEMS";
    /**通过key传入的频道*/
    public WxChannelData channel;
    public String channelId = "";
    public String keyword = "";
    public int pageNo = 1;

    public static SearchNewsFragment newInstance(WxChannelData channel) {
        return newInstance(channel,"", false);
    }

    /**
     * 搜索查询新闻列表
     * @param channel 频道
     */
    public static SearchNewsFragment newInstance(WxChannelData channel, String keyword, boolean isSearchHard) {
        SearchNewsFragment fragment = new SearchNewsFragment();
        Bundle args = new Bundle();
        args.putSerializable(TAB_ITEMS_KEY, channel);
        args.putString("keyword", keyword);
        args.putBoolean("isSearchHard", isSearchHard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new WNewsListAdapter(context);
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // Fields are filled from the arguments built in newInstance; without them they keep their
        // defaults: an empty keyword and channelId, and channel null.
        if (savedInstanceState != null) {
            keyword = savedInstanceState.getString("keyword", "");
            channel = (WxChannelData) savedInstanceState.getSerializable(TAB_ITEMS_KEY);//频道
            if(channel != null) {
                channelId = channel.getId();
            }
        }
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);

        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setNoDataContent(getString(R.string.nodata_search));
        emptyLayout.setDrawableNoData(R.mipmap.wic_nodata_search);
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);//查询第一页
        // Sends the first search as soon as the fragment loads, even with an empty keyword.
        presenter.searchNews(context,pageNo, keyword,channelId, pageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Refresh and load-more send the same request with pageIndex; the parent class is
        // expected to change that page first. pageNo is never changed and stays 1.
        presenter.searchNews(context,pageNo, keyword,channelId, pageIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        presenter.searchNews(context,pageNo, keyword,channelId, pageIndex);
    }
    
    @Override
    public void showNewsList(List<WNewsAllTypeData> news) {
        applyNewsPage(news);
    }

    @Override
    public String getChannelId() {
        return channelId;
    }


    @Override
    protected void onUserVisibleAgain() {//当前的fragment关键词有变化
        super.onUserVisibleAgain();
        String kw = ((KeywordProvider)context).getKeyword();
        // Only a changed, non-null keyword starts a new search, and it resets paging to page 1.
        // context must implement KeywordProvider.
        if(kw!=null&&!kw.equals(keyword)) {
            keyword = kw ;
            isRefresh = true;
            pageIndex = 1;
            presenter.searchNews(context,pageNo, keyword,channelId, pageIndex);
        }
    }
    
    @Override
    public void search(String keyword) {
        Timber.i("只有当前的fragment 响应搜索输入，其他的暂时不要动");
        // Calls onUserVisibleAgain directly, so it re-runs that method's keyword check as well as
        // the parent's visibility logic.
        onUserVisibleAgain();
    }

    /**
     * The first time a page created before the latest search is shown, the base calls lazyLoad
     * and not onUserVisibleAgain, so the same keyword check runs here.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        onUserVisibleAgain();
    }
}
