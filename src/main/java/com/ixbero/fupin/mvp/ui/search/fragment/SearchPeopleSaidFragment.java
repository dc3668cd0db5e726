/*
 * Reuses the news search page, including its keyword handling and requests, but renders results
 * with PeopleSaidAdapter and draws list dividers whose per-item visibility comes from that
 * adapter.
 */
package com.ixbero.fupin.mvp.ui.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.ui.main.adapter.PeopleSaidAdapter;

public class SearchPeopleSaidFragment extends SearchNewsFragment{

    /**
     * Unlike the parent's factory, this one puts no isSearchHard flag in the arguments.
     */
    public static SearchNewsFragment newInstance(WxChannelData channel, String keyword) {
        SearchPeopleSaidFragment fragment = new SearchPeopleSaidFragment();
        Bundle args = new Bundle();
        args.putSerializable(TAB_ITEMS_KEY, channel);
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    protected BaseQuickAdapter createAdapter() {
        // adapter has to be set here because createItemDecoration casts it to PeopleSaidAdapter,
        // so the adapter must exist before the decoration is built.
        adapter = new PeopleSaidAdapter(context);
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // 分隔线的显示由PeopleSaidAdapter决定
        return new ListDividerDecoration.Builder(context)
                .visibilityProvider((PeopleSaidAdapter)adapter)
                .colorResId(R.color.wx_listitem_line_hard_list)
                .showLastDivider()
                .build();
    }
    
}
