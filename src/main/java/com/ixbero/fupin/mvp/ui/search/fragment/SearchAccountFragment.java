package com.ixbero.fupin.mvp.ui.search.fragment;

import android.os.Bundle;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
     * Starts as null and is filled from the arguments or from the host, so the first loads may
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
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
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
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        loadData();
    }
    
    private void loadData() {
        presenter.searchAccounts(context,null,keyword);
    }

    @Override
    protected void onUserVisibleAgain() {//当前的fragment关键词有变化
        super.onUserVisibleAgain();
        String kw = ((KeywordProvider)context).getKeyword();
        // A new search is sent only when the host's keyword is not null and has changed; context
        // must implement KeywordProvider.
        if(kw!=null&&!kw.equals(keyword)) {
            keyword = kw ;
            loadData();
        }
    }

    @Override
    public void appendAccountList(List<WAccountDetailData> accounts) {
        showAccountList(accounts);
    }
    
    @Override
    public void search(String keyword) {
        onUserVisibleAgain();
    }

}
