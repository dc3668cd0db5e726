/*
 * Hosts the main screen, where five bottom tabs drive a non-swiping ViewPager. Each page is a
 * fragment created from parallel class and argument arrays indexed by tab position. Intents
 * arriving at launch or while running are checked for a push payload; a news push opens its
 * content, and a feedback receipt is sent to Getui either way. Startup stores a newer version
 * code, runs an update check and may open a splash-ad URL. Destroy caches up to 50 news IDs, and
 * exiting needs a second back press within 3 seconds.
 */
package com.ixbero.fupin.mvp.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.igexin.sdk.PushManager;
import com.pdmi.zgfp.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.vector.update_app.UpdateAppManager;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.EDApp;
import com.ixbero.fupin.app.util.CacheHelper;
import com.ixbero.fupin.app.util.ContentNavigator;
import com.ixbero.fupin.app.update.AppUpdateChecker;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.push.PushItem;
import com.ixbero.fupin.mvp.ui.main.entity.TabItemEntity;
import com.ixbero.fupin.mvp.ui.main.fragment.BaseMainFragment;
import com.ixbero.fupin.mvp.ui.main.fragment.ChannelTabFragment;
import com.ixbero.fupin.mvp.ui.main.fragment.HomeV200Fragment;
import com.ixbero.fupin.mvp.ui.whard.fragment.WHardMainFragment;
import com.ixbero.fupin.mvp.ui.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * @class 主页面activity，通过底部Tab切换各个页面
 */

@Route(path = "/main/mainActivity")
public class MainActivity extends HBaseActivity {

    @BindView(R.id.viewpager_content_view)
    NoScrollViewPager mViewPager;

    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;

    @BindView(R.id.rl_tab_bottom)
    RelativeLayout mBottonView;

    /**
     * With five pages, a limit of 4 keeps every non-current page alive once it is applied in
     * onTabSelect.
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 4;

    /**
     * 页面内跳转的url链接	KEY_WEB_URL
     */
    public static final String WEB_URL_KEY = "KEY_WEB_URL";
    /**
     * 保存的新闻的最大数目
     */
    private static final int MAX_SAVED_NEWS_IDS = 50;

    /**
     * Uptime of the last back press that showed the exit toast; 0 until the first press.
     */
    private long lastBackPressTime;


    private FragmentPagerAdapter pagerAdapter;
    /**
     * Tab标题
     */
    private int[] tabTitleIds = {R.string.home_tab1, R.string.home_tab2, R.string.home_tab3, R.string.home_tab4, R.string.home_tab5};
    /**
     * Tab未选中状态图标
     */
    private int[] tabIconNormalIds = {R.mipmap.ic_index_home_normal, R.mipmap.ic_index_publish_normal
            , R.mipmap.ic_index_monitor_normal, R.mipmap.ic_index_said_normal, R.mipmap.ic_index_light_station_normal};
    /**
     * Tab选中状态图标
     */
    private int[] tabIconPressedIds = {R.mipmap.ic_index_home_pressed, R.mipmap.ic_index_publish_pressed
            , R.mipmap.ic_index_monitor_pressed, R.mipmap.ic_index_said_pressed, R.mipmap.ic_index_light_station_pressed};
    /**
     * The [tab 0, tab 1, tab2, tab3, tab4]对应的fragments
     */
    private Class[] tabFragmentClasses = {HomeV200Fragment.class, BaseMainFragment.class, WHardMainFragment.class,
            ChannelTabFragment.class, BaseMainFragment.class};
    /**
     * 对应的参数
     */
    private Bundle[] tabFragmentArgs = new Bundle[5];

