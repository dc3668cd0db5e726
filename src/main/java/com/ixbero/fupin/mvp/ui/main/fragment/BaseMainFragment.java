/*
 * Hosts a channel tab strip over a ViewPager for one channel alias, and opens the user centre or
 * search screen from the top bar. initWidgets wires an empty channel list to the pager adapter and
 * the tab strip, and initData asks the presenter for the alias's channels. Replies arrive in
 * showChannelList, which refills that same list in place and refreshes pager and tabs. Messages go
 * to showMessage, which shows a full error screen while no channel is loaded and a toast
 * otherwise. Subclasses can change the layout, the pager adapter and the click handling.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.webview.BaseMvpFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixbero.fupin.di.component2.MainComponentImpl;
import com.ixbero.fupin.di.module2.ProfileModule;
import com.ixbero.fupin.mvp.channel.HotWordContract;
import com.ixbero.fupin.mvp.factory.ChannelSearchPresenter;
import com.ixbero.fupin.mvp.model.entity.search.WxHotWordData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.ui.main.adapter.ChannelPagerAdapter2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页面 基类
 */

public class BaseMainFragment extends BaseMvpFragment<ChannelSearchPresenter> implements ViewPager.OnPageChangeListener, View.OnClickListener, HotWordContract.View2 {

    @BindView(R.id.tv_title)
    protected TextView tv_title;
    @BindView(R.id.iv_my)
    protected ImageView mUserCentre;
    @BindView(R.id.iv_search)
    protected ImageView mDoSearch;
    @BindView(R.id.rl_top_nav_menu)
    protected RelativeLayout rl_top_nav_menu;
    @BindView(R.id.tab_home_news_sliding)
    protected SlidingTabLayout mTagLayout;
    @BindView(R.id.pager_home_news)
    protected FixedViewPager mViewPager;
    @BindView(R.id.error_empty_layout)
    protected EmptyLayout mEmptyLayout;

    /**
     * Created once in initWidgets. The pager adapter holds this same instance, so updates must
     * change its contents rather than assign a new list.
     */
    protected ArrayList<WxChannelData> channels;
    /**
     * Last channel passed to showChannel; its id goes to search as the parent cid, or an empty
     * string while unset.
     */
    protected WxChannelData currentChannel;
    protected FragmentStatePagerAdapter pagerAdapter;
    protected String alias;
    protected String title;

    public static BaseMainFragment newInstance() {
        BaseMainFragment fragment = new BaseMainFragment();
        return fragment;
    }

    @Override
    public void attachComponent(AppComponent appComponent) {
        // Injects this fragment's dependencies through a component built on the app component,
        // with a module that wraps this fragment.
        MainComponentImpl
                .builder()
                .appComponent(appComponent)
                .profileModule(new ProfileModule(this))
                .build().injectBaseMainFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wfragment_precise;
    }

    /**
     * alias and title come from the fragment arguments (the base passes getArguments() here).
     */
    @Override
    public void initBundle(Bundle arguments) {
        super.initBundle(arguments);
        if (arguments != null) {
            alias = arguments.getString("alias");
            title = arguments.getString("title");
        }
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        // May be null if the arguments lack a title; HomeV200Fragment later overwrites it with a
        // hot word.
        tv_title.setText(title);
        channels = new ArrayList<>();
        // setAdapter has to come before setViewPager, because the tab strip builds its tabs from
        // the pager's adapter.
        pagerAdapter = createPagerAdapter(channels);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(pagerAdapter);
        mTagLayout.setSmoothScrollingEnabled(true);
        mTagLayout.setViewPager(mViewPager);
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // retry: show the loading state and request the channels again
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                presenter.fetchChannelList(alias);
            }
        });
    }

    /**
     * Subclass hook for a different adapter; the returned adapter must keep the passed list
     * itself, since showChannelList only changes that list's contents.
     */
    protected FragmentStatePagerAdapter createPagerAdapter(List<WxChannelData> data) {
        return new ChannelPagerAdapter2(getChildFragmentManager(), data);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter.fetchChannelList(alias);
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
    public void showMessage(@NonNull String message) {
        // With no channels loaded, the full-page error, which carries the retry click, replaces
        // the empty pager. Once channels exist, a toast leaves the current pages visible, with
        // net_error used when the message is null.
        if (channels.size() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils.show(null == message ? context.getString(R.string.net_error) : message);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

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
    public void showChannelList(List<WxChannelData> data) {
        // hide the empty layout once data arrives
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        channels.clear();
        // A null reply clears every channel, and refilling in place keeps the adapter's reference
        // valid.
        channels.addAll(null == data ? new ArrayList<>() : data);
        // Both views must be told: the pager rebuilds its pages, then the tab strip rebuilds its
        // tabs from the pager's titles.
        pagerAdapter.notifyDataSetChanged();
        mTagLayout.notifyDataSetChanged();
        updateNavVisibility(channels.size());
    }

    private void updateNavVisibility(int size) {
        // The top bar shows only with two or more channels; zero or one channel hides it.
        rl_top_nav_menu.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showChannel(WxChannelData data) {
        this.currentChannel = data;
    }

    @Override
    public void showHotWords(List<WxHotWordData> data) {
        // only HomeV200Fragment responds to hot words.
    }

    @OnClick({R.id.iv_search, R.id.iv_my})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_my:
                //个人信息
                ARouter.getInstance()
                        .build("/login/UserCenterActivity")
                        .navigation();
                break;
            case R.id.iv_search:
                //跳转到搜索页面
                String tag = channels != null && channels.size() > 0 ? channels.get(mViewPager.getCurrentItem()).getAlias() : null;
                ARouter.getInstance()
                        .build("/search/WxSearchActivity")
                        .withString("mCurrentAlias", tag)
                        .withString("mParentAlias", alias)
                        .withSerializable("mCacheChannels", (Serializable) channels)
                        .withString("mParentCid", currentChannel != null ? currentChannel.getId() : "")
                        .navigation();
                break;
        }
    }
}
