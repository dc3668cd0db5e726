/*
 * Runs the home tab: a title bar with a hot word and search, channel tabs linked to a pager of
 * channel pages, and a channel edit entry. initData, and a tap on the error page, ask the
 * presenter for hot words and subscribed channels. showChannelList and onEditChannelEvent refill
 * mChannels in place and notify both the pager adapter and the tab strip. mChannels is shared: the
 * pager adapter gets it at creation, showMessage uses its size to pick error page or toast, and
 * the search click reads the current page's channel alias from it.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.pdmi.zgfp.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.xinhuasdk.base.webview.BaseMvpFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixbero.fupin.di.component2.HomeComponentImpl;
import com.ixbero.fupin.di.module2.CommentModule;
import com.ixbero.fupin.holder.ChannelHolder;
import com.ixbero.fupin.mvp.channel.ChannelSubscribeContract;
import com.ixbero.fupin.mvp.factory.SubscribePresenter;
import com.ixbero.fupin.mvp.model.entity.search.WxHotWordData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxMySubscribeItemsResult;
import com.ixbero.fupin.mvp.ui.main.activity.WChannelEditActivity;
import com.ixbero.fupin.mvp.ui.main.adapter.ChannelPagerAdapter2;
import com.ixbero.fupin.mvp.ui.main.adapter.WNewsListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class WTabHomeFragment extends BaseMvpFragment<SubscribePresenter> implements ViewPager.OnPageChangeListener, View.OnClickListener, ChannelSubscribeContract.View2 {

    @BindView(R.id.iv_my) //个人中心
            ImageView mUserCentre;

    @BindView(R.id.view_news_head) // 新闻头部
            LinearLayout mTabContent;
    @BindView(R.id.tab_home_news_sliding) // 新闻tag滑动栏目
            SlidingTabLayout mTagLayout;
    @BindView(R.id.viewShapeGradient) // 渐变item
            View mViewShapeGradient;
    @BindView(R.id.iv_arrow_down) // 箭头
            ImageView mViewArrowDown;

    @BindView(R.id.pager_home_news)
    FixedViewPager mViewPager;

    private ChannelPagerAdapter2 mPagerAdapter;

    /**
     * Cleared and refilled in place, never reassigned, so the list object given to
     * ChannelPagerAdapter2 stays the one holding the channels.
     */
    private List<WxChannelData> mChannels;
    @BindView(R.id.error_empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.title_bar_hot_search)// search热销搜索
            TextView tv_hotWord;

    public static WTabHomeFragment newInstance() {
        return new WTabHomeFragment();
    }

    @Override
    public void attachComponent(AppComponent appComponent) {
        // Builds the home component around the app component, with a CommentModule made for this
        // fragment, and injects this fragment's dependencies.
        HomeComponentImpl.builder()
                .appComponent(appComponent)
                .commentModule(new CommentModule(this))
                .build()
                .injectTabHomeFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wfragment_home;
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        mChannels = new ArrayList<>();
        mPagerAdapter = new ChannelPagerAdapter2(getChildFragmentManager(), mChannels);

        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(mPagerAdapter);

        mTagLayout.setSmoothScrollingEnabled(true);
        // Attached after setAdapter, so the tab strip finds the pager's adapter when it builds its
        // tabs.
        mTagLayout.setViewPager(mViewPager);

        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows loading and reissues the same two requests as initData.
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                presenter.loadHotWords(context);
                presenter.loadSubscribedChannels();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        presenter.loadHotWords(context);
        presenter.loadSubscribedChannels();
    }

    @Override
    public void inject(Object object) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String msg) {
        // An empty channel list means nothing is shown yet, so the error page is used. With
        // channels on screen, the message is toasted, or net_error when msg is null.
        if (mChannels.size() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils.show(null == msg ? context.getString(R.string.net_error) : msg);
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

    @OnClick({R.id.iv_my, R.id.title_bar_search, R.id.iv_arrow_down})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_my:
                ARouter.getInstance().build("/login/UserCenterActivity").navigation();
                break;
            case R.id.title_bar_search:
                // Stays null when there are no channels; otherwise it is the alias of the channel
                // on the current page. The parent alias is always index.
                String mCurrentAlias = null;
                if (mChannels != null && mChannels.size() > 0) {
                    mCurrentAlias = mChannels.get(mViewPager.getCurrentItem()).getAlias();
                }
                //搜索
                ARouter.getInstance().build("/search/WxSearchActivity").withString("mCurrentAlias", mCurrentAlias).withString("mParentAlias", "index").navigation();
                break;
            case R.id.iv_arrow_down:
                // The edit screen gets the index of the currently selected tab.
                WChannelEditActivity.start(context, mTagLayout.getCurrentTab());
                break;
            default:
        }
    }

    @Override
    public void showChannelList(List<WxChannelData> channels) {
        // The edit arrow appears only once a channel list has arrived.
        mViewArrowDown.setVisibility(View.VISIBLE);
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mChannels.clear();
        mChannels.addAll(channels);
        mPagerAdapter.notifyDataSetChanged();
        mTagLayout.notifyDataSetChanged();
    }

    @Override
    public void showChannel(WxChannelData channel) {

    }

    @Override
    public void showMySubscribeItems(WxMySubscribeItemsResult result) {

    }

    @Override
    public void showHotWords(List<WxHotWordData> wordData) {
        if (wordData != null && wordData.size() > 0) {
            // Only the first hot word's value is shown; a null or empty list leaves the text
            // unchanged.
            tv_hotWord.setText(wordData.get(0).getValue());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Changing pages releases the videos only when the player's play tag equals
        // WNewsListAdapter's class name.
        if (GSYVideoManager.instance().getPlayTag().equals(WNewsListAdapter.class.getName())) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Receives ChannelHolder events through the event bus subscriber annotation.
     */
    @Subscriber
    public void onEditChannelEvent(final ChannelHolder holder) {
        // The list is replaced only when the holder carries channels, but the page change below
        // runs either way. It uses holder.getCount() as the page index, so a count of 2 selects
        // the third page.
        if (holder.getChannels() != null) {
            mChannels.clear();
            mChannels.addAll(holder.getChannels());
            mPagerAdapter.notifyDataSetChanged();
            mTagLayout.notifyDataSetChanged();
        }
        mViewPager.setCurrentItem(holder.getCount());
    }
}
