/*
 * Account list that reloads from a stored keyword through presenter.searchAccounts. setKeyword
 * stores the keyword and loads at once. onRefresh reloads after the base handling, and onResume
 * reloads only when the keyword is non-empty. Results arriving via appendAccountList go through
 * showAccountList, so isRefresh decides whether they replace or extend the rows.
 */
package com.ixbero.fupin.mvp.ui.wpublish.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;

import java.util.List;

/**
 * 搜索列表
 */
public class WAccountsSearchFragment extends WAccountsFragment {
    private String keyword = null;
    public static WAccountsSearchFragment newInstance() {
        WAccountsSearchFragment fragment = new WAccountsSearchFragment();
        // An empty argument Bundle is attached, so getArguments is non-null for this instance.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadSearchResults();
    }

    /**
     * 搜索
     */
    private void loadSearchResults() {
        // The keyword is the picked category id (see WAccoutsOrderCenterActivity), sent as the
        // classify of LIST_BY_CLASSIFY.
        presenter.searchAccounts(context, keyword, null);
    }
    @Override
    public void appendAccountList(List<WAccountDetailData> detailDataList) {
        // Results are routed through the parent's replace-or-append logic.
        showAccountList(detailDataList);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Loads even when the keyword is null or empty, unlike onResume.
        loadSearchResults();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!TextUtils.isEmpty(keyword))
            loadSearchResults();
    }
}
