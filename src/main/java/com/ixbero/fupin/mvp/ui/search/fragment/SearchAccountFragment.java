package com.ixbero.fupin.mvp.ui.search.fragment;

import android.os.Bundle;

import com.scwang.smartrefresh.layout.a.l;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.ui.search.callback.KeywordProvider;
import com.ixbero.fupin.mvp.ui.search.callback.KeywordSearchable;
import com.ixbero.fupin.mvp.ui.wpublish.fragment.WAccountsFragment;

import java.util.List;

/**
 * 搜索公众号结果列表
 */
public class SearchAccountFragment extends WAccountsFragment implements KeywordSearchable {
    /**
     * Starts as null and is filled only from saved state or from the host, so the first loads may
     * search with a null keyword.
     */
    private String keyword = null;
    
    public static SearchAccountFragment newInstance(String keyword) {
        SearchAccountFragment fragment = new SearchAccountFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        if (savedInstanceState != null) {
            keyword = savedInstanceState.getString("keyword");
        }
    }
    
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Every resume, and every refresh, runs the search again with the current keyword.
        loadData();
    }
    
    @Override
    public void b(l refreshlayout) {
        super.b(refreshlayout);
        loadData();
    }
    
    private void loadData() {
        mPresenter.searchAccounts(mContext,null,keyword);
    }

    @Override
    protected void onFragmentVisible() {//当前的fragment关键词有变化
        super.onFragmentVisible();
        String kw = ((KeywordProvider)mContext).getKeyword();
        // A new search is sent only when the host's keyword is not null and has changed; mContext
        // must implement KeywordProvider.
        if(kw!=null&&!kw.equals(keyword)) {
            keyword = kw ;
            loadData();
        }
    }

    @Override
    public void showSearchResult(List<WAccountDetailData> accounts) {
        showAccountList(accounts);
    }
    
    @Override
    public void search(String keyword) {
        onFragmentVisible();
    }

}
