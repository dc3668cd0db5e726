/*
 * Shows one tab per channel returned for the alias zc, each tab paging to that channel's list,
 * with user centre and search icons in the header. initWidgets creates the empty channels list and
 * the pager adapter over it and links the tab strip to the pager; initListeners then asks the
 * presenter for the channels. showChannelList refills that same list and notifies both the adapter
 * and the tab strip, and showChannel keeps the parent channel that search sends on. Load failures
 * show an error in the empty layout while no channels exist, and tapping it sends the query again.
 */
package com.ixbero.fupin.mvp.ui.whard.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.base.webview.BaseMvpFragment;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixbero.fupin.component.whard.DaggerWTabHardComponent;
import com.ixbero.fupin.di.secondary.SecondaryExtraModule;
import com.ixbero.fupin.mvp.core.ChannelContract;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.factory.ChannelPresenter;
import com.ixbero.fupin.mvp.ui.whard.adapter.WHardChannelPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 扶贫新闻主栏目：频道标签与各栏目列表页
 */
public class WTabHardFragment extends
        BaseMvpFragment<ChannelPresenter> implements ViewPager.OnPageChangeListener,
        View.OnClickListener, ChannelContract.View2 {

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * 用户中心图标
     */
    @BindView(R.id.iv_my)
    ImageView mUserCentre;
    /**
     * 搜索图标
     */
    @BindView(R.id.iv_search)
    ImageView mDoSearch;
    /**
     * 频道标签
     */
    @BindView(R.id.tab_home_news_sliding)
    SlidingTabLayout mTagLayout;
    /**
     * 页面滑动view
     */
    @BindView(R.id.pager_home_news)
    FixedViewPager mViewPager;
    /**
     * errorempty
     */
    @BindView(R.id.error_empty_layout)
    EmptyLayout mEmptyLayout;

    /**
     * Created once in initWidgets and handed to the pager adapter; after that it is only cleared
     * and refilled, so the reference the adapter got stays the same.
     */
    private ArrayList<WxChannelData> channels;
    private WHardChannelPagerAdapter pagerAdapter;
    /**
     * Set by showChannel. While it is null, search sends an empty parent cid.
     */
    private WxChannelData parentChannel;

    public static WTabHardFragment newInstance() {
        return new WTabHardFragment();
    }

    @Override
    public void attachComponent(AppComponent appComponent) {
        DaggerWTabHardComponent.builder()
                .appComponent(appComponent)
                .secondaryExtraModule(new SecondaryExtraModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wfragment_hard;
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        tv_title.setText(R.string.home_tab2);
        channels = new ArrayList<>();
        pagerAdapter = new WHardChannelPagerAdapter(getChildFragmentManager(), channels);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(pagerAdapter);
        mTagLayout.setSmoothScrollingEnabled(true);
        // The pager gets its adapter before the tab strip is linked to it, since setViewPager
        // needs a pager with an adapter.
        mTagLayout.setViewPager(mViewPager);
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows loading while the same zc query as in initListeners is sent again.
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                presenter.queryChannelByAlias("zc");
            }
        });
    }


    @Override
    public void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        presenter.queryChannelByAlias("zc");
    }

    @Override
    public void inject(Object data) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showMessage(@NonNull String msg) {
        // With no channels yet, the error goes in the empty layout, whose click retries. Once tabs
        // exist the message is only toasted, with net_error used in place of null.
        if (channels.size() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils.show(msg == null ? context.getString(R.string.net_error) : msg);
        }

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {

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
    public void showChannelList(List<WxChannelData> datas) {
        // Hides the empty layout, then refills the list in place and tells both the adapter and
        // the tab strip, so tabs and pages match the new channels.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        channels.clear();
        channels.addAll(datas);
        pagerAdapter.notifyDataSetChanged();
        mTagLayout.notifyDataSetChanged();
    }

    @Override
    public void showChannel(WxChannelData data) {
        this.parentChannel = data;
    }

    @OnClick({R.id.iv_search, R.id.iv_my})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_my:
                ARouter.getInstance().build("/login/UserCenterActivity")
                        .navigation();
                break;
            case R.id.iv_search:
                String currentAlias = null;
                if (channels != null && channels.size() > 0) {
                    // The alias of the page on screen; it stays null when no channels are loaded.
                    currentAlias = channels.get(mViewPager.getCurrentItem()).getAlias();
                }

                if (parentChannel != null) {
                    Timber.i("当前页面root cid==" + parentChannel.getId());
                }
                // Search receives the current alias, the fixed parent alias zc, the whole channel
                // list as a Serializable, and the parent cid or an empty string.
                ARouter.getInstance().build("/search/WxSearchActivity")
                        .withString("mCurrentAlias", currentAlias)
                        .withString("mParentAlias", "zc")
                        .withSerializable("mCacheChannels", (Serializable) channels)
                        .withString("mParentCid", parentChannel != null ? parentChannel.getId() : "")
                        .navigation();

                break;
        }
    }

}
