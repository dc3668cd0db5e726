/*
 * Changes the channel pager to use its own layout and to load hot words after the channel request.
 * It shows the first hot word as the title. A title-bar search view opens search under the fixed
 * parent alias "hot" instead of the argument alias.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.model.entity.search.WxHotWordData;

import java.io.Serializable;
import java.util.List;

/**
 * 首页fragment
 */

public class HomeV200Fragment extends BaseMainFragment {

    public static HomeV200Fragment newHomeInstance() {
        HomeV200Fragment fragment = new HomeV200Fragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_v200;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs after super.initData, so the channel request goes out first, then the hot-word
        // request.
        presenter.loadHotWords(context);
    }

    @OnClick({R.id.iv_my, R.id.title_bar_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same as the base search action except that the parent alias is always "hot"; iv_my
            // and any other id go to the base handler.
            case R.id.title_bar_search:
                //跳转到搜索页面
                String tag = channels != null && channels.size() > 0 ? channels.get(mViewPager.getCurrentItem()).getAlias() : null;
                ARouter.getInstance()
                        .build("/search/WxSearchActivity")
                        .withString("mCurrentAlias", tag)
                        .withString("mParentAlias", "hot")
                        .withSerializable("mCacheChannels", (Serializable) channels)
                        .withString("mParentCid", currentChannel != null ? currentChannel.getId() : "")
                        .navigation();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void showHotWords(List<WxHotWordData> data) {
        // A null or empty list leaves the title taken from the arguments in place.
        if (data != null && data.size() > 0) {
            WxHotWordData hotWord = data.get(0);
            tv_title.setText(hotWord.getValue());
        }
    }

}
