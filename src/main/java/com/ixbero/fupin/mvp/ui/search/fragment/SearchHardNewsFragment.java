package com.ixbero.fupin.mvp.ui.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.ui.search.callback.KeywordProvider;
import com.ixbero.fupin.mvp.ui.search.callback.KeywordSearchable;
import com.ixbero.fupin.mvp.ui.whard.fragment.WHardNewsListFragment;

import timber.log.Timber;

/**
 * 搜索文章结果列表
 */
public class SearchHardNewsFragment extends WHardNewsListFragment implements KeywordSearchable {

    /**
     * The argument keys are string literals, so they must match what WHardNewsListFragment reads
     * when it loads its arguments.
     */
    public static SearchHardNewsFragment newInstance(WxChannelData channel,String keyword, boolean showTalk) {
        SearchHardNewsFragment fragment = new SearchHardNewsFragment();
        Bundle args = new Bundle();
        args.putSerializable("KEY_TAB_ITEMS", channel);
        args.putString("mKeyword",keyword);
        args.putBoolean("mShowTalk", showTalk);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        btn_add_question.setVisibility(View.GONE);//屏蔽

        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setDrawableNoData(R.mipmap.wic_nodata_search);
        emptyLayout.setNoDataContent("没有您要搜索的内容~");
    }


    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
    }

    /**
     * Reloads from page 1 only when the host's keyword is not null and differs from the last one
     * searched, so showing the same keyword again sends no request. context must implement
     * KeywordProvider.
     */
    @Override
    protected void onUserVisibleAgain() {//当前的fragment关键词有变化
        super.onUserVisibleAgain();
        String kw = ((KeywordProvider)context).getKeyword();
        if(kw!=null&&!kw.equals(keyword)) {
            keyword = kw ;
            isRefresh = true;
            pageIndex = 1;
            presenter.searchHardNews(context,channelId,keyword,pageIndex);
        }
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
    
    @Override
    public void search(String keyword) {
        Timber.i("只有当前的fragment 响应搜索输入，其他的暂时不要动");
       // The keyword passed in is ignored; the fragment reads it again from the host.
       onUserVisibleAgain();
    }
}