    /* 为TabLayout设置图标和文本 */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected boolean initBundle(Bundle savedInstanceState) {
        // Runs before the base bundle setup, so a push that launched the activity is handled at
        // creation.
        handleIntent(getIntent());
        return super.initBundle(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to an existing instance does not pass through initBundle, so it is
        // handled here.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Only ACTION_VIEW intents with extras are treated as push clicks; all others are ignored.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && null != bundle) {
            // These IDs are read only for the feedback receipt sent after any navigation.
            String taskId = bundle.getString("KEY_TASK_ID");
            String messageId = bundle.getString("KEY_MESSAGE_ID");
            PushItem pushItem = (PushItem) bundle.getSerializable("KEY_PUSH_ITEM");
            // A missing item or a non-news push skips navigation, but the receipt is still sent.
            if (null != pushItem && pushItem.isNewsNotification()) {
                WNewsAllTypeData newsInfo = new WNewsAllTypeData();
                newsInfo.setId(pushItem.contentid);
                newsInfo.setContentType(pushItem.getNewsType());
                newsInfo.setUrl(pushItem.url);
                ContentNavigator.openNewsContent(this, newsInfo);
            }
            // 向个推回执消息
            PushManager.getInstance().sendFeedbackMessage(this, taskId, messageId, 90002);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Must run before the adapter exists, because getItem reads tabFragmentArgs.
        initTabArguments();

        setSwipeBackEnable(false);
        // 绑定Tab
        for (int i = 0; i < tabTitleIds.length; i++) {
            // The i-th title and both i-th icons form one tab, so the three arrays must stay
            // aligned.
            tabEntities.add(new TabItemEntity(getString(tabTitleIds[i]), tabIconPressedIds[i], tabIconNormalIds[i]));
        }
        mTabLayout.setTabData(tabEntities);
        mTabLayout.setOnTabSelectListener(tabSelectListener);

        // 绑定ViewPager
        mViewPager.setNoScroll(true);
        // Keeps the tab indicator in step when the page changes in code, e.g. after a state
        // restore.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when no fragment exists for the position.
                // Tabs 1 and 4 share BaseMainFragment and differ only by their argument bundle.
                return Fragment.instantiate(MainActivity.this, tabFragmentClasses[position].getName(),
                        tabFragmentArgs[position]);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(tabTitleIds[position]);
            }

            @Override
            public int getCount() {
                // The title count sets the page count, so the class and argument arrays need at
                // least this many entries.
                return tabTitleIds.length;
            }
        };
        mViewPager.setAdapter(pagerAdapter);
    }

    /**
     * 初始化各Tab的参数
     */
    private void initTabArguments() {
        // Each bundle's index must match its tab position, because getItem pairs them by position.
        Bundle argumentsHot = new Bundle();
        argumentsHot.putString("alias", "hot");
        argumentsHot.putString("title", getResources().getString(R.string.home_tab1));
        tabFragmentArgs[0] = argumentsHot;

        Bundle argumentsPublish = new Bundle();
        argumentsPublish.putString("alias", "publish");
        argumentsPublish.putString("title", getResources().getString(R.string.home_tab2));
        tabFragmentArgs[1] = argumentsPublish;

        Bundle argumentsZc = new Bundle();
        argumentsZc.putString("alias", "zc");
        argumentsZc.putString("title", getResources().getString(R.string.home_tab3));
        tabFragmentArgs[2] = argumentsZc;

        Bundle argumentsTopic = new Bundle();
        argumentsTopic.putString("alias", "topic");
        argumentsTopic.putString("title", getResources().getString(R.string.home_tab4));
        tabFragmentArgs[3] = argumentsTopic;

        Bundle argumentsBgt = new Bundle();
        argumentsBgt.putString("alias", "bgt");
        argumentsBgt.putString("title", getResources().getString(R.string.home_tab5));
        tabFragmentArgs[4] = argumentsBgt;
    }

    /**
     * Tab监听
     */
    private OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // ViewPager starts with a limit of 1, so the first tab selection raises it to keep all
            // pages.
            if (mViewPager.getOffscreenPageLimit() < OFFSCREEN_PAGE_LIMIT) {
                mViewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
            }
            mViewPager.setCurrentItem(position);
            // 切换Tab时处理视频播放器
            GSYVideoManager.releaseAllVideos();
        }

        // Reselecting the current tab does nothing.
        @Override
        public void onTabReselect(int position) {
        }
    };

    /**
     * Hides or shows the bottom bar by sliding it over 180 ms. For a bar 150 px tall, hiding moves
     * it from 0 to 150 and then sets it GONE; showing animates it back to 0.
     */
    public void setBottomBarVisible(boolean visible) {
        // Made visible before animating, so a hidden bar can visibly slide back in.
        mBottonView.setVisibility(View.VISIBLE);
        if (!visible) {
            mBottonView.animate().translationY(mBottonView.getHeight()).setDuration(180).setInterpolator(new LinearInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mBottonView.setTranslationY(mTabLayout.getHeight());
                            mBottonView.setVisibility(View.GONE);
                        }
                    });
        } else {
            mBottonView.animate().translationY(0).setDuration(180).setInterpolator(new LinearInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mBottonView.setVisibility(View.VISIBLE);
                            mBottonView.setTranslationY(0);
                        }
                    });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 版本升级后保存新的版本号
        int oldVersionCode = AppPrefs.getVersionCode(this);
        int newVersionCode = ScreenUtils.getVersionCode(this);
        // Only an increase is stored, so a downgrade leaves the saved code unchanged.
        if (newVersionCode > oldVersionCode) {
            AppPrefs.saveVersionCode(this, newVersionCode);
        }
        checkAppUpdate();
        // 开屏广告的链接: 在新闻详情的网页中打开
        if (getIntent().hasExtra(WEB_URL_KEY)) {
            // A launch carrying WEB_URL_KEY opens that URL in the news detail screen on top of
            // this one.
            ARouter.getInstance().build("/news/mainNewsDetailActivity").withString("url", getIntent().getStringExtra(WEB_URL_KEY)).navigation(this);
        }
    }

    /**
     * 检查app版本更新
     */
    private void checkAppUpdate() {
        // The update check runs on every startup through AppUpdateChecker as the HTTP layer.
        new UpdateAppManager.Builder().setActivity(this).setHttpManager(new AppUpdateChecker()).setUpdateUrl("xxx").setThemeColor(getResources().getColor(R.color.wx_main_red_txt_color)).build().update();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 保存新闻ID
        ArrayList<Long> newsIds = ((EDApp) EDApp.getInstance()).getNewsIds();
        // 历史新闻数量过多, 只保存前MAX_SAVED_NEWS_IDS个
        List<Long> savedNewsIds = newsIds.size() > MAX_SAVED_NEWS_IDS ? newsIds.subList(0, MAX_SAVED_NEWS_IDS) : newsIds;
        // Above 50 IDs only the first 50 are kept, e.g. 80 IDs save indices 0 to 49. Any failure
        // is only logged, so destroy still completes.
        try {
            CacheHelper.get(this).put("NEWS_STATE", new JSONArray(savedNewsIds));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final String currentPositionKey = "KEY_CURRENT_POSITION";
    /**
     * Set only when state is restored.
     */
    private int currentPosition = 0;

    @Override
    public boolean canExit() {
        // A back press while a video is full screen leaves full screen and does not count toward
        // exiting.
        if (GSYVideoManager.backFromWindowFull((Context) this)) {
            return false;
        } else {
            long curTime = SystemClock.uptimeMillis();
            // The window is 5 * 600 = 3000 ms. A toast at 10,000 followed by a press at 12,500
            // exits. A press at 13,500 instead shows the toast again and restarts the window.
            if (curTime - lastBackPressTime < 5 * 600) {
                return true;
            } else {
                lastBackPressTime = curTime;
                Toast.makeText(this, R.string.tip_double_click_exit, Toast.LENGTH_LONG).show();
                return false;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the visible tab so onRestoreInstanceState can reopen it.
        outState.putInt(currentPositionKey, mViewPager.getCurrentItem());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to tab 0 when the key is absent.
            currentPosition = savedInstanceState.getInt(currentPositionKey);
            mViewPager.setCurrentItem(currentPosition);
        }
    }
}
